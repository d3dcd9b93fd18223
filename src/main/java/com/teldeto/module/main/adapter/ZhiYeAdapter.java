/*
 * Uses the same BaseAdapter row pattern over ZhiYeModel.DataBean names, also inflating
 * R.layout.zhiwei with a tagged ViewHolder. The list is fixed at construction, and only the
 * selected position changes, through setIndex.
 */
package com.teldeto.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.ZhiYeModel;

import java.util.List;

/**
 * 使用ZhiYeModel bean
 ***/
public class ZhiYeAdapter extends BaseAdapter {


    private Context mContext;
    private List<ZhiYeModel.DataBean> arrs;
    /**
     * -1 matches no position, so until setIndex is called every row uses the unselected colors.
     */
    private int index = -1;// 选中位置

    public ZhiYeAdapter(Context mContext, List<ZhiYeModel.DataBean> arrs) {
        this.mContext = mContext;
        this.arrs = arrs;
    }

    @Override
    public int getCount() {
        return arrs != null ? arrs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return arrs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.zhiwei, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selected row gets #50d2c2 text on #ffffff, and the rest get black text on #f1f1f1.
        // Both branches set both properties, so a recycled row never carries the other state over.
        // For example, setIndex(0) after setIndex(3) redraws row 3 in the unselected colors.
        if (index == position) {
            holder.mTvName.setTextColor(Color.parseColor("#50d2c2"));
            holder.mTvName.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.mTvName.setTextColor(Color.parseColor("#000000"));
            holder.mTvName.setBackgroundColor(Color.parseColor("#f1f1f1"));
        }
        holder.mTvName.setText(arrs.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        TextView mTvName;

        ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
        }
    }

    public void setIndex(int index) {
        this.index = index;
        // notifyDataSetChanged makes visible rows go through getView again, so the old and the new
        // selection are both redrawn.
        notifyDataSetChanged();
    }
}
