/*
 * Shows a list of MyKehuResponse.DataBean in a RecyclerView. setKehuData swaps in the list and
 * redraws every row. Each ViewHolder looks up its three text views once, so binding only copies
 * the push title, content and time into them.
 */
package com.teldeto.enterprisep.newitem.yingyong.bigdata.mykehu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.response.MyKehuResponse;

import java.util.List;

/**
 * 我的客户: the records pushed to the current user, one row each with title, content and time.
 */
public class MyKehuAdapter extends RecyclerView.Adapter<MyKehuAdapter.ViewHolder> {
    private final Context mContext;
    private List<MyKehuResponse.DataBean> data;

    public MyKehuAdapter(Context context) {
        this.mContext = context;
    }

    public void setKehuData(List<MyKehuResponse.DataBean> data) {
        // notifyDataSetChanged rebinds all rows, because no per-item changes are worked out.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView adds
        // the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mykehu_push, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyKehuResponse.DataBean bean = data.get(position);
        holder.tvTitle.setText(bean.getPushtitle());
        holder.tvContent.setText(bean.getPushcontent());
        holder.tvTime.setText(bean.getPushtime());
    }

    @Override
    public int getItemCount() {
        // Zero rows until data is first set.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvContent, tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
