/*
 * Shows the children of one ZhiYeModel.DataBean entry as rows of text in an AdapterView, one name
 * per row, and marks one row as selected with an accent text color. setArrs replaces the list and
 * setIndex moves the selection, and both call notifyDataSetChanged so visible rows redraw. index
 * starts at -1, which matches no position, so no row is marked until setIndex is called.
 */
package com.teldeto.enterprisep.module.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.ZhiYeModel;

import java.util.List;

public class ZhiErAdapter extends BaseAdapter {
    private final Context mContext;
    private int index = -1;
    private List<ZhiYeModel.DataBean.ChildrenBean> arrs;

    public ZhiErAdapter(Context context, List<ZhiYeModel.DataBean.ChildrenBean> arr) {
        mContext = context;
        arrs = arr;
    }

    public void setArrs(List<ZhiYeModel.DataBean.ChildrenBean> arr){
        this.arrs = arr;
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
        return position;
    }

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view is inflated only when there is none to recycle, and its holder is kept in
        // the view's tag so a reused view skips findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.zhiwei, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row here gets the same white background, so only the text color shows the
        // selection.
        holder.mTvName.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.mTvName.setText(arrs.get(position).getName());
        // Both colors are set on every call because a recycled view may still carry the previous
        // row's highlight.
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
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
