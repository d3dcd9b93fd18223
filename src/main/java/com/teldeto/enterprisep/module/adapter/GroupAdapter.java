/*
 * Shows a list of group names, one TextView per row, and makes the last row stand out in blue.
 * setGroups swaps the whole list and triggers a redraw.
 */
package com.teldeto.enterprisep.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 客户分组列表：每行一个分组名（最后一行是"创建群组"入口，由调用方放在列表末尾）。
 */
public class GroupAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String> groups;

    public GroupAdapter(Context context, List<String> groups) {
        this.mContext = context;
        this.groups = groups;
    }

    public void setGroups(List<String> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows. getItem and getView assume a list is present whenever a row
        // is requested.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so the padding and text size are set only when a new
        // TextView is created.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        textView.setText(groups.get(position));
        // The colour is set on every bind because rows are recycled. With a single group, that
        // only row is also the last and shows in blue.
        textView.setTextColor(position == groups.size() - 1 ? Color.parseColor("#1A78FF") : Color.parseColor("#333333"));
        return textView;
    }
}
