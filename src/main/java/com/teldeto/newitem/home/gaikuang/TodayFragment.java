/*
 * Contact-count card. On each resume it sets its theme and labels, and shows or hides its
 * right-hand metric depending on PhoneUtil.showStaticsWeChat. It then posts today's date to
 * connectCountStatistics and fills three totals from a successful response. Errors are ignored.
 */
package com.teldeto.newitem.home.gaikuang;

import android.graphics.Color;
import android.view.View;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.common.utils.PhoneUtil;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.HomeTodayCountRes;

import java.util.HashMap;
import java.util.Map;

public class TodayFragment extends HomeBaseFrgament {
    @Override
    public void initData() {
        super.initData();
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_two);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_two);
        holder.mTvTitle.setTextColor(Color.parseColor("#FF4857"));
        holder.mTvKehuTitle.setText("联系客户量");
        holder.mTvYixiangTitle.setText("电话沟通客户量");
        holder.mTvMingqueTitle.setText("微信沟通量");
        // INVISIBLE rather than GONE keeps the right-hand slot's space, so the other two metrics
        // stay in place when it is hidden.
        if(PhoneUtil.showStaticsWeChat()){
            holder.mLlRight.setVisibility(View.VISIBLE);
        }else{
            holder.mLlRight.setVisibility(View.INVISIBLE);
        }
        getConnectCount();
    }

    private void getConnectCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("ymd", DateUtils.getCurrentYMDTime());
        map.put("readCache", true);
        IRequest.post(getActivity(),  "/teldetoCellPhone/statistics/connectCountStatistics",map).execute(new RequestListener() {
            @Override
            public void onSuccess(String msg) {
                HomeTodayCountRes res = GsonUtils.object(msg, HomeTodayCountRes.class);
                // Only a response flagged successful with non-null data updates the card.
                if (res.isSuccess() && res.getData() != null) {
                    setShujuData(res.getData());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void setShujuData(HomeTodayCountRes.DataBean data){
        // The numbers are printed with no abbreviation, and the increment views are hidden because
        // this card has only totals.
        holder.mTvCusount.setText(""+data.getConCount());
        holder.mTvYxusount.setText(""+data.getConCallCount());
        holder.mTvWmqusount.setText(""+data.getConWechatCount());
        holder.mTvCount.setVisibility(View.GONE);
        holder.mTvYxiang.setVisibility(View.GONE);
        holder.mTvWeiming.setVisibility(View.GONE);
    }

}
