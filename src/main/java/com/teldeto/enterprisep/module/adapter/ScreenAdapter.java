/*
 * Shows filter labels as RadioButton rows in a ListView, using the item_progress layout. Each row
 * shows the label text, or empty text when there is none, and is checked from the model's select
 * flag.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.Label_Model;

import java.util.List;

public class ScreenAdapter extends BaseAdapter {

    /**
     * Taken as given in the constructor and never replaced, so it must be non-null because
     * getCount calls size on it.
     */
    private final List<Label_Model> data;

    private final Context mContext;

    public ScreenAdapter(Context mContext, List<Label_Model> data) {
        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return fixed values, so callers cannot look a label up through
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
        Label_Model label_model = data.get(i);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);

            holder.lable = (RadioButton) view.findViewById(R.id.tv_lable);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An empty or null label clears the text, so a reused row does not keep the previous
        // label.
        if (!TextUtils.isEmpty(label_model.getLabel())) {
            holder.lable.setText(label_model.getLabel());
        } else {
            holder.lable.setText("");
        }
        // Checked state is set on every bind, so reused rows take this model's selection.
        holder.lable.setChecked(label_model.getSelect());
        return view;
    }

    class ViewHolder {
        RadioButton lable;
    }
}
