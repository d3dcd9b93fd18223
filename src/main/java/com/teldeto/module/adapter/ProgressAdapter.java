/*
 * Shows progress entries as checkable RadioButton labels in an AdapterView, recycling rows through
 * a ViewHolder held in the view's tag. Each bind sets the label's text, background and checked
 * state from one Progress_Model. All three are reset when the entry or its field is null, so a
 * reused row keeps nothing of its previous entry.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.teldeto.R;
import com.teldeto.model.bean.Progress_Model;

import java.util.List;
import java.util.Objects;

public class ProgressAdapter extends BaseAdapter {

  private Context mContext;
  private List<Progress_Model> data ;

  public ProgressAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * Only swaps the list. The caller must call notifyDataSetChanged for the view to show the new
   * data.
   */
  public void setData(List<Progress_Model> data) {
    this.data = data;
  }

  public ProgressAdapter(Context context, List<Progress_Model> list) {
    this.mContext = context;
    this.data = list;
  }

  @Override
  public int getCount() {
    return data == null ? 0 : data.size();
  }

  @Override
  public Object getItem(int i) {
    // No item or stable id is offered: getItem always returns null and getItemId always returns 0.
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    Progress_Model progress = data.get(i);

    final ViewHolder holder;
    if (view == null) {
      holder = new ViewHolder();
      view = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);
      holder.lable = view.findViewById(R.id.tv_lable);
      // Captured once from the freshly inflated label, before any bind replaces it, so a null type
      // can later restore the layout's own background.
      holder.defaultBackground = holder.lable.getBackground();
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    // An empty name clears the text the reused row already had.
    if (Objects.nonNull(progress) && !TextUtils.isEmpty(progress.getName())) {
      holder.lable.setText(progress.getName());
    } else {
      holder.lable.setText("");
    }
    // The type is boxed. A null type gets the layout's background back. Example: type 5 gets blue,
    // type 6 gets yellow.
    if (Objects.isNull(progress) || Objects.isNull(progress.getType())) {
      holder.lable.setBackground(holder.defaultBackground);
    } else {
      if (progress.getType() < 6) {
        holder.lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.progress_blue_sl));
      } else {
        holder.lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.progress_yellow_sl));
      }
    }
    // A null entry, or one that is not selected, leaves the label unchecked and clears any check
    // from the row's former entry.
    if (Objects.nonNull(progress) && progress.isSelect()) {
      holder.lable.setChecked(true);
    } else {
      holder.lable.setChecked(false);
    }
    return view;
  }

  class ViewHolder {
    RadioButton lable;
    Drawable defaultBackground;
  }
}
