/*
 * RecyclerView adapter for PoiInfo_Model places, showing a name, an address, and a check icon when
 * the item's select flag is set. setDataList swaps the list and redraws every row. Row taps report
 * the view and adapter position to a RecyclerViewListener. The adapter never changes the select
 * flags itself, so whoever changes them has to redraw.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.fenbu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.listener.RecyclerViewListener;
import com.teldeto.enterprisep.model.bean.PoiInfo_Model;

import java.util.List;

/**
 * Addresses near the picked map point; the selected one shows a check mark.
 */
public class AdressAdapter extends RecyclerView.Adapter<AdressAdapter.ItemViewHolder> {
    private final Context mContext;
    private List<PoiInfo_Model> dataList;
    private RecyclerViewListener listener;

    public AdressAdapter(Context context) {
        this.mContext = context;
    }

    public void setDataList(List<PoiInfo_Model> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setListener(RecyclerViewListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_location, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        PoiInfo_Model item = dataList.get(position);
        holder.tv_name.setText(item.getName());
        holder.tv_address.setText(item.getAddress());
        holder.iv_select.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_address;
        ImageView iv_select;

        ItemViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_select = itemView.findViewById(R.id.iv_select);
            // Set once per holder; the position is read at tap time, so it follows the row's
            // current place. RecyclerView returns NO_POSITION (-1) while the row is being removed.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnItemClickListener(v, getAdapterPosition());
                }
            });
        }
    }
}
