/*
 * Shows the top-level ZhiYeModel.DataBean entries as rows of names in an AdapterView and
 * highlights the row at index. The list is fixed at construction, so setIndex is the only change,
 * and it calls notifyDataSetChanged to redraw. index starts at -1, so no row is highlighted until
 * setIndex runs.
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

public class ZhiYeAdapter extends BaseAdapter {


    private final Context mContext;
    private int index = -1;
    private final List<ZhiYeModel.DataBean> arrs;

    public ZhiYeAdapter(Context context, List<ZhiYeModel.DataBean> arr) {
        mContext = context;
        arrs = arr;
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
        // The holder is stored in the view's tag so recycled rows reuse their TextView lookup.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.zhiwei, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The selected row gets accent text on white and the others black text on grey, and both
        // colors are set every time because a recycled row may carry the old highlight.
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
            mTvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
