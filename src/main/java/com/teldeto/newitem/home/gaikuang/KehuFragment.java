/*
 * Customer-count card. On each resume it sets its background, icon, title colour and three labels.
 * It then posts today's date to queryCusCount, and a successful response with data fills the
 * totals and increments. Errors are ignored, so the card keeps whatever it last showed.
 */
package com.teldeto.newitem.home.gaikuang;

import android.graphics.Color;
import android.text.TextUtils;

import com.teldeto.R;
import com.teldeto.common.utils.DateUtils;
import com.teldeto.common.utils.GsonUtils;
import com.teldeto.http.IRequest;
import com.teldeto.http.RequestListener;
import com.teldeto.model.response.HomeCusCountRes;

import java.util.HashMap;
import java.util.Map;

public class KehuFragment extends HomeBaseFrgament {
    @Override
    public void initData() {
        super.initData();
        holder.mRlBg.setBackgroundResource(R.mipmap.home_jinri_bg_one);
        holder.mIvIcon.setImageResource(R.mipmap.home_jinri_one);
        holder.mTvTitle.setTextColor(Color.parseColor("#1A78FF"));
        holder.mTvKehuTitle.setText("客户增长量");
        holder.mTvYixiangTitle.setText("意向客户量");
        holder.mTvMingqueTitle.setText("未明确客户量");

        getCusCount();
    }

    private void getCusCount() {
        Map<String, Object> map = new HashMap<>();
        // The request sends today's date under ymd and readCache true; the other cards send the
        // same two parameters.
        map.put("ymd", DateUtils.getCurrentYMDTime());
        map.put("readCache", true);
        IRequest.post(getActivity(),  "/teldetoCellPhone/statistics/queryCusCount",map).execute(new RequestListener() {
            @Override
            public void onSuccess(String msg) {
                HomeCusCountRes res = GsonUtils.object(msg, HomeCusCountRes.class);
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

    public void setDataShuju(HomeCusCountRes.DataBean data){
        // Totals above 10000 are shown in units of 万 using integer division, so 25300 becomes
        // "2万", while 10000 itself stays "10000". An empty value skips the parse and is printed as
        // is.
        if(!TextUtils.isEmpty(data.getTotalCusCount()) && Integer.parseInt(data.getTotalCusCount())>10000){
            holder.mTvCusount.setText(Integer.parseInt(data.getTotalCusCount())/10000+"万");
        }else{
            holder.mTvCusount.setText(""+data.getTotalCusCount());
        }
        // Same rule for the increment, with a plus sign: 15000 becomes "+1万".
        if(!TextUtils.isEmpty(data.getCusCount()) && Integer.parseInt(data.getCusCount())>10000){
            holder.mTvCount.setText("+"+Integer.parseInt(data.getCusCount())/10000+"万");
        }else{
            holder.mTvCount.setText("+"+data.getCusCount());
        }
        // Willing and not-willing figures are printed without abbreviation, totals plain and
        // increments with a plus sign.
        holder.mTvYxusount.setText(""+data.getTotalWillingCount());
        holder.mTvYxiang.setText("+"+data.getWillingCount());
        holder.mTvWmqusount.setText(""+data.getTotalNotWillingCount());
        holder.mTvWeiming.setText("+"+data.getNotWillingCount());

    }

}
