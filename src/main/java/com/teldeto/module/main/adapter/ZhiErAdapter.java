/*
 * Lists ChildrenBean names through a BaseAdapter, inflating R.layout.zhiwei and reusing rows
 * through a ViewHolder stored as the view's tag. One row at a time can be marked with setIndex,
 * which recolors its text. Both setters replace state and call notifyDataSetChanged so the visible
 * rows redraw.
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

public class ZhiErAdapter extends BaseAdapter {

    private Context mContext;
    private List<ZhiYeModel.DataBean.ChildrenBean> arrs;
    /**
     * Position of the marked row; -1 matches no position, so nothing is highlighted until setIndex
     * is called.
     */
    private int index = -1;

    public ZhiErAdapter(Context mContext, List<ZhiYeModel.DataBean.ChildrenBean> arrs) {
        this.mContext = mContext;
        this.arrs = arrs;
    }

    public void setArrs(List<ZhiYeModel.DataBean.ChildrenBean> arrs) {
        this.arrs = arrs;
        notifyDataSetChanged();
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
        // The id is just the position, so ids do not follow items across setArrs.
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

        // The background and the text color are set on every call because convertView may come
        // from another position. For example, the row once highlighted at index 2, reused for
        // position 5, gets black text again.
        holder.mTvName.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.mTvName.setText(arrs.get(position).getName());
        if (index == position) {
            holder.mTvName.setTextColor(Color.parseColor("#50d2c2"));
        } else {
            holder.mTvName.setTextColor(Color.parseColor("#000000"));
        }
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
        notifyDataSetChanged();
    }
}
