/*
 * Binds a list of DycusResponse.DataBean entries to rows that show an avatar, user name, content
 * and time taken from each entry's nested message. When the message has no picture URL, a
 * CircleTextImage shows the name on a coloured circle. That colour is cached in SPUtils under
 * "color" plus the phone number, so the same number keeps one colour across binds and runs.
 * Otherwise Glide loads the picture with a circular crop. The whole list is swapped through
 * setDataBeans, and a tap on a row hands that entry's customer to the listener set by the
 * activity.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.liebiao;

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
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.model.response.DycusResponse;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.util.CircleTextImageUtil;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.KehuLiebiaoListener;

import java.util.List;

public class KehuDongTaiAdapter extends RecyclerView.Adapter<KehuDongTaiAdapter.DongTaiViewHolder> {
    private final Context mContext;
    /**
     * Null until setDataBeans is called; getItemCount reports zero rows in that case, so binding
     * never runs on it.
     */
    private List<DycusResponse.DataBean> dataBeans;
    private KehuLiebiaoListener liebiaoListener;

    public KehuDongTaiAdapter(Context context) {
        this.mContext = context;
    }

    public void setLiebiaoListener(KehuLiebiaoListener liebiaoListener) {
        this.liebiaoListener = liebiaoListener;
    }

    /**
     * Keeps the given list by reference and redraws every row; passing null empties the view.
     */
    public void setDataBeans(List<DycusResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public DongTaiViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the root layout_ attributes of the cell
        // are applied.
        View mInflateView = LayoutInflater.from(mContext).inflate(R.layout.kehudongtai_liebiao_cell, viewGroup, false);
        return new DongTaiViewHolder(mInflateView);
    }

    @Override
    public void onBindViewHolder(DongTaiViewHolder dongTaiViewHolder, int position) {
        // Each row's text and avatar come from the message nested two levels inside the entry.
        DycusResponse.DataBean.MessageBeanX.MessageBean mMessageX = dataBeans.get(position).getMessageX().getMessageX();
//        设置头像
        String mColor = SPUtils.getCache(mContext, "color" + mMessageX.getPhoneNumber(), "");
        if (TextUtils.isEmpty(mColor)) {
            mColor = CircleTextImageUtil.getRandomColor();
        }
        if (TextUtils.isEmpty(mMessageX.getCustomerPicUrl())) {
            // Both avatar views get their visibility set in each branch because holders are
            // recycled and may still show the other view from an earlier row.
            dongTaiViewHolder.mIvIconNull.setVisibility(View.VISIBLE);
            dongTaiViewHolder.mIvIcon.setVisibility(View.GONE);
            dongTaiViewHolder.mIvIconNull.setText4CircleImage(mMessageX.getUserName());
            dongTaiViewHolder.mIvIconNull.setColor4CircleColor(mColor);
            // The colour is saved only on this branch. For example, the first bind for a number
            // without a picture draws a random colour and stores it, and later binds reuse it.
            SPUtils.putCache(mContext, "color" + mMessageX.getPhoneNumber(), mColor);
        } else {
            dongTaiViewHolder.mIvIconNull.setVisibility(View.GONE);
            dongTaiViewHolder.mIvIcon.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(mMessageX.getCustomerPicUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new CircleCrop())
                            .placeholder(R.mipmap.ic_head))
                    .into(dongTaiViewHolder.mIvIcon);
        }

        dongTaiViewHolder.mTvName.setText(mMessageX.getUserName());
        dongTaiViewHolder.mTvCeontext.setText(mMessageX.getContent());
        dongTaiViewHolder.mTvTime.setText(DateUtils.getMMDDHourMinString(mMessageX.getOpStart()));
        // A new click listener replaces the one left from the holder's previous row on every bind.
        dongTaiViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setLiebiaoListener is called are ignored.
                if (null != liebiaoListener) {
                    DycusResponse.DataBean.CustomerBean item = dataBeans.get(position).getCustomer();
                    liebiaoListener.onItemKehuLieBiaoCellListener(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == dataBeans ? 0 : dataBeans.size();
    }

    class DongTaiViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mIvIcon;
        TextView mTvName;
        TextView mTvCeontext;
        TextView mTvTime;
        CircleTextImage mIvIconNull;

        DongTaiViewHolder(View mInflateView) {
            super(mInflateView);
            mIvIcon = (CircleImageView) mInflateView.findViewById(R.id.iv_icon);
            mTvName = (TextView) mInflateView.findViewById(R.id.tv_name);
            mTvCeontext = (TextView) mInflateView.findViewById(R.id.tv_ceontext);
            mTvTime = (TextView) mInflateView.findViewById(R.id.tv_time);
            mIvIconNull = (CircleTextImage) mInflateView.findViewById(R.id.iv_icon_null);
        }
    }
}
