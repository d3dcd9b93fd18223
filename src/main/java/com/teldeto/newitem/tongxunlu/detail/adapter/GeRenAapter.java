/*
 * Shows a customer's details as key/value rows in a BaseAdapter list. Each row is inflated from
 * detail_xiangqing_geren and reused through a holder kept in the view's tag. setCusSMSLists swaps
 * in a new list and refreshes it. A value whose key is "手机号" is shown through MobileDisplay.show,
 * and every other value is shown as it is.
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
import com.teldeto.common.utils.MobileDisplay;
import com.teldeto.model.bean.CustomerDetailRankSM;

import java.util.List;

public class GeRenAapter extends BaseAdapter {

    private Context mContext;
    private List<CustomerDetailRankSM> cusSMSLists;

    public GeRenAapter(Context context) {
        this.mContext = context;
    }

    public void setCusSMSLists(List<CustomerDetailRankSM> list) {
        this.cusSMSLists = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so the adapter can be attached before any data arrives.
        return cusSMSLists == null ? 0 : cusSMSLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows expose no item object: getItem returns null and getItemId returns 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GeRenViewHolder holder = null;
        // A fresh view is inflated only when no recycled view is offered; a recycled view already
        // carries its holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_geren, viewGroup, false);
            holder = new GeRenViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (GeRenViewHolder) view.getTag();
        }
        CustomerDetailRankSM model = cusSMSLists.get(position);
        // Empty or null keys and values are set to "" explicitly, so a recycled row does not keep
        // the text of the row it showed before.
        if (!TextUtils.isEmpty(model.getKey())) {
            holder.mTvKey.setText(model.getKey());
        } else {
            holder.mTvKey.setText("");
        }
        if (!TextUtils.isEmpty(model.getValue())) {
            String str = model.getValue();
            // Only the value is formatted; the key text stays as it is.
            if ("手机号".equals(model.getKey())) {
                str = MobileDisplay.show(model.getValue());
            }
            holder.mTvValue.setText(str);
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
