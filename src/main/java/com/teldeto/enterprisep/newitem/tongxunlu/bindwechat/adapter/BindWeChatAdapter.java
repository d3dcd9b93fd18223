/*
 * Lists WeChatFriendsVM.WeChatDataBean rows in the bind_wechat_cell layout, each with a round
 * avatar, a name with any remark, and an alias line shown only when
 * PhoneUtil.sensitiveActionShow() returns true. The selection icon here depends only on
 * getIsBinding equalling "1". Every row tap is passed to the registered BindWeChatListener with no
 * filtering. setWdata replaces the list by reference and triggers a full redraw.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.bindwechat.adapter;

import android.content.Context;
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

public class BindWeChatAdapter extends RecyclerView.Adapter<BindWeChatAdapter.ViewHolder> {


    /**
     * A null list means no rows, since getItemCount returns 0.
     */
    private List<WeChatFriendsVM.WeChatDataBean> wdata;

    private final Context mContext;

    private BindWeChatListener listener;

    /**
     * 构造方法
     * @param context
     */
    public BindWeChatAdapter(Context context) {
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated through the adapter's context with no parent passed in.
        View view = LayoutInflater.from(mContext).inflate(R.layout.bind_wechat_cell, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        // Declared final so the anonymous click listener can capture it.
        final WeChatFriendsVM.WeChatDataBean dataBean = wdata.get(position);


        Glide.with(mContext)
                .load(dataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_head))
                .into(holder.mIvHead);

        holder.mTvName.setText(dataBean.getFriendName());

        // The name is overwritten only for a non-empty remark. For example, name N with remark R
        // becomes "N(R)".
        if (!TextUtils.isEmpty(dataBean.getFriendRemark())){

            holder.mTvName.setText(dataBean.getFriendName() + "(" + dataBean.getFriendRemark() + ")");
        }

        // Visibility is set in both branches because holders are reused between items.
        if (PhoneUtil.sensitiveActionShow()){

            holder.mTvWechatid.setVisibility(View.VISIBLE);
            holder.mTvWechatid.setText("微信号:" + dataBean.getFriendAlias());

        } else {

            holder.mTvWechatid.setVisibility(View.GONE);
        }

        // The null check runs before equals, so a null, "0" or any other value shows the
        // unselected icon.
        if (dataBean.getIsBinding() != null && dataBean.getIsBinding().equals("1")){

            holder.mIvXuanze.setImageResource(R.mipmap.bind_xuanze);

        } else holder.mIvXuanze.setImageResource(R.mipmap.bind_weixuan);

        // Unlike the tap handling in BindSuccessAdapter, rows already marked with "1" still reach
        // the listener here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps are dropped until setListener has been called.
                if (listener != null) {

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

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvXuanze = itemView.findViewById(R.id.iv_xuanze);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvWechatid = itemView.findViewById(R.id.tv_wechatid);
        }
    }

    /**
     * The receiver gets the row item as Object along with its adapter position.
     */
    public interface BindWeChatListener{

        void clickWithItem(Object obj, int position);
    }

}
