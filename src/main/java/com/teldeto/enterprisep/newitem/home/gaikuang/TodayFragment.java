/*
 * Today's contact card. It styles the shared card in red with contact labels. The ll_right group
 * is shown or hidden by PhoneUtil.showStaticsWeChat(). Each time the card becomes visible, it
 * fetches connection counts and shows three totals, hiding the increment views.
 */
package com.teldeto.enterprisep.newitem.home.gaikuang;

import android.graphics.Color;
import android.view.View;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.common.utils.PhoneUtil;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeTodayCountRes;

import java.util.HashMap;
import java.util.Map;

public class TodayFragment extends HomeBaseFrgament {
    @Override
    public void initData() {
        super.initData();
        // Styling runs from the base onResume, so it is reapplied each time the fragment resumes.
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_two);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_two);
        holder.mTvTitle.setTextColor(Color.parseColor("#FF4857"));
        holder.mTvKehuTitle.setText("联系客户量");
        holder.mTvYixiangTitle.setText("电话沟通客户量");
        holder.mTvMingqueTitle.setText("微信沟通量");
        // INVISIBLE rather than GONE keeps the group's space, so the other groups do not shift
        // when it is hidden. The check runs again on every resume.
        if (PhoneUtil.showStaticsWeChat()) {
            holder.mLlRight.setVisibility(View.VISIBLE);
        } else {
            holder.mLlRight.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A new request is sent each time the fragment becomes visible.
        getConnectCount();
    }


    //联系
    private void getConnectCount() {
        Map<String, Object> param = new HashMap<>();
        param.put("ymd", DateUtils.getCurrentYMDTime());
        param.put("readCache", true);
        IRequest.post(getActivity(), RequestPathConfig.CONNECTCOUNTSTATISTICS, param).execute(new RequestListener() {
            @Override
            public void onError(String info) {
            }

            @Override
            public void onSuccess(String info) {
                HomeTodayCountRes homeCallCountRes = GsonUtils.object(info, HomeTodayCountRes.class);
                // Data is shown only when the response reports success and has a data object.
                if (homeCallCountRes.isSuccess() && homeCallCountRes.getData() != null) {
                    setShujuData(homeCallCountRes.getData());
                }
            }
        });
    }

    //显示数据
    public void setShujuData(HomeTodayCountRes.DataBean data) {
        // Only totals are shown here; the values are printed unchanged, with no abbreviation.
        holder.mTvCusount.setText("" + data.getConCount());
        holder.mTvYxusount.setText("" + data.getConCallCount());
        holder.mTvWmqusount.setText("" + data.getConWechatCount());
        // The increment views are hidden with GONE so they take no space in this card.
        holder.mTvCount.setVisibility(View.GONE);
        holder.mTvYxiang.setVisibility(View.GONE);
        holder.mTvWeiming.setVisibility(View.GONE);
    }
}
