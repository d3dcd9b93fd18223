/*
 * A RecyclerView adapter that shows a list of strings, one hetonghao_cell row each, and passes a
 * tapped row's string to an optional listener. setDatas replaces the list and redraws every row. A
 * list that was never set, or set to null, gives zero rows.
 */
package com.teldeto.enterprisep.richan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;

import java.util.List;

public class HeTongAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> datas;
    private HeTongListener heTongListener;

    public HeTongAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference, not a copy, and then refreshes all rows.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LinearLayout.inflate(mContext, R.layout.hetonghao_cell, null);
        return new HeTongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeTongViewHolder heTongHolder = (HeTongViewHolder) holder;
        heTongHolder.mTvHetong.setText(datas.get(position));
        // The listener is read at tap time, so it can be set after binding. When no listener is
        // set, the tap is ignored.
        heTongHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (heTongListener != null) {
                    heTongListener.clickHeTong(datas.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Until setDatas gives a non-null list the count is zero, so onBindViewHolder never reads
        // a null list.
        return datas == null ? 0 : datas.size();
    }

    class HeTongViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvHetong;

        public HeTongViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHetong = itemView.findViewById(R.id.tv_hetong);
        }
    }


    public void setHeTongListener(HeTongListener listener) {
        heTongListener = listener;
    }

    public interface HeTongListener {
        void clickHeTong(String hetong);
    }
}
