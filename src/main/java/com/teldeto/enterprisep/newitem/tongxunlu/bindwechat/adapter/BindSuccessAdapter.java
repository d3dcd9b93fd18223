/*
 * Shows WeChatFriendsVM.WeChatDataBean rows in the bind_wechat_cell layout, each with an avatar, a
 * name with any remark, an alias line gated by PhoneUtil.sensitiveActionShow(), and a selection
 * icon taken from getSelected. Rows whose getIsBinding equals "1" are drawn as already bound: they
 * get a fixed icon, grey name text and a visible mTvYbd, and their taps are not passed on. The
 * ViewHolder records the layout's original name colours and mTvYbd visibility so that a recycled
 * row can drop the bound styling. setWdata swaps the list and redraws everything, and setListener
 * supplies the tap callback.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.response.WeChatFriendsVM;

import java.util.List;

public class BindSuccessAdapter extends RecyclerView.Adapter<BindSuccessAdapter.ViewHolder> {

    /**
     * Held by reference; while null, getItemCount returns 0.
     */
    private List<WeChatFriendsVM.WeChatDataBean> wdata;

    private final Context mContext;

    private BindWeChatListener listener;

    public BindSuccessAdapter(Context context) {
        this.mContext = context;
    }

    public void setListener(BindWeChatListener listener) {
        this.listener = listener;
    }

    public void setWdata(List<WeChatFriendsVM.WeChatDataBean> wdata) {
        this.wdata = wdata;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public BindSuccessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bind_wechat_cell, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindSuccessAdapter.ViewHolder holder, int position) {

        // Declared final so the click listener below can capture it.
        final WeChatFriendsVM.WeChatDataBean dataBean = wdata.get(position);

        Glide.with(mContext)
                .load(dataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_head))
                .into(holder.mIvHead);

        holder.mTvName.setText(dataBean.getFriendName());

        if (!TextUtils.isEmpty(dataBean.getFriendRemark())){

            holder.mTvName.setText(dataBean.getFriendName() + "(" + dataBean.getFriendRemark() + ")");
        }


        if (PhoneUtil.sensitiveActionShow()){

            holder.mTvWechatid.setVisibility(View.VISIBLE);
            // Both visibility branches are needed because a recycled holder may still carry the
            // state of a different item.
            holder.mTvWechatid.setText("微信号:" +  dataBean.getFriendAlias());

        } else {

            holder.mTvWechatid.setVisibility(View.GONE);
        }


        // Only the value 1 counts as selected, so 0 or any other value shows the unselected icon.
        if (dataBean.getSelected() == 1) {
            holder.mIvXuanze.setImageResource(R.mipmap.bind_xuanze);
        } else {
            holder.mIvXuanze.setImageResource(R.mipmap.bind_weixuan);
        }

        // This check has to come after the selection check because a bound row replaces the icon
        // just chosen. The null check before equals makes a missing value count as not bound.
        if (dataBean.getIsBinding() != null && dataBean.getIsBinding().equals("1")){

            holder.mIvXuanze.setImageResource(R.mipmap.biaoji_yixuanze);
            holder.mTvName.setTextColor(Color.parseColor("#B9C0C9"));
            holder.mTvYbd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        } else {
            // The non-bound branch restores the colours and visibility captured in the ViewHolder,
            // so a holder that was greyed for a bound item shows normally when it is reused for an
            // unbound one.
            holder.mTvName.setTextColor(holder.mNameColors);
            holder.mTvYbd.setVisibility(holder.mYbdVisibility);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every row gets a listener, so bound rows are filtered here. "1".equals treats a
                // null isBinding as unbound, which lets the tap through.
                if (listener != null && !"1".equals(dataBean.getIsBinding())) {

                    listener.clickWithItem(dataBean, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return wdata != null ? wdata.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvXuanze;
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvWechatid;
        TextView mTvYbd;
        /**
         * Captured once, at holder creation and before any bind, so it keeps the layout's default
         * text colours.
         */
        ColorStateList mNameColors;
        /**
         * Taken from the inflated layout, so it reflects the default visibility of mTvYbd rather
         * than the bound state.
         */
        int mYbdVisibility;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvXuanze = itemView.findViewById(R.id.iv_xuanze);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvWechatid = itemView.findViewById(R.id.tv_wechatid);
            mTvYbd = itemView.findViewById(R.id.tv_ybd);
            mNameColors = mTvName.getTextColors();
            mYbdVisibility = mTvYbd.getVisibility();
        }
    }

    /**
     * The item arrives as Object, and the receiver casts it to WeChatFriendsVM.WeChatDataBean.
     */
    public interface BindWeChatListener{

        void clickWithItem(Object obj, int position);
    }
}
