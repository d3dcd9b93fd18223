/*
 * Shows key/value rows from CustomerDetailRankSM items in a BaseAdapter list. It uses the same
 * detail_xiangqing_geren layout and view-holder recycling as GeRenAapter, but shows every value
 * unchanged, with no special case for phone numbers. setCusSMSLists replaces the list and
 * refreshes the rows.
 */
package com.teldeto.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.model.bean.CustomerDetailRankSM;

import java.util.List;

public class GeRenQitaAapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerDetailRankSM> cusSMSLists;

    public GeRenQitaAapter(Context context) {
        this.mContext = context;
    }

    public void setCusSMSLists(List<CustomerDetailRankSM> list) {
        this.cusSMSLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return cusSMSLists == null ? 0 : cusSMSLists.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and getItemId returns 0 for every position, so callers cannot look
        // items up through the adapter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GeRenViewHolder holder = null;
        // A row is inflated only when no recycled view is given; otherwise its holder is read back
        // from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_geren, viewGroup, false);
            holder = new GeRenViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GeRenViewHolder) view.getTag();
        }
        CustomerDetailRankSM model = cusSMSLists.get(position);
        // Empty keys and values are cleared explicitly, so recycled rows never show stale text.
        if (!TextUtils.isEmpty(model.getKey())) {
            holder.mTvKey.setText(model.getKey());
        } else {
            holder.mTvKey.setText("");
        }
        if (!TextUtils.isEmpty(model.getValue())) {
            holder.mTvValue.setText(model.getValue());
        } else {
            holder.mTvValue.setText("");
        }
        return view;
    }

    class GeRenViewHolder {
        TextView mTvKey;
        TextView mTvValue;

        GeRenViewHolder(View v) {
            mTvKey = (TextView) v.findViewById(R.id.tv_key);
            mTvValue = (TextView) v.findViewById(R.id.tv_value);
        }
    }
}
