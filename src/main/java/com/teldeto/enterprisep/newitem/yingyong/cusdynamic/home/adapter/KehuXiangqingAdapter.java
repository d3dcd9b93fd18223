/*
 * Shows a RecyclerView timeline of customer dynamics; setDynamicsBeans swaps in a list and
 * refreshes the whole view. onBindViewHolder compares the label DateUtils.getYuFenDate makes from
 * each entry's opStart with the previous entry's label. Only the first row of a run with equal
 * labels shows the header, icon and first line; later rows in the run show the second line
 * instead. Below the header, each row shows content, hour and minute, a source label, device info
 * and location.
 */
package com.teldeto.enterprisep.newitem.yingyong.cusdynamic.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.response.CusPerMsResponse;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class KehuXiangqingAdapter extends RecyclerView.Adapter<KehuXiangqingAdapter.KeHuXiangQingViewHolder> {

    private final Context mContext;

    /**
     * Held by reference and read by position at bind time, so positions must match the list the
     * adapter last saw.
     */
    private List<CusPerMsResponse.DataBean.DynamicsBean> dynamicsBeans;

    public KehuXiangqingAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDynamicsBeans(List<CusPerMsResponse.DataBean.DynamicsBean> dynamicsBeans) {
        this.dynamicsBeans = dynamicsBeans;
        notifyDataSetChanged();
    }

    @Override
    public KeHuXiangQingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the cell root are not applied against the
        // RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.kehudongtai_xiangqing_cell, null);
        return new KeHuXiangQingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(KeHuXiangQingViewHolder holder, int position) {
        // The list is non-null here because binding only happens for positions below a positive
        // getItemCount.
        CusPerMsResponse.DataBean.DynamicsBean dynamicsBean = dynamicsBeans.get(position);
        // Worked example: labels X, X, Y at positions 0, 1, 2. Row 0 has no predecessor and shows
        // the header. Row 1 equals row 0 and hides it, and row 2 differs and shows it. Equal
        // labels therefore need to be adjacent in the list, or the same label heads several
        // groups.
        if ((position - 1) >= 0) {
            CusPerMsResponse.DataBean.DynamicsBean topDynamicsBean = dynamicsBeans.get(position - 1);
            if (DateUtils.getYuFenDate(topDynamicsBean.getOpStart()).equals(DateUtils.getYuFenDate(dynamicsBean.getOpStart()))) {
                holder.mLLshijian.setVisibility(View.GONE);
                holder.mLineView.setVisibility(View.GONE);
                holder.mIvIcon.setVisibility(View.GONE);
                holder.mLineView1.setVisibility(View.VISIBLE);
            } else {
                holder.mLLshijian.setVisibility(View.VISIBLE);
                holder.mIvIcon.setVisibility(View.VISIBLE);
                holder.mLineView.setVisibility(View.VISIBLE);
                holder.mLineView1.setVisibility(View.GONE);
            }
        } else {
            // The first row always starts a group, so its header, icon and first line are visible.
            holder.mLLshijian.setVisibility(View.VISIBLE);
            holder.mIvIcon.setVisibility(View.VISIBLE);
            holder.mLineView.setVisibility(View.VISIBLE);
            holder.mLineView1.setVisibility(View.GONE);
        }
        // When the label equals the "today" string, that label is itself the header text and the
        // month view is hidden. Otherwise the header shows the day string, and the month view
        // shows the month number followed by a month suffix.
        if (DateUtils.getYuFenDate(dynamicsBean.getOpStart()).equals(("今天"))) {
            holder.mTvTime.setText(DateUtils.getYuFenDate(dynamicsBean.getOpStart()));
            holder.mTvyuefen.setVisibility(View.GONE);
            // The icon image is swapped on every bind, so a recycled holder never keeps the other
            // image.
            holder.mIvIcon.setImageResource(R.mipmap.kehuzhonxin_leibiaoblue);
        } else {
            holder.mTvyuefen.setVisibility(View.VISIBLE);
            holder.mIvIcon.setImageResource(R.mipmap.kehuzhongxin_libeiaohui);
            holder.mTvTime.setText(DateUtils.getDayString(dynamicsBean.getOpStart()));
            holder.mTvyuefen.setText(DateUtils.getMonthDate(dynamicsBean.getOpStart()) + "月");
        }


        String content = dynamicsBean.getContent();
        holder.mTvContent.setText(content);
        // The time under the content comes from the same opStart, formatted by DateUtils.
        holder.mTvShijian.setText(DateUtils.getHourMinString(dynamicsBean.getOpStart()));
        // Ids 1 to 4 map to fixed source labels. Other ids show no source label.
        if (dynamicsBean.getSystemId() == 1) {
            holder.mTvFrom.setText("来自天九云");
        } else if (dynamicsBean.getSystemId() == 2) {
            holder.mTvFrom.setText("来自儒商大学");
        } else if (dynamicsBean.getSystemId() == 3) {
            holder.mTvFrom.setText("来自中间库");
        } else if (dynamicsBean.getSystemId() == 4) {
            holder.mTvFrom.setText("来自候鸟手机");
        } else {
            holder.mTvFrom.setText("");
        }
        holder.mTvShouji.setText(dynamicsBean.getDeviceInfo());
        // With no location, the icon is hidden and the text is cleared so a recycled holder keeps
        // nothing from its previous row.
        if (TextUtils.isEmpty(dynamicsBean.getDeviceInfoLocation())) {
            holder.mIvLocation.setVisibility(View.GONE);
            holder.mTvLocation.setText("");
        } else {
            holder.mIvLocation.setVisibility(View.VISIBLE);
            holder.mTvLocation.setText(dynamicsBean.getDeviceInfoLocation());
        }
    }

    @Override
    public int getItemCount() {
        // Gives zero until a list is set, so onBindViewHolder is never called on a null list.
        return dynamicsBeans == null ? 0 : dynamicsBeans.size();
    }

    /**
     * mLineView and mLineView1 are the two connector lines that the grouping switches between: the
     * first goes with a visible header, the second with a hidden one.
     */
    class KeHuXiangQingViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLLshijian;

        LLMediumTextView mTvTime;

        TextView mTvyuefen;

        ImageView mIvIcon;

        VerScroListView mLvBiaoqian;

        View mLineView;

        View mLineView1;

        LinearLayout mllbottom;

        TextView mTvContent;

        TextView mTvShijian;

        TextView mTvFrom;

        TextView mTvShouji;

        TextView mTvLocation;

        ImageView mIvLocation;

        KeHuXiangQingViewHolder(View inflate) {
            super(inflate);
            mLLshijian = (LinearLayout) inflate.findViewById(R.id.ll_shijian);
            mTvTime = inflate.findViewById(R.id.tv_time);
            mTvyuefen = inflate.findViewById(R.id.tv_yuefen);
            mIvIcon = inflate.findViewById(R.id.iv_icon);
            mLvBiaoqian = inflate.findViewById(R.id.lv_biaoqian);
            mLineView = inflate.findViewById(R.id.line_view);
            mLineView1 = inflate.findViewById(R.id.line1_view);
            mllbottom = inflate.findViewById(R.id.ll_bottom);
            mTvContent = inflate.findViewById(R.id.tv_content);
            mTvShijian = inflate.findViewById(R.id.tv_shijian);
            mTvFrom = inflate.findViewById(R.id.tv_from);
            mTvShouji = inflate.findViewById(R.id.tv_shouji);
            mTvLocation = inflate.findViewById(R.id.tv_location);
            mIvLocation = inflate.findViewById(R.id.iv_location);
        }
    }

}
