/*
 * Shows a list with a fixed three rows, each inflated from the kehuxiangqing_list_cell layout.
 * getView inflates a row and builds its holder only when no recycled view is passed in. It stores
 * the holder as the view's tag so later calls read it back instead of repeating the findViewById
 * lookups. Rows carry no per-position data: getItem gives null and each row id is its position.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

public class KeHuXiangListAdapter extends BaseAdapter {

    private final Context mContext;

    public KeHuXiangListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is a constant and does not depend on any data, so the list shows three cells.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KehuListViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the cell's root are
            // not applied against the list.
            convertView = View.inflate(mContext, R.layout.kehuxiangqing_list_cell, null);
            viewHolder = new KehuListViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KehuListViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class KehuListViewHolder {

        TextView mTvContent;

        TextView mTvShijian;

        TextView mTvFrom;

        TextView mTvShouji;

        TextView mTvLocation;

        LinearLayout mLlBottom;

        View view;

        /**
         * The child lookups run once for each freshly inflated row, not on every bind.
         */
        KehuListViewHolder(View view) {
            mTvContent = view.findViewById(R.id.tv_content);
            mTvShijian = view.findViewById(R.id.tv_shijian);
            mTvFrom = view.findViewById(R.id.tv_from);
            mTvShouji = view.findViewById(R.id.tv_shouji);
            mTvLocation = view.findViewById(R.id.tv_location);
            mLlBottom = view.findViewById(R.id.ll_bottom);
        }
    }
}
