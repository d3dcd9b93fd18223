/*
 * Shows a list with exactly two rows inflated from kehuzhongxin_bottom_cell, whatever data exists.
 * getView inflates a row and its KehuCellViewHolder only when no recycled view arrives. It keeps
 * the holder in the view's tag so reused rows skip the lookups. getItem gives null and each row id
 * equals its position.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldeto.R;

public class KehuBottomCellAdapter extends BaseAdapter {

    private final Context mContext;

    public KehuBottomCellAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed because the adapter holds no data source to derive it from.
        return 2;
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

        KehuCellViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the cell root's layout params are not applied
            // against the list.
            convertView = View.inflate(mContext, R.layout.kehuzhongxin_bottom_cell, null);
            viewHolder = new KehuCellViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KehuCellViewHolder) convertView.getTag();
        }

        return convertView;
    }

    class KehuCellViewHolder {

        TextView mTvContent;

        TextView mTvShijian;

        TextView mTvFrom;

        TextView mTvShouji;

        TextView mTvLocation;

        LinearLayout mLLbottom;

        /**
         * Finds the text fields and the bottom container once for each inflated row.
         */
        KehuCellViewHolder(View view) {
            mTvContent = (TextView) view.findViewById(R.id.tv_content);
            mTvShijian = (TextView) view.findViewById(R.id.tv_shijian);
            mTvFrom = (TextView) view.findViewById(R.id.tv_from);
            mTvShouji = (TextView) view.findViewById(R.id.tv_shouji);
            mTvLocation = (TextView) view.findViewById(R.id.tv_location);
            mLLbottom = view.findViewById(R.id.ll_bottom);
        }
    }
}
