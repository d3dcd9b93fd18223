/*
 * Binds a list of push messages to ListView rows and decides for each row whether its tap area is
 * shown and which listener handles taps. Data arrives through setPage; getView reuses row views
 * through a view holder kept in the tag, fills time, title, date and text, then picks
 * CustomerClickListener or TaskClickListener from two RequestConfig flags, the message's send time
 * and its push type. Both listeners call back into this adapter for its context, and
 * CustomerClickListener also uses pushHomeCusActivity.
 */
package com.teldeto.enterprisep.newitem.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.widget.VerScroListView;
import com.teldeto.enterprisep.model.bean.MessageResponse;
import com.teldeto.enterprisep.newitem.home.HomeCusActivity;
import com.teldeto.enterprisep.newitem.tools.UIAppManager;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.List;

public class MessAgeAdapter extends BaseAdapter {

    /**
     * Inflates rows and, cast to Activity, starts every screen, so it must be an Activity or each
     * tap that opens a screen throws ClassCastException.
     */
    final Context mContext;

    public MessAgeAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Held as given, not copied; null counts as an empty list.
     */
    List<MessageResponse.DataBean.PageBean> page;

    public void setPage(List<MessageResponse.DataBean.PageBean> page) {
        this.page = page;
        // Makes the ListView ask for its rows again, so a new list shows at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return page == null ? 0 : page.size();
    }

    @Override
    public Object getItem(int position) {
        // getView reads rows from page directly, so the item and id lookups return fixed
        // placeholders, null and 0, for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        MessageViewHolder viewHolder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only once per
        // inflated row.
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.home_message_adapter_cell, null);
            viewHolder = new MessageViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) convertView.getTag();
        }
        final MessageResponse.DataBean.PageBean pageBean = page.get(position);
        viewHolder.mTvTime.setText(DateUtils.getFormatHHMMSS(pageBean.getMessageSendTime()));
        viewHolder.mIvIcon.setImageResource(R.mipmap.home_ms_xitong);
        viewHolder.mTvBiaoti.setText(pageBean.getMainTitle());
        viewHolder.mTvShijian.setText(DateUtils.getFormatMonthDay(pageBean.getMessageSendTime()));
        viewHolder.mTvContext.setText(pageBean.getAlert());

        // One Bundle per binding, handed to the listener and filled only when the row is tapped.
        Bundle bundle = new Bundle();
        boolean isAF;
        // A message whose parsed send time is below this fixed constant sets isAF, which sends it
        // to TaskClickListener whatever the flags say.
        if (DateUtils.StringTOLong(pageBean.getMessageSendTime()) < 1658916955000L) {
            isAF = true;
        } else {
            isAF = false;
        }

        // CustomerClickListener is used only when isNshBank is false, the message is not isAF and
        // isNewTask is true; in that case alone delete_user and change_user_to_other join the six
        // tappable types, and elsewhere their tap area is hidden.
        if (!RequestConfig.isNshBank && !isAF) {
            if (RequestConfig.isNewTask) {//新版本

                if ("getTask".equals(pageBean.getPushType()) ||
                        "orderTask".equals(pageBean.getPushType()) ||
                        "cloudTask".equals(pageBean.getPushType()) ||
                        "msgTask".equals(pageBean.getPushType()) ||
                        "change_user_to_me".equals(pageBean.getPushType()) ||
                        "sale_comment".equals(pageBean.getPushType()) ||
                        "delete_user".equals(pageBean.getPushType()) ||
                        "change_user_to_other".equals(pageBean.getPushType())) {
                    viewHolder.mLlXiaoshou.setVisibility(View.VISIBLE);
                    viewHolder.mLlXiaoshou.setOnClickListener(new CustomerClickListener(this, pageBean, bundle));
                } else {
                    // Visibility and listener are set on every bind because a recycled row may
                    // still carry the previous message's state.
                    viewHolder.mLlXiaoshou.setVisibility(View.GONE);
                }
            } else {//旧版本
                if ("getTask".equals(pageBean.getPushType()) ||
                        "orderTask".equals(pageBean.getPushType()) ||
                        "cloudTask".equals(pageBean.getPushType()) ||
                        "msgTask".equals(pageBean.getPushType()) ||
                        "change_user_to_me".equals(pageBean.getPushType()) ||
                        "sale_comment".equals(pageBean.getPushType())) {
                    viewHolder.mLlXiaoshou.setVisibility(View.VISIBLE);
                    viewHolder.mLlXiaoshou.setOnClickListener(new TaskClickListener(this, pageBean, bundle));
                } else {
                    viewHolder.mLlXiaoshou.setVisibility(View.GONE);
                }

            }


        } else {
            if ("getTask".equals(pageBean.getPushType()) ||
                    "orderTask".equals(pageBean.getPushType()) ||
                    "cloudTask".equals(pageBean.getPushType()) ||
                    "msgTask".equals(pageBean.getPushType()) ||
                    "change_user_to_me".equals(pageBean.getPushType()) ||
                    "sale_comment".equals(pageBean.getPushType())) {
                viewHolder.mLlXiaoshou.setVisibility(View.VISIBLE);
                viewHolder.mLlXiaoshou.setOnClickListener(new TaskClickListener(this, pageBean, bundle));
            } else {
                viewHolder.mLlXiaoshou.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * CustomerClickListener calls this to open the customer list. Only non-empty strings are
     * stored, so a missing value shows up as an absent key, while followUpForYourself is always
     * written; keys already set, such as title or gonghaiId, stay in the bundle.
     */
    final void pushHomeCusActivity(Bundle bundle, MessageResponse.DataBean.PageBean pageBean) {
        if (!TextUtils.isEmpty(pageBean.getId())) {
            bundle.putString("messageId", pageBean.getId());
        }
        if (!TextUtils.isEmpty(pageBean.getOperationCount())) {
            bundle.putString("operationCount", pageBean.getOperationCount());
        }
        if (!TextUtils.isEmpty(pageBean.getCusId())) {
            bundle.putString("cusId", pageBean.getCusId());
        }
        if (!TextUtils.isEmpty(pageBean.getCellPhone())) {
            bundle.putString("cellPhone", pageBean.getCellPhone());
        }
        bundle.putBoolean("followUpForYourself", pageBean.isFollowUpForYourself());
        UIAppManager.start((Activity) mContext, HomeCusActivity.class, bundle);
    }

    class MessageViewHolder {
        TextView mTvTime;
        VerScroListView mLvDanmes;
        ImageView mIvIcon;
        LLMediumTextView mTvBiaoti;
        TextView mTvShijian;
        RelativeLayout mLlXiaoshou;
        TextView mTvContext;

        MessageViewHolder(View view) {
            mTvTime = view.findViewById(R.id.tv_time);
            mLvDanmes = view.findViewById(R.id.lv_danmes);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTvBiaoti = view.findViewById(R.id.tv_biaoti);
            mTvShijian = view.findViewById(R.id.tv_shijian);
            mLlXiaoshou = view.findViewById(R.id.ll_xiaoshou);
            mTvContext = view.findViewById(R.id.tv_context);
        }
    }
}
