/*
 * Lists points of interest, each with name, address and a check mark shown only when isSelect() is
 * true, on top of BaseLoadMoreAdapter, which hands each item to onBindNormalViewHolder. A tap on a
 * row goes to the RecyclerViewListener's OnItemClickListener with the adapter position.
 */
package com.teldeto.enterprisep.module.activity.clock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.base.BaseLoadMoreAdapter;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;

public class ClockLocationAdapter extends BaseLoadMoreAdapter<PoiInfo_Model> {

    // 控件定义
    private Context mContext;// 上下文
    private RecyclerViewListener listener;// 回调

    public ClockLocationAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalViewHolder(ViewGroup parent) {
        // With a null parent the layout_* attributes of the item's root are not applied.
        return  new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_location, null));
    }

    @Override
    public void onBindNormalViewHolder(RecyclerView.ViewHolder holder, int position, PoiInfo_Model item) {
        final ItemViewHolder Viewholder = (ItemViewHolder) holder;
        // A null item leaves the holder as it was last bound.
        if (null == item)
            return;
        // An empty name or address clears that view's text.
        Viewholder.tv_name.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());// 兴趣点名字
        Viewholder.tv_address.setText(TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());// 兴趣点地址
        // Both branches set visibility, so a recycled holder does not keep the check mark of an
        // earlier item.
        if (item.isSelect()) {
            Viewholder.iv_select.setVisibility(View.VISIBLE);
        }else {
            Viewholder.iv_select.setVisibility(View.GONE);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        // 控件
        public TextView tv_name, tv_address;
        public ImageView iv_select;

        // Item布局
        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_select = itemView.findViewById(R.id.iv_select);
            // The click handler is attached only if setListener ran before this holder was
            // created; holders made earlier never get one.
            if (null != listener) {
                itemView.setOnClickListener(v -> listener.OnItemClickListener(v, getAdapterPosition()));
            }
        }
    }

    // 设置列表监听事件
    public void setListener(RecyclerViewListener listener) {
        // Call before the list creates its first rows, since holders read the listener only while
        // being built.
        this.listener = listener;
    }
}
