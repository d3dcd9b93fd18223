/*
 * Fills rows from place results: name, address, and a check icon that shows only when the item is
 * marked selected. A row click goes to RecyclerViewListener.OnItemClickListener with the row's
 * adapter position. Each holder checks the listener once, when it is constructed, so setListener
 * has to be called before rows are created or those rows never respond to clicks.
 */
package com.teldeto.module.activity.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.base.BaseLoadMoreAdapter;
import com.teldeto.common.listener.RecyclerViewListener;
import com.teldeto.model.bean.PoiInfo_Model;

/**
 * 打卡地址列表
 */
public class ClockLocationAdapter extends BaseLoadMoreAdapter<PoiInfo_Model> {

    private Context mContext;

    private RecyclerViewListener listener;

    public ClockLocationAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_clock_location, parent, false));
    }

    /**
     * Holders that already exist keep the listener state they saw when they were built.
     */
    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int
            position, PoiInfo_Model result) {

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // A null item returns early, so a recycled row keeps the text and icon of the item it
        // showed before.
        if (result == null) {
            return;
        }

        // An empty name or address clears that view's text.
        itemHolder.tv_name.setText(TextUtils.isEmpty(result.getName()) ? "" : result.getName());
        itemHolder.tv_address.setText(TextUtils.isEmpty(result.getAddress()) ? "" : result.getAddress());

        // Visibility is set in both branches so a recycled row never keeps another item's check
        // mark.
        if (result.isSelect()) {
            itemHolder.iv_select.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iv_select.setVisibility(View.GONE);
        }
    }

    //列表项
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name, tv_address;
        public ImageView iv_select;

        public ItemViewHolder(final View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);

            if (listener != null) {
                // getAdapterPosition is read at click time, so it follows items that have moved
                // since binding; it can be -1 during a pending layout.
                view.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }
}
