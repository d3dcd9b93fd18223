/*
 * Receives the end of a time range after the start was already picked. It formats the date the
 * same way TimeSelectListener does. It then checks the end against startTime, and either reopens
 * the picker with the same start or stores the range and refreshes the filter list.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.model.bean.UsingModel;

import java.util.Date;

class EndTimeSelectListener implements OnTimeSelectListener {
    final PScreenActivity activity;
    final UsingModel bean;
    final String startTime;
    final int type;

    EndTimeSelectListener(PScreenActivity activity, UsingModel bean, String startTime, final int type) {
        this.activity = activity;
        this.bean = bean;
        this.startTime = startTime;
        this.type = type;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Dates are date-only by default; the codes followTime and bookingTime switch to their own
        // formats, and at most one of the two checks can match.
        String timeEnd = DateUtils.stringTosYMD(date);
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("followTime")) {
            timeEnd = DateUtils.stringTosYMDHMS(date);
        }
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("bookingTime")) {
            timeEnd = DateUtils.stringTossYMDHMS(date);
        }

        // When the comparison returns true, the user is warned and pickTime runs again with the
        // same start, so the choice repeats until an accepted end is picked.
        if (DateUtils.compare_date_YMD(timeEnd, startTime)) {
            MSToast.show("请选择开始日期之后的时间!");
            PScreenActivity.pickTime(activity, bean, type, startTime);
        } else {
            // Only type 10 writes the joined "start至end" text into the item; other types still
            // refresh the list.
            if (type == 10) {
                bean.setItemValues(startTime + "至" + timeEnd);
            }
            PScreenActivity.refreshFilterItems(activity);
            activity.screenNewAdapter.notifyDataSetChanged();
        }
    }
}
