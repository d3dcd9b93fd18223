/*
 * Renders bound WeChat accounts as rows, each with a round avatar, a name with an optional remark
 * and an alias. Taps on a row's unbind button are reported to a listener that the activity
 * registers. The activity supplies its list through setDataBean. The adapter stores that
 * reference, not a copy, so changes the activity makes to the list appear after the next notify.
 */
package com.teldeto.newitem.tongxunlu.bindwechat.adapter;

import android.content.Context;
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
import com.teldeto.model.response.WeChatBindedVM;

import java.util.List;

public class BindFriendAdapter extends RecyclerView.Adapter<BindFriendAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until setDataBean is first called; getItemCount reports 0 in that state.
     */
    private List<WeChatBindedVM.DataBean> dataBeans;//集合
    private unBindFriendListener listener;


    public BindFriendAdapter(Context conetext) {
        mContext = conetext;
    }

    public void setDataBean(List<WeChatBindedVM.DataBean> dataBean) {
        this.dataBeans = dataBean;
        // Rebinds every row. No item-level change events are sent.
        notifyDataSetChanged();
    }

    public void setListener(unBindFriendListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.bind_wechat_friend, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WeChatBindedVM.DataBean dataBean = dataBeans.get(position);
        // Glide crops the avatar to a circle and shows the default head icon while it loads.
        Glide.with(mContext)
                .load(dataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                .into(holder.mIvHead);
        holder.mTvName.setText(dataBean.getFriendName());
        // A non-empty remark is added in parentheses. For example, name "Ann" with remark "Boss"
        // shows "Ann(Boss)". Otherwise the plain name set above stays.
        if (!TextUtils.isEmpty(dataBean.getFriendRemark())){
            holder.mTvName.setText(dataBean.getFriendName()+"("+dataBean.getFriendRemark()+")");
        }
        holder.mTvTime.setText("微信号:"+dataBean.getFriendAlias());
        holder.mTvJiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the row's item and the position captured at bind time; the activity
                    // uses only the item.
                    listener.clickWithItem(dataBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans == null ? 0 : dataBeans.size();
    }

   //点击进行解绑接口
    public interface unBindFriendListener {
        void clickWithItem(Object item, int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvTime;
        TextView mTvJiebang;

        ViewHolder(View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvJiebang = (TextView) view.findViewById(R.id.tv_jiebang);

        }

    }
}
