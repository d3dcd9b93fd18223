/*
 * Supplies message rows from a list of PageBean items. Each row shows the send time in two
 * formats, a fixed icon, the main title and the alert. The item's pushType string is mapped to a
 * code. Known types make the mLlXiaoshou area visible and clickable, and a click opens the screen
 * chosen by that same pushType; any other type hides the area. The click handler casts the
 * adapter's Context to Activity, so the adapter must be built with an Activity.
 */
package com.teldeto.newitem.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.widget.VerScroListView;
import com.teldeto.model.bean.MessageResponse;
import com.teldeto.module.activity.customer.CustomerBespokeActivity;
import com.teldeto.module.activity.task.TaskActivity;
import com.teldeto.module.activity.task.TaskCloudPinActivity;
import com.teldeto.newitem.tongxunlu.qiri.QiriNewActivity;
import com.teldeto.newitem.tools.UIAppManager;
import com.teldeto.newitem.widget.LLMediumTextView;
import com.teldeto.newitem.yingyong.sellcircle.activity.LLNotifitActivity;

import java.util.List;

public class MessAgeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setPage is called; getCount reports 0 rows while it is null.
     */
    List<MessageResponse.DataBean.PageBean> page;

    public MessAgeAdapter(Context context) {
        this.mContext = context;
    }

    public void setPage(List<MessageResponse.DataBean.PageBean> page) {
        this.page = page;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == this.page ? 0 : this.page.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        if (null == convertView) {
            convertView = View.inflate(this.mContext, R.layout.home_message_adapter_cell, null);
            holder = new MessageViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (MessageViewHolder) convertView.getTag();

        final MessageResponse.DataBean.PageBean pageBean = page.get(position);
        // The same send time is formatted twice by DateUtils: as hours, minutes and seconds into
        // mTvTime, and as month and day into mTvShijian.
        holder.mTvTime.setText(DateUtils.getFormatHHMMSS(pageBean
                .getMessageSendTime()));
        holder.mIvIcon.setImageResource(R.mipmap.home_ms_xitong);
        holder.mTvBiaoti.setText(pageBean.getMainTitle());
        holder.mTvShijian.setText(DateUtils.getFormatMonthDay(pageBean
                .getMessageSendTime()));
        holder.mTvContext.setText(pageBean.getAlert());

        // Created once per bind and captured by the click listener. Each click puts its keys into
        // this same Bundle again, overwriting earlier values for the same key.
        final Bundle args = new Bundle();
        // pushType	推送类型（getTask：领取计划 orderTask：订单任务待办 cloudTask：云检任务待办 msgTask：手机终端任务待办）
        // change_user_to_me 切日
        int pushTypeCode = -1;
        switch (pageBean.getPushType()) {
            case "getTask":
                pushTypeCode = 0;
                break;
            case "orderTask":
                pushTypeCode = 1;
                break;
            case "cloudTask":
                pushTypeCode = 2;
                break;
            case "msgTask":
                pushTypeCode = 3;
                break;
            case "change_user_to_me":
                pushTypeCode = 4;
                break;
            case "sale_comment":
                pushTypeCode = 5;
                break;
            default:
                break;
        }
        // Codes 0 to 5 are exactly the recognised types. Visibility is set in both branches
        // because recycled rows may carry the previous item's state.
        if (pushTypeCode == 0 || pushTypeCode == 1 || pushTypeCode == 2 || pushTypeCode == 3 || pushTypeCode == 4 || pushTypeCode == 5) {
            holder.mLlXiaoshou.setVisibility(View.VISIBLE);
            // A fresh listener replaces the old one on each bind, so a recycled row always opens
            // the target for its current item.
            holder.mLlXiaoshou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For getTask, the click does nothing when MoreCustomerFieldMap is null.
                    // Otherwise the task id is passed as planKey and the task name as title.
                    if (pageBean.getPushType().equals("getTask")) { //待前往计划页面
                        MessageResponse.DataBean.PageBean.MoreCustomerFieldMapBean bean = pageBean.getMoreCustomerFieldMap();
                        if (bean != null) {
                            String planKey = bean.getTaskId();
                            String btitle = bean.getTaskName();
                            args.putString("planKey", planKey);
                            args.putString("title", btitle);
                            UIAppManager.start((Activity) mContext, TaskActivity.class, args);
                        }
                    }
                    // Opens its screen without extras.
                    if (pageBean.getPushType().equals("orderTask")) {
                        UIAppManager.start((Activity) mContext, CustomerBespokeActivity.class);
                    }
                    // cloudTask and msgTask open the same activity and differ only in the "type"
                    // extra, 2 versus 1.
                    if (pageBean.getPushType().equals("cloudTask")) {
                        args.putInt("type", 2);
                        UIAppManager.start((Activity) mContext, TaskCloudPinActivity.class, args);
                    }
                    if (pageBean.getPushType().equals("msgTask")) {
                        args.putInt("type", 1);
                        UIAppManager.start((Activity) mContext, TaskCloudPinActivity.class, args);
                    }
                    //change_user_to_me 切日
                    if (pageBean.getPushType().equals("change_user_to_me")) { //入口进入切日页面
                        UIAppManager.start((Activity) mContext, QiriNewActivity.class);
                    }
                    // Uses its own new Bundle with isComment set to "1" instead of the shared
                    // args.
                    if (pageBean.getPushType().equals("sale_comment")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("isComment", "1");
                        UIAppManager.start((Activity) mContext, LLNotifitActivity.class, bundle);
                    }
                }
            });
        } else {
            holder.mLlXiaoshou.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the cell's child views, looked up once when the cell is inflated.
     */
    class MessageViewHolder {
        TextView mTvTime;
        VerScroListView mLvDanmes;
        ImageView mIvIcon;
        LLMediumTextView mTvBiaoti;
        TextView mTvShijian;
        RelativeLayout mLlXiaoshou;
        TextView mTvContext;

        MessageViewHolder(View view) {
            this.mTvTime = (TextView) view.findViewById(R.id.tv_time);
            this.mLvDanmes = (VerScroListView) view.findViewById(R.id.lv_danmes);
            this.mIvIcon = (ImageView) view.findViewById(R.id.iv_icon);
            this.mTvBiaoti = (LLMediumTextView) view.findViewById(R.id.tv_biaoti);
            this.mTvShijian = (TextView) view.findViewById(R.id.tv_shijian);
            this.mLlXiaoshou = (RelativeLayout) view.findViewById(R.id.ll_xiaoshou);
            this.mTvContext = (TextView) view.findViewById(R.id.tv_context);
        }
    }
}
