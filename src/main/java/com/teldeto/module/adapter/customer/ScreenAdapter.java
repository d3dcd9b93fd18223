/*
 * Adapts a list of Label_Model entries for an AdapterView, one radio button per label, checked
 * according to the entry's select flag. getView reuses convertView and the ViewHolder stored in
 * its tag, so only new rows inflate item_progress.
 */
package com.teldeto.module.adapter.customer;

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
    private List<Label_Model> data;

    public ScreenAdapter(Context mContext, List<Label_Model> data) {
        this.mContext = mContext;
        // Keeps the caller's list itself, so the count and rows reflect that list each time the
        // view asks for them.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Label_Model model = data.get(position);
        ViewHolder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_progress, null);

            holder.lable = (RadioButton) view.findViewById(R.id.tv_lable);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // Both the text and the checked state are set on every call because a reused row still
        // shows the previous label.
        if (!TextUtils.isEmpty(model.getLabel())) {
            holder.lable.setText(model.getLabel());
        } else {
            holder.lable.setText("");
        }

        if (model.getSelect()) {
            holder.lable.setChecked(true);
        } else {
            holder.lable.setChecked(false);
        }

        return view;
    }

    class ViewHolder {
        RadioButton lable;
    }
}
