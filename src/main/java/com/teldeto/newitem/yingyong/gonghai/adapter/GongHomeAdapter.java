/*
 * Lists entries by name, with a count line under each entry whose newly value is non-zero. setArrs
 * replaces the whole list and redraws it. Tapping a row opens GongHaiListActivity with that entry
 * serialized in a Bundle under the key "data". The context given to the constructor must be an
 * Activity, because the click handler casts it to one.
 */
package com.teldeto.newitem.yingyong.gonghai.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.model.response.GonghaiHomeResponse;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.gonghai.GongHaiListActivity;

import java.util.List;

public class GongHomeAdapter extends RecyclerView.Adapter<GongHomeAdapter.GHomeViewHolder> {
    private Context mContext;
    /**
     * Null until setArrs is first called; getItemCount treats that as zero rows.
     */
    List<GonghaiHomeResponse.DataBean> data;

    public GongHomeAdapter(Context mContext) {
        this.mContext = mContext;
    }


    public void setArrs(List<GonghaiHomeResponse.DataBean> data) {
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public GHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.gonghai_item_home_cell, parent, false);
        return new GHomeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(GHomeViewHolder holder, final int position) {
        holder.mTvLabel.setText(data.get(position).getSeaName());
        // A newly value of 0 hides the line; for example, 3 shows the text with 3 placed between
        // its two fixed parts.
        if (data.get(position).getNewly()==0){
            holder.mTvAnchangtishi.setText("");
            holder.mTvAnchangtishi.setVisibility(View.GONE);
        }else {
            holder.mTvAnchangtishi.setText("今日新增"+data.get(position).getNewly()+"客户");
            holder.mTvAnchangtishi.setVisibility(View.VISIBLE);
        }
        // The entry is read from the list when the row is tapped, so it is whatever sits at that
        // index of the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("data",data.get(position));
                // QiyeGhaiActivity passes itself as the context, which satisfies this cast.
                UIAppManager.start((Activity) mContext, GongHaiListActivity.class,bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }


    class GHomeViewHolder extends RecyclerView.ViewHolder {
        LLMediumTextView mTvLabel;
        TextView mTvAnchangtishi;

        GHomeViewHolder(View itemView) {
            super(itemView);
            mTvLabel =  itemView.findViewById(R.id.tv_label);
            mTvAnchangtishi =  itemView.findViewById(R.id.tv_anchangtishi);
        }

    }
}
