/*
 * RecyclerView adapter for a list of DataBean rows. setArrs swaps in the list and refreshes,
 * onCreateViewHolder inflates gonghai_item_home_cell, and onBindViewHolder fills each row's name
 * and a new-customers line. Each bound row also gets a GongHomeAdapter$1 click listener, which
 * opens GongHaiListActivity for that row. mContext and data are package-visible because that
 * listener reads them directly at click time.
 */
package com.teldeto.enterprisep.newitem.yingyong.gonghai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.GonghaiHomeResponse;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class GongHomeAdapter extends RecyclerView.Adapter<GongHomeAdapter.GHomeViewHolder> {

    /**
     * Must be an Activity, since the row click listener casts it to one to start the next screen.
     */
    final Context mContext;// 上下文

    /**
     * Null until setArrs is called, and getItemCount counts null as zero rows; the caller's list
     * is held by reference.
     */
    List<GonghaiHomeResponse.DataBean> data;// 数据源

    public GongHomeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 传递数据
     *
     * @param arrs 数据源
     */
    public void setArrs(List<GonghaiHomeResponse.DataBean> arrs) {
        this.data = arrs;
        // A full refresh rebinds every visible row, which also gives each one a new listener with
        // its current position.
        notifyDataSetChanged();
    }

    /**
     * 动态加载layout cell
     *
     * @param parent   被包裹的父layout
     * @param viewType 暂且理解成布局类型
     */
    @Override
    public GHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.gonghai_item_home_cell, parent, false);
        return new GHomeViewHolder(v);
    }

    /**
     * 绑定 位置
     */
    @Override
    public void onBindViewHolder(GHomeViewHolder holder, int position) {
        holder.mTvLabel.setText(data.get(position).getSeaName());
        // Example: newly 3 shows 今日新增3客户 and makes the line visible; 0 clears the text and hides
        // it, so a recycled row never keeps an old count.
        if (data.get(position).getNewly() == 0) {
            holder.mTvAnchangtishi.setText("");
            holder.mTvAnchangtishi.setVisibility(View.GONE);
        } else {
            holder.mTvAnchangtishi.setText("今日新增" + data.get(position).getNewly() + "客户");
            holder.mTvAnchangtishi.setVisibility(View.VISIBLE);
        }
        // A new listener on every bind replaces any listener left on a recycled view and captures
        // this row's position.
        holder.itemView.setOnClickListener(new GongHomeAdapter$1(this, position));  // 单击 部分
    }

    @Override
    public int getItemCount() {
        return null == data ? 0 : data.size();
    }

    /**
     * 用来缓存view
     */
    class GHomeViewHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvLabel;
        TextView mTvAnchangtishi;

        GHomeViewHolder(View view) {
            super(view);
            mTvLabel = (LLMediumTextView) view.findViewById(R.id.tv_label);
            mTvAnchangtishi = (TextView) view.findViewById(R.id.tv_anchangtishi);
        }
    }
}
