/*
 * Receives the start of a time range for a filter item. The date is formatted date-only, or in the
 * followTime or bookingTime format when the item's code matches. It is then passed with the item
 * and type to PScreenActivity.pickTime as the start time for picking the end.
 */
package com.teldeto.enterprisep.newitem.shaixuan;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.teldeto.enterprisep.common.utils.DateUtils;
import com.teldeto.enterprisep.model.bean.UsingModel;

import java.util.Date;

class TimeSelectListener implements OnTimeSelectListener {
    final PScreenActivity activity;
    final UsingModel bean;
    final int type;

    TimeSelectListener(PScreenActivity activity, UsingModel bean, final int type) {
        this.activity = activity;
        this.bean = bean;
        this.type = type;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String time = DateUtils.stringTosYMD(date);
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("followTime")) {
            time = DateUtils.stringTosYMDHMS(date);
        }
        if (!TextUtils.isEmpty(bean.getCode()) && bean.getCode().equals("bookingTime")) {
            time = DateUtils.stringTossYMDHMS(date);
        }
        // The formatted start later reaches EndTimeSelectListener as startTime, so both ends use
        // the same format.
        PScreenActivity.pickTime(activity, bean, type, time);
    }
}
