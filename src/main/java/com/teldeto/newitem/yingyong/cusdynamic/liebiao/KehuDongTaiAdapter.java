/*
 * Binds each customer dynamic entry to a row with an avatar, the user name, the message content
 * and a month-day hour:minute time. The activity supplies the list through setDataBeans, which
 * redraws everything, and supplies the click callback through setLiebiaoListener. getItemCount
 * reports 0 until a list is set. With no picture URL, the avatar is a circle with the name, in a
 * color kept in SPUtils per phone number, so the same person keeps one color across binds.
 * Otherwise Glide loads the URL cropped to a circle.
 */
package com.teldeto.newitem.yingyong.cusdynamic.liebiao;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.SPUtils;
import com.teldeto.common.widget.CircleImageView;
import com.teldeto.model.response.DycusResponse;
import com.teldeto.mylibrary.circletextimagelib.util.CircleTextImageUtil;
import com.teldeto.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.newitem.yingyong.cusdynamic.listener.KehuLiebiaoListener;

import java.util.List;

/**
 * 客户动态列表适配器
 */
public class KehuDongTaiAdapter extends RecyclerView.Adapter<KehuDongTaiAdapter.DongTaiViewHolder> {
    private Context mContext;
    private List<DycusResponse.DataBean> dataBeans;
    private KehuLiebiaoListener liebiaoListener;

    public KehuDongTaiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setLiebiaoListener(KehuLiebiaoListener liebiaoListener) {
        this.liebiaoListener = liebiaoListener;
    }


    public void setDataBeans(List<DycusResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public DongTaiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell is inflated against the parent without attaching, so the root's XML
        // layout_width and layout_height are applied.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.kehudongtai_liebiao_cell, parent, false);
        DongTaiViewHolder dongTaiViewHolder = new DongTaiViewHolder(inflate);
        return dongTaiViewHolder;
    }

    @Override
    public void onBindViewHolder(DongTaiViewHolder holder, final int position) {
        // Each row reads the message nested inside its entry, reached through getMessageX twice.
        DycusResponse.DataBean.MessageBeanX.MessageBean messageXBean = dataBeans.get(position).getMessageX().getMessageX();
        //判断是否有头像  没有头像显示其他
        String iconColor = (String) SPUtils.getCache(mContext, messageXBean.getPhoneNumber(), "");
        // An empty cached value means this phone number has no color yet, so a random one is
        // picked.
        if (TextUtils.isEmpty(iconColor)) {

            iconColor = CircleTextImageUtil.getInstance().getRandomColor();//先获取颜色

        }
        if (TextUtils.isEmpty(messageXBean.getCustomerPicUrl())) {
            // Both branches set the visibility of both avatar views, because a recycled holder
            // keeps the visibility from its previous row.
            holder.mIvIconNull.setVisibility(View.VISIBLE);
            holder.mIvIcon.setVisibility(View.GONE);
            holder.mIvIconNull.setText4CircleImage(messageXBean.getUserName());//设置名称
            holder.mIvIconNull.setColor4CircleColor(iconColor);
            // Storing the color here makes later binds of this phone number reuse it instead of
            // picking a new random one.
            SPUtils.putCache(mContext, messageXBean.getPhoneNumber(), iconColor);

        } else {
            holder.mIvIconNull.setVisibility(View.GONE);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            // ic_head shows while the image loads.
            Glide.with(mContext).load(messageXBean.getCustomerPicUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_head))
                    .into(holder.mIvIcon);

        }
        holder.mTvName.setText(messageXBean.getUserName());
        holder.mTvCeontext.setText(messageXBean.getContent());
        holder.mTvTime.setText(DateUtils.getMMDDHourMinString(messageXBean.getOpStart()));
        // The listener is replaced on each bind. It reports the entry's customer object, not the
        // message, along with the bound position, and does nothing when no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (liebiaoListener != null) {
                    liebiaoListener.onItemKehuLieBiaoCellListener(dataBeans.get(position).getCustomer(), position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, before the first setDataBeans, counts as empty.
        return dataBeans == null ? 0 : dataBeans.size();
    }

    /**
     * Keeps the cell's five views so that binding skips findViewById.
     */
    class DongTaiViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mIvIcon;
        CircleTextImage mIvIconNull;

        TextView mTvName;
        TextView mTvCeontext;
        TextView mTvTime;

        DongTaiViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (CircleImageView) itemView.findViewById(R.id.iv_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvCeontext = (TextView) itemView.findViewById(R.id.tv_ceontext);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mIvIconNull = (CircleTextImage) itemView.findViewById(R.id.iv_icon_null);
        }
    }

}
