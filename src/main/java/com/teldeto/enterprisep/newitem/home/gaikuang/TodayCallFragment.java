/*
 * Today's call statistics card. It styles the shared card in yellow with call labels and fetches
 * call counts each time it becomes visible. It shows the inbound count, the outbound count and the
 * answer rate as a whole percentage, and hides the three increment views.
 */
package com.teldeto.enterprisep.newitem.home.gaikuang;

import android.graphics.Color;
import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeCallCountRes;

import java.util.HashMap;
import java.util.Map;

/**
 * @title: 今日电话
 */
public class TodayCallFragment extends HomeBaseFrgament {

    @Override
    public void initData() {
        super.initData();
        // Applied on each resume via the base initData hook.
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_three);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_three);
        holder.mTvTitle.setTextColor(Color.parseColor("#FFBF00"));
        holder.mTvKehuTitle.setText("呼入电话量");
        holder.mTvYixiangTitle.setText("呼出电话量");
        holder.mTvMingqueTitle.setText("呼出电话接通率");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-fetched each time the fragment becomes visible.
        getCallCount();
    }

    //电话
    private void getCallCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("ymd", DateUtils.getCurrentYMDTime());
        param.put("readCache", true);
        IRequest.post(getActivity(), RequestPathConfig.CALLCOUNTSTATISTICS, param).execute(new RequestListener() {
            @Override
            public void onError(String info) {
            }

            @Override
            public void onSuccess(String info) {
                HomeCallCountRes homeCallCountRes = GsonUtils.object(info, HomeCallCountRes.class);
                // The card is updated only on a success flag with non-null data.
                if (homeCallCountRes.isSuccess() && homeCallCountRes.getData() != null) {
                    setDataShuju(homeCallCountRes.getData());
                }
            }
        });
    }

    public void setDataShuju(HomeCallCountRes.DataBean data) {
        holder.mTvCusount.setText("" + data.getCallInCount());
        holder.mTvYxusount.setText("" + data.getCallOutCount());
        try {
            // The rate arrives as a string fraction and is scaled by 100, then truncated by the
            // int cast: "0.456" becomes 45.6, then 45, then "45%".
            float answerPercent = Float.parseFloat(data.getAnswerPercent());
            // A parse failure is swallowed, including a null string, for which Float.parseFloat
            // throws NullPointerException. In that case the answer-rate text keeps its previous
            // value.
            holder.mTvWmqusount.setText(((int) (answerPercent * 100)) + "" + "%");
        } catch (Exception e) {
        }
        // GONE removes the increment views from the layout entirely. Nothing here makes them
        // visible again.
        holder.mTvCount.setVisibility(View.GONE);
        holder.mTvYxiang.setVisibility(View.GONE);
        holder.mTvWeiming.setVisibility(View.GONE);
    }

}
