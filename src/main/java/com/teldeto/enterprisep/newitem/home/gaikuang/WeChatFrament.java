/*
 * WeChat statistics card. It styles the shared card in green with WeChat labels. Each time it
 * becomes visible, it fetches friend, group and moment counts and shows each total with today's
 * increment.
 */
package com.teldeto.enterprisep.newitem.home.gaikuang;

import android.graphics.Color;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeWechatRes;

import java.util.HashMap;
import java.util.Map;

public class WeChatFrament extends HomeBaseFrgament {

    @Override
    public void initData() {
        super.initData();
        // Runs from the base onResume, after holder has been built.
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_four);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_four);
        holder.mTvTitle.setTextColor(Color.parseColor("#00BF40"));
        holder.mTvKehuTitle.setText("微信好友总量");
        holder.mTvYixiangTitle.setText("微信群总量");
        holder.mTvMingqueTitle.setText("微信沟通数量");
    }

    /**
     * Unlike the customer card, values are never abbreviated. Each increment gets a "+" prefix: a
     * todayFriendCount of 3 shows as "+3".
     */
    public void setShuJuData(HomeWechatRes.DataBean data) {
        holder.mTvCusount.setText(""+data.getTotalFriendCount());
        holder.mTvCount.setText("+" + data.getTodayFriendCount());
        holder.mTvYxusount.setText("" + data.getTotalGroupCount());
        holder.mTvYxiang.setText("+" + data.getTodayGroupCount());
        holder.mTvWmqusount.setText("" + data.getTotalSendMomentCount());
        holder.mTvWeiming.setText("+" + data.getTodaySendMomentCount());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A new request is sent on every visibility change; the last response to arrive decides
        // what is shown.
        getWeChatCount();
    }

    //微信
    private void getWeChatCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("ymd", DateUtils.getCurrentYMDTime());
        param.put("readCache", true);
        IRequest.post(getActivity(), RequestPathConfig.GETWECHATSTATISTICS, param).execute(new RequestListener() {
            // Failures leave the card unchanged.
            @Override
            public void onError(String info) {
            }


            @Override
            public void onSuccess(String info) {
                HomeWechatRes homeWechatRes = GsonUtils.object(info, HomeWechatRes.class);
                // Binding happens only on a success flag with non-null data.
                if (homeWechatRes.isSuccess() && homeWechatRes.getData() != null) {
                    setShuJuData(homeWechatRes.getData());
                }
            }
        });
    }

}
