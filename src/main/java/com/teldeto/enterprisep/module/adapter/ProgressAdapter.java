/*
 * Shows progress steps as RadioButton rows in a ListView. Each row shows the model's name, a blue
 * background when the model has a type and a checked state from isSelect. The background the
 * layout first inflates with is kept in the holder, so a reused row can go back to it.
 */
package com.teldeto.enterprisep.module.adapter;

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
import com.teldeto.enterprisep.model.bean.Progress_Model;

import java.util.List;
import java.util.Objects;

public class ProgressAdapter extends BaseAdapter {
    private final Context mContext;

    private List<Progress_Model> data;

    public ProgressAdapter(Context context) {
        mContext = context;
    }

    public ProgressAdapter(Context context, List<Progress_Model> data) {
        mContext = context;
        this.data = data;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged for the ListView to
     * redraw.
     */
    public void setData(List<Progress_Model> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return fixed values, so callers cannot look a model up through
        // them.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // data must be non-null here; getCount returns 0 when it is null, so the ListView does not
        // ask for rows then.
        Progress_Model model = data.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);

            holder.lable = (RadioButton) view.findViewById(R.id.tv_lable);
            // Captured once per inflated view, before any progress_blue_sl swap, so it is the
            // layout's own background.
            holder.defaultBackground = holder.lable.getBackground();
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }
        // When the model is null the label text is left as the reused view had it.
        if (Objects.nonNull(model)) {
            // The label text is set when the name is non-empty and cleared otherwise.
            if (!TextUtils.isEmpty(model.getName())) {
                holder.lable.setText(model.getName());
            } else {
                holder.lable.setText("");
            }
        }
        // For example, a model with a non-null type gets progress_blue_sl. A later model without a
        // type on the same reused view gets defaultBackground back.
        if (Objects.nonNull(model) && Objects.nonNull(model.getType())) {
            holder.lable.setBackground(ContextCompat.getDrawable(mContext, R.drawable.progress_blue_sl));
        } else {
            holder.lable.setBackground(holder.defaultBackground);
        }
        // A null model shows unchecked.
        holder.lable.setChecked(Objects.nonNull(model) && model.isSelect());
        return view;
    }

    class ViewHolder {
        RadioButton lable;
        Drawable defaultBackground;
    }
}
