/*
 * Lists WeChat friends in a BaseAdapter. Each row shows a circle-cropped avatar loaded by Glide
 * with ic_head as the placeholder, the friend's name, and one line that combines the alias and the
 * remark. setWeChatDataBeans replaces the list and refreshes it, and rows are recycled through a
 * holder kept in the view tag.
 */
package com.teldeto.newitem.tongxunlu.detail.adapter;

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
import com.teldeto.model.response.WeChatFriendsVM;

import java.util.List;

public class GeRenWeChatAapter extends BaseAdapter {

    private Context mContext;
    private List<WeChatFriendsVM.WeChatDataBean> weChatDataBeans;

    public GeRenWeChatAapter(Context context) {
        this.mContext = context;
    }

    public void setWeChatDataBeans(List<WeChatFriendsVM.WeChatDataBean> list) {
        this.weChatDataBeans = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return weChatDataBeans != null ? weChatDataBeans.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Rows expose no item object or id: getItem returns null and getItemId returns 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        WeChatViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.detail_xiangqing_wechat, viewGroup, false);
            holder = new WeChatViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (WeChatViewHolder) view.getTag();
        }
        WeChatFriendsVM.WeChatDataBean bean = weChatDataBeans.get(position);
        // Glide is bound to mContext, and the placeholder stays visible until the image at the
        // friend's URL loads.
        Glide.with(mContext).load(bean.getFriendImg()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head)).into(holder.mIvIcon);
        holder.mTvName.setText(bean.getFriendName());
        // The line is built in pieces: an alias "a1" gives "微信ID:a1", and a remark "r" then
        // appends " | 备注:r", giving "微信ID:a1 | 备注:r". With only the remark, the text is " | 备注:r".
        String data = "";
        if (!TextUtils.isEmpty(bean.getFriendAlias())) {
            data = "微信ID:" + bean.getFriendAlias();
        }
        if (!TextUtils.isEmpty(bean.getFriendRemark())) {
            data += " | 备注:" + bean.getFriendRemark();
        }
        // When neither part exists, the line is set to "" so a recycled row loses its old text.
        if (!TextUtils.isEmpty((data))) {
            holder.mTvGongsi.setText(data);
        } else {
            holder.mTvGongsi.setText("");
        }
        return view;
    }

    class WeChatViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvGongsi;

        WeChatViewHolder(View v) {
            mIvIcon = (ImageView) v.findViewById(R.id.iv_icon);
            mTvName = (TextView) v.findViewById(R.id.tv_name);
            mTvGongsi = (TextView) v.findViewById(R.id.tv_gongsi);
        }
    }
}
