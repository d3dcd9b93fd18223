/*
 * WeChat card. On each resume it sets its theme and three labels, then posts today's date to
 * getWechatStatistics. A successful response fills three totals and their daily increments. Errors
 * are ignored, so earlier values stay visible.
 */
package com.teldeto.newitem.home.gaikuang;

import android.graphics.Color;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.HomeWechatRes;

import java.util.HashMap;
import java.util.Map;

public class WeChatFrament extends HomeBaseFrgament {

    @Override
    public void initData() {
        super.initData();
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_four);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_four);
        holder.mTvTitle.setTextColor(Color.parseColor("#00BF40"));
        holder.mTvKehuTitle.setText("微信好友总量");
        holder.mTvYixiangTitle.setText("微信群总量");
        holder.mTvMingqueTitle.setText("微信沟通数量");

        getWeChatCount();
    }

    private void getWeChatCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("ymd", DateUtils.getCurrentYMDTime());
        map.put("readCache", true);
        IRequest.post(getActivity(),  "/teldetoCellPhone/wechat/getWechatStatistics",map).execute(new RequestListener() {
            @Override
            public void onSuccess(String msg) {
                HomeWechatRes res = GsonUtils.object(msg, HomeWechatRes.class);
                // Only a response flagged successful with non-null data updates the card.
                if (res.isSuccess() && res.getData() != null) {
                    setShuJuData(res.getData());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void setShuJuData(HomeWechatRes.DataBean data){
        // Each metric pairs an unprefixed total with today's increment prefixed by a plus sign.
        // Unlike the customer card, no 万 abbreviation is applied.
        holder.mTvCusount.setText(""+data.getTotalFriendCount());
        holder.mTvCount.setText("+"+data.getTodayFriendCount());
        holder.mTvYxusount.setText(""+data.getTotalGroupCount());
        holder.mTvYxiang.setText("+"+data.getTodayGroupCount());
        holder.mTvWmqusount.setText(""+data.getTotalSendMomentCount());
        holder.mTvWeiming.setText("+"+data.getTodaySendMomentCount());
    }

}
