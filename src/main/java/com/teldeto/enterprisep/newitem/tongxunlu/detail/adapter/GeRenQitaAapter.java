/*
 * Shows plain key/value rows, each bound to the detail_xiangqing_geren layout with only its key
 * and value filled. Every getView inflates a new row and ignores the recycled view, so no state
 * from another row can carry over. The cost is one inflation per bind.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.CustomerDetailRankSM;

import java.util.List;

/**
 * 其他联系人
 * <p>
 * 这里需要在ListView上再放置一个ListView
 */
public class GeRenQitaAapter extends BaseAdapter {
    /**
     * Null until setCusSMSLists is called; getCount treats null as an empty list.
     */
    private List<CustomerDetailRankSM> cusSMSLists;

    private final Context mContext;

    public GeRenQitaAapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setCusSMSLists(List<CustomerDetailRankSM> cusSMSLists) {
        this.cusSMSLists = cusSMSLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cusSMSLists == null ? 0 : cusSMSLists.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The convertView passed in is discarded, so each bind starts from freshly inflated views.
        view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_geren, null);
        GeRenViewHolder viewHoder = new GeRenViewHolder(view);

        CustomerDetailRankSM customerDetailRankSM = cusSMSLists.get(i);

        // Empty or null text shows as a blank instead of the layout's default text.
        if (!TextUtils.isEmpty(customerDetailRankSM.getKey())) {
            viewHoder.mTvKey.setText(customerDetailRankSM.getKey());
        } else {
            viewHoder.mTvKey.setText("");
        }
        if (!TextUtils.isEmpty(customerDetailRankSM.getValue())) {
            viewHoder.mTvValue.setText(customerDetailRankSM.getValue());
        } else {
            viewHoder.mTvValue.setText("");
        }

        return view;
    }


    class GeRenViewHolder {

        TextView mTvKey;
        TextView mTvValue;

        GeRenViewHolder(View view) {
            mTvKey = view.findViewById(R.id.tv_key);
            mTvValue = view.findViewById(R.id.tv_value);
        }
    }
}
