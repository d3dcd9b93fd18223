/*
 * Shows a list of WeChatBindedVM.DataBean rows, each with a round avatar loaded by Glide, a name
 * with the remark in brackets when there is one, and an alias line that appears only when
 * PhoneUtil.sensitiveActionShow() returns true. setDataBean replaces the list and redraws every
 * row. setListener registers the callback that a tap on mTvJiebang calls with that row's item and
 * position.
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
import com.teldeto.enterprisep.model.response.WeChatBindedVM;

import java.util.List;

public class BindFriendAdapter extends RecyclerView.Adapter<BindFriendAdapter.ViewHolder>{

    /**
     * Held by reference, not copied; while null, getItemCount reports 0 rows.
     */
    private List<WeChatBindedVM.DataBean> dataBeans;
    private final Context mContext;
    private unBindFriendListener listener;

    public BindFriendAdapter(Context context){

        this.mContext = context;
    }

    public void setDataBean(List<WeChatBindedVM.DataBean> dataBeans){
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    public void setListener(unBindFriendListener listener) {

        this.listener = listener;
    }

    @NonNull
    @Override
    public BindFriendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.bind_wechat_friend, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BindFriendAdapter.ViewHolder holder, int position) {

        // The position comes from RecyclerView and is always below getItemCount, so the list is
        // non-null here.
        WeChatBindedVM.DataBean dataBean = dataBeans.get(position);

        Glide.with(mContext)
                .load(dataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.ic_head))
                .into(holder.mIvHead);

        // The plain name is set first and overwritten only when the remark is non-empty. For
        // example, name N with remark R shows "N(R)", and a null or empty remark shows just N.
        holder.mTvName.setText(dataBean.getFriendName());

        if (!TextUtils.isEmpty(dataBean.getFriendRemark())){

            holder.mTvName.setText(dataBean.getFriendName() + "(" + dataBean.getFriendRemark() + ")");
        }

        // Both branches set the visibility because holders are recycled, so a row hidden for one
        // item must be made visible again for the next.
        if (PhoneUtil.sensitiveActionShow()){

            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText("微信号:" + dataBean.getFriendAlias());

        } else {

            holder.mTvTime.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind and captures the item and position from this
        // bind.
        holder.mTvJiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps do nothing until setListener has been called.
                if (listener != null){

                    listener.clickWithItem(dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvHead;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvJiebang;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvJiebang = itemView.findViewById(R.id.tv_jiebang);
        }
    }

    /**
     * The item arrives typed as Object, so the receiver must cast it back to
     * WeChatBindedVM.DataBean.
     */
    public interface unBindFriendListener{

        void clickWithItem(Object obj, int position);
    }
}
