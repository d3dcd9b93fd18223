/*
 * Lists remark strings, one TextView per row inflated from detail_genjin_beizhu and reused through
 * a holder stored in the view tag. setBeiZhu replaces the list and refreshes the rows; a null list
 * shows no rows.
 */
package com.teldeto.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;

import java.util.List;

public class GenjinBeiZhuAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> arr;

    public GenjinBeiZhuAdapter(Context context) {
        this.mContext = context;
    }

    public void setBeiZhu(List<String> arr) {
        this.arr = arr;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return arr == null ? 0 : arr.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so rows are identified
        // only by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BeiZhuViewHolder holder = null;
        // A row is inflated only when no recycled view is given.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_genjin_beizhu, viewGroup, false);
            holder = new BeiZhuViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BeiZhuViewHolder) view.getTag();
        }
        // The string is set as it is; a null entry shows as empty, because TextView treats null
        // text as "".
        holder.mTvBeizhu.setText(arr.get(position));
        return view;
    }

    class BeiZhuViewHolder {
        TextView mTvBeizhu;

        BeiZhuViewHolder(View v) {
            mTvBeizhu = (TextView) v.findViewById(R.id.tv_beizhu);
        }
    }
}
