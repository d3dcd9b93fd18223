/*
 * Shows a list of PScreenManageModel.All entries, one row per entry with the entry's name and the
 * new_jia image, and reports taps on that image to the CallBack given at construction. The list
 * comes from the constructor or from setData, and every setData call redraws all rows. Each bind
 * stores the row's model in its holder, so the click listener built once per holder reports the
 * model shown there now, together with the holder's position.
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
import com.teldeto.enterprisep.model.bean.PScreenManageModel;

import java.util.List;

/**
 * 筛选管理全部字段
 */
public class ScreenManageAllAdapter extends RecyclerView.Adapter<ScreenManageAllAdapter.ViewHolder> {
    Context mContext;
    /**
     * Held by reference, not copied; a null list is allowed and counts as zero rows in
     * getItemCount.
     */
    List<PScreenManageModel.All> allModelList;
    private final CallBack mCallback;

    public ScreenManageAllAdapter(List<PScreenManageModel.All> allModelList, Context mContext, CallBack callBack) {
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
        // The index stays inside the current list because RecyclerView only binds positions below
        // getItemCount.
        PScreenManageModel.All allModel = allModelList.get(i);
        viewHolder.tv_text_all.setText(allModel.getName());
        viewHolder.iv_icon_image.setImageResource(R.mipmap.new_jia);
        // Must run on every bind: holders are reused, and without this a tap would report the
        // model of whatever row the holder showed before.
        viewHolder.setStudent(allModel);

    }

    /**
     * Replaces the list reference and redraws every row, whether or not the contents changed.
     */
    public void setData(List<PScreenManageModel.All> allModelList) {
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
        PScreenManageModel.All allModel;
        RelativeLayout relative_all;
        ImageView iv_icon_image;

        public ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            tv_text_all = itemView.findViewById(R.id.tv_text_all);
            relative_all = itemView.findViewById(R.id.relative_all);
            iv_icon_image = itemView.findViewById(R.id.iv_icon_image);
            // Set once per holder; the listener reads allModel when the tap happens, so it follows
            // whatever setStudent last stored.
            iv_icon_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.ItemAllClicked(allModel, getPosition());
                }
            });
        }

        public void setStudent(PScreenManageModel.All allModel) {
            this.allModel = allModel;
        }
    }

    /**
     * Implemented by the caller, who receives the tapped entry and the row position at the moment
     * of the tap.
     */
    public interface CallBack {
        void ItemAllClicked(PScreenManageModel.All creator, int position);
    }
}
