/*
 * Shows Label_Model labels as checkable RadioButtons, reusing the item_progress layout and its
 * tv_lable view. Each bind sets the text, cleared when empty, and the checked state from
 * getSelect, so recycled rows carry nothing over.
 */
package com.teldeto.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.model.bean.Label_Model;

import java.util.List;

public class ScreenAdapter extends BaseAdapter {

  private Context mContext;
  private List<Label_Model> data ;

  public ScreenAdapter(Context context, List<Label_Model> list) {
    this.mContext = context;
    this.data = list;
  }

  @Override
  public int getCount() {
    // The list given to the constructor must be non-null, because its size is read directly.
    return data.size();
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    Label_Model lable = data.get(i);
    final ViewHolder holder;
    if (view == null) {
      holder = new ViewHolder();
      view = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);
      holder.lable = view.findViewById(R.id.tv_lable);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    if (!TextUtils.isEmpty(lable.getLabel())) {
      holder.lable.setText(lable.getLabel());
    } else {
      holder.lable.setText("");
    }
    if (lable.getSelect()) {
      holder.lable.setChecked(true);
    } else {
      holder.lable.setChecked(false);
    }
    return view;
  }

  @Override
  public Object getItem(int i) {

    // No item or id lookup is offered here, so callers work from their own list by index.
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  class ViewHolder {
    RadioButton lable;
  }
}
