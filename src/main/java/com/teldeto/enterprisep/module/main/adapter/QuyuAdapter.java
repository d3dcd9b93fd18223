/*
 * Lists provinces or cities for a region picker, choosing the row layout by type and highlighting
 * the one row whose position equals index. setCities swaps the list and setIndex moves the
 * highlight, and both trigger a redraw. Rows are recycled through the view tag, so getView resets
 * the colours on every bind.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.widget.QuyuPopWindow;

import java.util.List;

public class QuyuAdapter extends BaseAdapter {
    private final Context mContext;
    private List<QuyuPopWindow.QuyuCity> cities;
    private int type = 0;// 0 省, 1 市
    /**
     * -1 matches no position, so no row is highlighted until setIndex is called.
     */
    private int index = -1;

    public QuyuAdapter(Context context, List<QuyuPopWindow.QuyuCity> cities, int type) {
        this.mContext = context;
        this.cities = cities;
        this.type = type;
    }

    public void setCities(List<QuyuPopWindow.QuyuCity> cities) {
        this.cities = cities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cities != null ? cities.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list the boxed position is returned in place of an item.
        return cities != null ? cities.get(position) : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A view is inflated only when there is none to recycle; the holder is stored with setTag
        // so later binds skip findViewById.
        if (convertView == null) {
            if (type == 0) {
                convertView = View.inflate(mContext, R.layout.pros_cell, null);
            } else if (type == 1) {
                convertView = View.inflate(mContext, R.layout.citys_cell, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvName.setText(cities.get(position).getName());
        // Both branches set the text colour, and for provinces the background, so a recycled view
        // drops the highlight of the row it showed before; city rows never change background.
        if (index == position) {
            holder.mTvName.setTextColor(Color.parseColor("#50d2c2"));
            if (type == 0) {
                holder.mTvName.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        } else {
            holder.mTvName.setTextColor(Color.parseColor("#000000"));
            if (type == 0) {
                holder.mTvName.setBackgroundColor(Color.parseColor("#f1f1f1"));
            }
        }
        return convertView;
    }

    public void setIndex(int i) {
        this.index = i;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView mTvName;

        ViewHolder(View view) {
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

}
