/*
 * RecyclerView adapter that lists contract entries, each showing the customer name and the number
 * prefixed with "合同号：". A tap reports that row's number through RiChanListener. setHeTongData
 * stores the given list and redraws every row.
 */
package com.teldeto.enterprisep.richan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.HeTongHaoModel;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class RiChanHeTongadApter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Kept as passed in. It is null until setHeTongData is called, and getItemCount then reports
     * zero rows.
     */
    private List<HeTongHaoModel.DataDTO> data;

    private RiChanListener listener;
    public RiChanHeTongadApter(Context mContext) {
        this.mContext=mContext;

    }

    public void setHeTongData(List<HeTongHaoModel.DataDTO> data) {
        this.data=data;
        notifyDataSetChanged();
    }

    public void setListener(RiChanListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflated with a null root, so layout attributes on the cell's root element are not
        // applied against the RecyclerView.
        View view = LinearLayout.inflate(mContext, R.layout.richanhetong_cell, null);
        return new HeTongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeTongViewHolder heTongViewHolder = (HeTongViewHolder) holder;
        HeTongHaoModel.DataDTO dataDTO = data.get(position);
        heTongViewHolder.mTvName.setText(dataDTO.getCustomerName());
        heTongViewHolder.mTvHetonghao.setText("合同号："+dataDTO.getContract_number());
        // A fresh listener is attached on every bind and captures that position's entry, so a
        // recycled row reports the item it currently shows. If no listener has been set, taps do
        // nothing.
        heTongViewHolder.mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.hetongHao(dataDTO.getContract_number());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    class HeTongViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRlRoot;
        private TextView mTvName;
        private LLMediumTextView mTvProgress;
        private TextView mTvHetonghao;
        public HeTongViewHolder(View itemView) {
            super(itemView);
            mRlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvProgress = (LLMediumTextView) itemView.findViewById(R.id.tv_progress);
            mTvHetonghao = (TextView) itemView.findViewById(R.id.tv_hetonghao);
        }
    }

    public interface RiChanListener {
        void hetongHao(String hetonghao);
    }

}
