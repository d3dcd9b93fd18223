/*
 * Lists WeChat friends, inflating a new row on each getView and ignoring the recycled view. Each
 * row shows an avatar loaded by Glide and cropped to a circle, and the friend's name. An alias and
 * remark summary is added only when PhoneUtil.sensitiveActionShow() is true. setWeChatDataBeans
 * swaps in the list and refreshes the view, and getCount reports 0 until then.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.model.response.WeChatFriendsVM;

import java.util.List;

public class GeRenWeChatAapter extends BaseAdapter {
    private List<WeChatFriendsVM.WeChatDataBean> weChatDataBeans;

    private final Context mContext;

    public GeRenWeChatAapter(Context context) {
        super();
        this.mContext = context;
    }

    public void setWeChatDataBeans(List<WeChatFriendsVM.WeChatDataBean> weChatDataBeans) {
        this.weChatDataBeans = weChatDataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null until setWeChatDataBeans is called, which counts as an empty list.
        return weChatDataBeans != null ? weChatDataBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_wechat, null);
        WeChatViewHolder viewHoder = new WeChatViewHolder(view);

        WeChatFriendsVM.WeChatDataBean weChatDataBean = weChatDataBeans.get(i);


        // ic_head shows while the avatar loads, and the circle crop is applied to the loaded
        // bitmap.
        Glide.with(mContext).load(weChatDataBean.getFriendImg())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(viewHoder.mIvIcon);
        viewHoder.mTvName.setText(weChatDataBean.getFriendName());

        // Alias and remark are joined with " | ", so alias "abc" and remark "boss" give "微信ID:abc
        // | 备注:boss". With no alias the text starts with the " | " separator.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(weChatDataBean.getFriendAlias())) {
            builder.append("微信ID:" + weChatDataBean.getFriendAlias());
        }
        if (!TextUtils.isEmpty(weChatDataBean.getFriendRemark())) {
            builder.append(" | " + "备注:" + weChatDataBean.getFriendRemark());
        }
        // When sensitive actions are off, the summary line is hidden completely, not just left
        // blank.
        if (PhoneUtil.sensitiveActionShow()) {
            viewHoder.mTvGongsi.setVisibility(View.VISIBLE);
            // An empty builder means no alias and no remark, so the visible line is blanked.
            if (!TextUtils.isEmpty(builder)) {
                viewHoder.mTvGongsi.setText(builder);
            } else {
                viewHoder.mTvGongsi.setText("");
            }
        } else {
            viewHoder.mTvGongsi.setVisibility(View.GONE);

        }

        return view;
    }


    class WeChatViewHolder {

        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvGongsi;

        WeChatViewHolder(View view) {
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvName = view.findViewById(R.id.tv_name);
            mTvGongsi = view.findViewById(R.id.tv_gongsi);

        }
    }
}
