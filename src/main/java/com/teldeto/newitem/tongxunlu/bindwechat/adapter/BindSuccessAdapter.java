/*
 * Shows a friend list for picking accounts to bind. Each row has an avatar, a name with an
 * optional remark, an alias and a selection icon driven by the item's selected flag. Rows whose
 * isBinding is "1" are marked as already bound, with a checked-style icon, a grey name and the
 * tv_ybd label, and they ignore taps. Other rows forward taps to the listener. The ViewHolder
 * remembers the layout's original name color and label visibility so that recycled rows can be
 * reset.
 */
package com.teldeto.newitem.tongxunlu.bindwechat.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.model.response.WeChatFriendsVM;

import java.util.List;

//好友微信号列表
public class BindSuccessAdapter extends RecyclerView.Adapter<BindSuccessAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Set by setWdata; a null list counts as empty.
     */
    private List<WeChatFriendsVM.WeChatDataBean> wdata;//集合

    public void setListener(BindWeChatListener listener) {
        this.listener = listener;
    }

    private BindWeChatListener listener;

    public void setWdata(List<WeChatFriendsVM.WeChatDataBean> wdata) {
        this.wdata = wdata;
        notifyDataSetChanged();
    }

    public BindSuccessAdapter(Context conetext) {
        mContext = conetext;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.bind_wechat_cell, null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WeChatFriendsVM.WeChatDataBean dataBean = wdata.get(position);
        Glide.with(mContext)
                .load(dataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                .into(holder.mIvHead);
        holder.mTvName.setText(dataBean.getFriendName());
        
        if (!TextUtils.isEmpty(dataBean.getFriendRemark())){
            holder.mTvName.setText(dataBean.getFriendName()+"("+dataBean.getFriendRemark()+")");
        }
        holder.mTvWechatid.setText("微信号:"+dataBean.getFriendAlias());
        // A selected value of 1 shows the chosen icon; any other value shows the unselected one.
        if (dataBean.getSelected()==1){
            holder.mIvXuanze.setImageResource(R.mipmap.bind_xuanze);
        }else {
            holder.mIvXuanze.setImageResource(R.mipmap.bind_weixuan);
        }
        // Checked after the selection icon, so an already-bound row shows its own icon whatever
        // selected holds. The null check covers items that lack the flag.
        if (dataBean.getIsBinding()!=null&&dataBean.getIsBinding().equals("1")){
            holder.mIvXuanze.setImageResource(R.mipmap.biaoji_yixuanze);
            holder.mTvName.setTextColor(Color.parseColor("#B9C0C9"));
            holder.mTvYbd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        }else {
            // Restores the defaults captured in the ViewHolder. Without this, a holder recycled
            // from a bound row would keep the grey name and the visible label.
            holder.mTvName.setTextColor(holder.mNameColors);
            holder.mTvYbd.setVisibility(holder.mYbdVisibility);
        }
        // Every row gets a listener here. The isBinding check inside drops taps on bound rows, so
        // only unbound rows reach the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null&&!"1".equals(dataBean.getIsBinding())){
                    listener.clickWithItem(dataBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return wdata != null ? wdata.size() : 0;
    }

    public interface BindWeChatListener{
        void clickWithItem(Object item, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvXuanze;
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvWechatid;
        TextView mTvYbd;
        /**
         * Captured from the freshly inflated layout before any binding changes them. Rows return
         * to these values whenever they are not bound.
         */
        ColorStateList mNameColors;
        int mYbdVisibility;

        ViewHolder(View view) {
            super(view);
            mIvXuanze = (ImageView) view.findViewById(R.id.iv_xuanze);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvWechatid = (TextView) view.findViewById(R.id.tv_wechatid);
            mTvYbd = (TextView) view.findViewById(R.id.tv_ybd);
            mNameColors = mTvName.getTextColors();
            mYbdVisibility = mTvYbd.getVisibility();
        }
    }
}
