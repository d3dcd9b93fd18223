/*
 * Customer statistics card. It styles the shared card with a blue theme and three customer labels.
 * Each time it becomes visible, it posts today's date to the customer-count endpoint and fills in
 * the totals and today's increments. Counts above ten thousand are shortened.
 */
package com.teldeto.enterprisep.newitem.home.gaikuang;

import android.graphics.Color;
import android.text.TextUtils;

import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.RequestPathConfig;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.GsonUtils;
import com.teldeto.enterprisep.http.IRequest;
import com.teldeto.enterprisep.http.RequestListener;
import com.teldeto.enterprisep.model.response.HomeCusCountRes;

import java.util.HashMap;
import java.util.Map;

public class KehuFragment extends HomeBaseFrgament {

    @Override
    public void initData() {
        super.initData();
        // Called from the base onResume, after onCreateView has built holder.
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_one);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_one);
        holder.mTvTitle.setTextColor(Color.parseColor("#1A78FF"));
        holder.mTvKehuTitle.setText("客户增长量");
        holder.mTvYixiangTitle.setText("意向客户量");
        holder.mTvMingqueTitle.setText("未明确客户量");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A new request is sent every time the fragment becomes visible; earlier responses are
        // simply overwritten when later ones arrive.
        getCusCount();
    }

    private void getCusCount() {
        Map<String, Object> param = new HashMap<>();
        // Both requests send the same two keys: today's date from DateUtils and readCache set to
        // true.
        param.put("ymd", DateUtils.getCurrentYMDTime());
        param.put("readCache", true);

        IRequest.post(getActivity(), RequestPathConfig.QUERYCUSCOUNT, param).execute(new RequestListener() {
            // Errors are ignored, so the card keeps its previous or layout-default text.
            @Override
            public void onError(String info) {
            }

            @Override
            public void onSuccess(String info) {
                HomeCusCountRes homeCusCountRes = GsonUtils.object(info, HomeCusCountRes.class);
                // The card is updated only when the response reports success and carries a data
                // object.
                if (homeCusCountRes.isSuccess() && homeCusCountRes.getData() != null) {
                    setDataShuju(homeCusCountRes.getData());
                }
            }
        });
    }

    public void setDataShuju(HomeCusCountRes.DataBean data) {
        // A total above 10000 is shown as whole ten-thousands plus the 万 suffix, using integer
        // division: "25300" gives 25300 / 10000 = 2, so "2万". Exactly "10000" is not above 10000
        // and prints as is. An empty value skips parsing and goes to the else branch.
        if (!TextUtils.isEmpty(data.getTotalCusCount()) && Integer.parseInt(data.getTotalCusCount()) > 10000) {
            holder.mTvCusount.setText(Integer.parseInt(data.getTotalCusCount()) / 10000 + "万");
        } else {
            holder.mTvCusount.setText("" + data.getTotalCusCount());
        }
        if (!TextUtils.isEmpty(data.getCusCount()) && Integer.parseInt(data.getCusCount()) > 10000) {
            // In the abbreviated branch the increment gets no "+" prefix: "15000" shows as "1万",
            // while "12" shows as "+12".
            holder.mTvCount.setText(Integer.parseInt(data.getCusCount()) / 10000 + "万");
        } else {
            holder.mTvCount.setText("+" + data.getCusCount());
        }
        // The willing and not-willing counts are printed unchanged, without abbreviation.
        holder.mTvYxusount.setText("" + data.getTotalWillingCount());
        holder.mTvYxiang.setText("+" + data.getWillingCount());
        holder.mTvWmqusount.setText("" + data.getTotalNotWillingCount());
        holder.mTvWeiming.setText("+" + data.getNotWillingCount());
    }
}
