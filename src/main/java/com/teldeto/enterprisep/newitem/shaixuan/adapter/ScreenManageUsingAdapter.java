/*
 * Shows a list of UsingModel entries, one row per entry in the item_all_manage layout, each with
 * the entry's name, the new_jian image and the iv_icon_show image made visible. Taps on the
 * new_jian image go to the CallBack given at construction, as ItemUsingClicked with the row's
 * model and position. Each bind stores the model in its holder, so the listener built once in the
 * holder's constructor always reports the row shown now. setData swaps in a new list and redraws
 * every row.
 */
package com.teldeto.enterprisep.newitem.shaixuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.model.bean.UsingModel;

import java.util.List;

/**
 * 筛选管理已启用字段
 */
public class ScreenManageUsingAdapter extends RecyclerView.Adapter<ScreenManageUsingAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied; null counts as zero rows in getItemCount.
     */
    List<UsingModel> allModelList;
    private final CallBack mCallback;

    public ScreenManageUsingAdapter(List<UsingModel> allModelList, Context mContext, CallBack callBack) {
        this.allModelList = allModelList;
        this.mContext = mContext;
        this.mCallback = callBack;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_manage, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        UsingModel allModel = allModelList.get(i);
        viewHolder.tv_text_all.setText(allModel.getName());
        viewHolder.iv_icon_image.setImageResource(R.mipmap.new_jian);
        // Set visible on every bind, so a recycled holder always shows this image.
        viewHolder.iv_icon_show.setVisibility(View.VISIBLE);
        // Needed on each bind because holders are reused; skipping it would make a tap report the
        // model of an earlier row.
        viewHolder.setStudent(allModel);

    }

    /**
     * Replaces the list reference and redraws all rows; no diffing is done.
     */
    public void setData(List<UsingModel> allModelList) {
        this.allModelList = allModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allModelList != null ? allModelList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text_all;
        View mView;
        UsingModel usingModel;
        RelativeLayout relative_all;
        ImageView iv_icon_image, iv_icon_show;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            tv_text_all = itemView.findViewById(R.id.tv_text_all);
            relative_all = itemView.findViewById(R.id.relative_all);
            iv_icon_show = itemView.findViewById(R.id.iv_icon_show);
            iv_icon_image = itemView.findViewById(R.id.iv_icon_image);
            // Built once per holder; it reads usingModel at click time, not at construction, so it
            // follows the last bind.
            iv_icon_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.ItemUsingClicked(usingModel, getPosition());
                }
            });
        }

        public void setStudent(UsingModel allModel) {
            this.usingModel = allModel;
        }
    }

    /**
     * Implemented by the caller; receives the tapped entry and the row position at tap time.
     */
    public interface CallBack {
        void ItemUsingClicked(UsingModel creator, int position);
    }
}
