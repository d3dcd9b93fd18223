/*
 * Shows a list of remark strings, one TextView per row. The list starts empty until setBeiZhu
 * supplies one and redraws. Rows reuse convertView, with the holder kept in the view's tag.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;

import java.util.List;

public class GenjinBeiZhuAdapter extends BaseAdapter {


    private List<String> arr;

    private final Context mContext;

    public GenjinBeiZhuAdapter(Context mContext) {

        this.mContext = mContext;
    }

    /**
     * Stores the given list by reference and calls notifyDataSetChanged so the list view asks
     * again for count and rows. Passing null empties the list.
     */
    public void setBeiZhu(List<String> value) {
        arr = value;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {

        // Before the first setBeiZhu call arr is null, so zero rows are shown.
        return arr == null ? 0 : arr.size();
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
        BeiZhuViewHolder holder;
        // A new row is inflated only when there is no view to recycle. The tag carries its holder
        // so findViewById runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.detail_genjin_beizhu, null);
            holder = new BeiZhuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BeiZhuViewHolder) convertView.getTag();
        }

        holder.mTvBeizhu.setText(arr.get(position));
        return convertView;
    }

    class BeiZhuViewHolder {
        TextView mTvBeizhu;

        BeiZhuViewHolder(View view) {
            mTvBeizhu = (TextView) view.findViewById(R.id.tv_beizhu);
        }
    }
}
