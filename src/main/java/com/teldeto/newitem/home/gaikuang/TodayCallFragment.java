/*
 * Call-count card. On each resume it sets its theme and three labels, then posts today's date to
 * callCountStatistics. A successful response fills the incoming count, the outgoing count and the
 * answer rate. Errors are ignored.
 */
package com.teldeto.newitem.home.gaikuang;

import android.graphics.Color;
import android.view.View;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.HomeCallCountRes;

import java.util.HashMap;
import java.util.Map;

public class TodayCallFragment extends HomeBaseFrgament {
    @Override
    public void initData() {
        super.initData();
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_three);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_three);
        holder.mTvTitle.setTextColor(Color.parseColor("#FFBF00"));
        holder.mTvKehuTitle.setText("呼入电话量");
        holder.mTvYixiangTitle.setText("呼出电话量");
        holder.mTvMingqueTitle.setText("呼出电话接通率");
        getCallCount();
    }

    private void getCallCount() {
        Map<String, Object> map = new HashMap<>();
        map.put("ymd", DateUtils.getCurrentYMDTime());
        map.put("readCache", true);
        IRequest.post(getActivity(), "/teldetoCellPhone/statistics/callCountStatistics", map).execute(new RequestListener() {
            @Override
            public void onSuccess(String msg) {
                HomeCallCountRes res = GsonUtils.object(msg, HomeCallCountRes.class);
                // Only a response flagged successful with non-null data updates the card.
                if (res.isSuccess() && res.getData() != null) {
                    setDataShuju(res.getData());
                }
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void setDataShuju(HomeCallCountRes.DataBean data){
        holder.mTvCusount.setText(""+data.getCallInCount());
        holder.mTvYxusount.setText(""+data.getCallOutCount());
        try{
            // The answer rate arrives as a fraction and is truncated to a whole percent: 0.456
            // gives (int)45.6 = 45, shown as "45%". A value that fails to parse is caught, and the
            // previous text stays.
            float percent=Float.parseFloat(data.getAnswerPercent());
            holder.mTvWmqusount.setText((int)(percent*100)+"%");
        }catch (Exception e){

        }
        // This card has no per-day increments, so all three increment views are hidden.
        holder.mTvCount.setVisibility(View.GONE);
        holder.mTvYxiang.setVisibility(View.GONE);
        holder.mTvWeiming.setVisibility(View.GONE);
    }

}
