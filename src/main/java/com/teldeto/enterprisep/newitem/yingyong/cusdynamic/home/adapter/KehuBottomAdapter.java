/*
 * Renders one row per customer dynamic entry, with an avatar, name, company and position, a level
 * tag, content, time, a source label, device info and location. setDataBeanList replaces the list
 * and asks for a redraw, and getCount reads its size, so no rows appear until data is set. getView
 * reuses recycled rows through a BottomViewHolder kept in the view tag. Each conditional field is
 * set in both branches, so a reused row never keeps values from the entry it showed before. Clicks
 * on a row's top area go to the listener given to setBottomCellListener, if one is set.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.SPUtils;
import com.teldeto.enterprisep.common.widget.CircleImageView;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.response.CslatesResponse;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.util.CircleTextImageUtil;
import com.teldeto.enterprisep.mylibrary.circletextimagelib.view.CircleTextImage;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;
import com.teldeto.enterprisep.newitem.yingyong.cusdynamic.listener.KeHuZhongXinListenr;

import java.util.List;

public class KehuBottomAdapter extends BaseAdapter {

    private final Context mContxt;
    /**
     * The list is kept by reference, so later changes the caller makes to it show up on the next
     * redraw.
     */
    private List<CslatesResponse.DataBean.DynamicsBean> dataBeanList;
    /**
     * Optional: while it is null, clicks on the top area do nothing.
     */
    private KeHuZhongXinListenr bottomCellListener;

    public KehuBottomAdapter(Context context) {
        mContxt = context;
    }

    public void setBottomCellListener(KeHuZhongXinListenr bottomCellListener) {
        this.bottomCellListener = bottomCellListener;
    }

    /**
     * A null list is accepted and produces zero rows through getCount.
     */
    public void setDataBeanList(List<CslatesResponse.DataBean.DynamicsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BottomViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(mContxt, R.layout.kehuzhongxin_bottom, null);
            viewHolder = new BottomViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BottomViewHolder) convertView.getTag();
        }

        // dataBeanList is non-null here because getView only runs for positions below a positive
        // getCount. The bean is final so the click listener below can capture it.
        final CslatesResponse.DataBean.DynamicsBean dynamicsBean = dataBeanList.get(position);
        // The circle color is cached per phone number, so the same contact keeps one color across
        // rows and across runs. A random color is chosen only when nothing is cached yet. The
        // "color" prefix keeps it apart from the name CallUtils caches under the bare number.
        String circleColor = SPUtils.getCache(mContxt, "color" + dynamicsBean.getPhoneNumber(), "");
        if (TextUtils.isEmpty(circleColor)) {
            circleColor = CircleTextImageUtil.getRandomColor();
        }
        // Without a picture URL the row falls back to a text circle built from the user name in
        // the cached or newly chosen color. Both avatar views get their visibility set in each
        // branch because a recycled row may have shown the other one.
        if (TextUtils.isEmpty(dynamicsBean.getCustomerPicUrl())) {
            viewHolder.mIvIcon.setVisibility(View.GONE);
            viewHolder.mIvIconNull.setVisibility(View.VISIBLE);
            viewHolder.mIvIconNull.setColor4CircleColor(circleColor);
            viewHolder.mIvIconNull.setText4CircleImage(dynamicsBean.getUserName());

            // 把颜色存入
            SPUtils.putCache(mContxt, "color" + dynamicsBean.getPhoneNumber(), circleColor);
        } else {
            viewHolder.mIvIcon.setVisibility(View.VISIBLE);
            viewHolder.mIvIconNull.setVisibility(View.GONE);
            // Glide loads the URL cropped to a circle and shows ic_head until the image arrives.
            // On this path no color is written to the cache.
            Glide.with(mContxt)
                    .load(dynamicsBean.getCustomerPicUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_head))
                    .into(viewHolder.mIvIcon);

        }

        viewHolder.mTvName.setText(dynamicsBean.getUserName());
        // Null parts become empty strings, so "null" never shows. For example, company "A" with a
        // null position gives "A " with a trailing space. When both parts are empty, a fixed
        // placeholder label is shown instead.
        if (TextUtils.isEmpty(dynamicsBean.getUserCompany()) && TextUtils.isEmpty(dynamicsBean.getUserPosition())) {
            viewHolder.mTvPosition.setText("暂无");
        } else {
            viewHolder.mTvPosition.setText((dynamicsBean.getUserCompany() == null ? "" : dynamicsBean.getUserCompany())
                    + " " + (dynamicsBean.getUserPosition() == null ? "" : dynamicsBean.getUserPosition()));
        }
        // The level tag is hidden when the level is empty and is shown with its text otherwise.
        if (TextUtils.isEmpty(dynamicsBean.getUserLevel())) {
            viewHolder.mTvType.setVisibility(View.GONE);
        } else {
            viewHolder.mTvType.setVisibility(View.VISIBLE);
            viewHolder.mTvType.setText(dynamicsBean.getUserLevel());
        }

        viewHolder.mTvContent.setText(dynamicsBean.getContent());
        // The same opStart value is formatted by DateUtils for the time field.
        viewHolder.mTvShijian.setText(DateUtils.getMMDDHourMinString(dynamicsBean.getOpStart()));

        // Ids 1 to 4 map to fixed source labels. Any other id clears the text, so a recycled view
        // does not keep what it last showed.
        if (dynamicsBean.getSystemId() == 1) {
            viewHolder.mTvFrom.setText("来自天九云");
        } else if (dynamicsBean.getSystemId() == 2) {
            viewHolder.mTvFrom.setText("来自儒商大学");
        } else if (dynamicsBean.getSystemId() == 3) {
            viewHolder.mTvFrom.setText("来自中间库");
        } else if (dynamicsBean.getSystemId() == 4) {
            viewHolder.mTvFrom.setText("来自候鸟手机");
        } else {
            viewHolder.mTvFrom.setText("");
        }
        viewHolder.mTvShouji.setText(dynamicsBean.getDeviceInfo());
        // With no location, the icon is hidden and the text is cleared so a recycled row does not
        // keep an older location.
        if (TextUtils.isEmpty(dynamicsBean.getDeviceInfoLocation())) {
            viewHolder.mIvLocation.setVisibility(View.GONE);
            viewHolder.mTvLocation.setText("");
        } else {
            viewHolder.mIvLocation.setVisibility(View.VISIBLE);
            viewHolder.mTvLocation.setText(dynamicsBean.getDeviceInfoLocation());
        }

        // A new listener is attached on every bind and replaces the previous one. As a result, the
        // bean and position it captures always match the row currently shown.
        viewHolder.mRlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomCellListener != null) {
                    // The listener receives the bound entry and its adapter position.
                    bottomCellListener.onItemKehuHeadCellListener(dynamicsBean, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView looks them up only once per inflated row.
     */
    class BottomViewHolder {

        CircleImageView mIvIcon;

        LLMediumTextView mTvName;

        TextView mTvPosition;

        TextView mTvType;

        VerScroListView mKehuListCell;

        RelativeLayout mRlTop;

        CircleTextImage mIvIconNull;

        TextView mTvContent;

        TextView mTvShijian;

        TextView mTvFrom;

        TextView mTvShouji;

        TextView mTvLocation;

        ImageView mIvLocation;

        /**
         * The ids must exist in kehuzhongxin_bottom, or the matching fields stay null and binding
         * them fails.
         */
        BottomViewHolder(View view) {
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvName = view.findViewById(R.id.tv_name);
            mTvPosition = view.findViewById(R.id.tv_position);
            mTvType = view.findViewById(R.id.tv_type);
            mKehuListCell = view.findViewById(R.id.kehu_list_cell);
            mRlTop = view.findViewById(R.id.rl_top);
            mIvIconNull = view.findViewById(R.id.iv_icon_null);

            mTvContent = view.findViewById(R.id.tv_content);
            mTvShijian = view.findViewById(R.id.tv_shijian);
            mTvFrom = view.findViewById(R.id.tv_from);
            mTvShouji = view.findViewById(R.id.tv_shouji);
            mTvLocation = view.findViewById(R.id.tv_location);
            mIvLocation = (ImageView) view.findViewById(R.id.iv_location);
        }
    }
}
