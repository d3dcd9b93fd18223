/*
 * Bottom popup for picking a booking date and, optionally, a time of day. Two tabs switch between
 * a calendar, which updates monthStr, and hour and minute pickers, which update hourstr and minStr
 * and write HH:mm into tvDay. The confirm button combines these into one string, passes it to the
 * listener and closes the popup. The listener is read only at confirm time, so it may be set after
 * showXiaoShouPop.
 */
package com.teldeto.enterprisep.newitem.tongxunlu.yuyue;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.shawnlin.numberpicker.NumberPicker;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.MSToast;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.mylibrary.calendarview.Calendar;
import com.teldeto.enterprisep.mylibrary.calendarview.CalendarView;

public class YueyueShaiXuanPop extends BottomPopupView {

    private RelativeLayout rlMonth;
    private TextView tvMonth;
    private View vMonth;
    private RelativeLayout rlDay;
    private TextView tvDay;
    private View vDay;
    private CalendarView calendarView;
    private LinearLayout timepicker;
    private NumberPicker hourp;
    private NumberPicker minp;
    private TextView tvQueidng;
    /**
     * Holds the date part of the result as year-month-day, with month and day not zero-padded.
     * onCreate replaces this initial value with the current date.
     */
    private String monthStr = "0000:00:00";
    /**
     * The last hour and minute scrolled to, as two-digit strings starting at 00.
     */
    private String hourstr = "00";
    private String minStr = "00";

    public YueyueShaiXuanPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yuyuekehu_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        rlMonth = (RelativeLayout) findViewById(R.id.rl_month);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        vMonth = findViewById(R.id.v_month);
        rlDay = (RelativeLayout) findViewById(R.id.rl_day);
        tvDay = (TextView) findViewById(R.id.tv_day);
        vDay = findViewById(R.id.v_day);
        tvQueidng = (TextView) findViewById(R.id.tv_queidng);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        timepicker = (LinearLayout) findViewById(R.id.timepicker);
        hourp = (NumberPicker) findViewById(R.id.hourp);
        minp = (NumberPicker) findViewById(R.id.minp);

        // Defaults the selection to today, so confirming without touching the calendar still
        // yields a date.
        tvMonth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        monthStr = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();
        rlMonth.setSelected(true);
        // The month tab shows the calendar and hides the time pickers, and the day tab does the
        // reverse. Each tab moves the underline view to itself.
        rlMonth.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlMonth.setSelected(true);
                rlDay.setSelected(false);
                vDay.setVisibility(View.INVISIBLE);
                vMonth.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.VISIBLE);
                timepicker.setVisibility(View.GONE);
            }
        });
        rlDay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlMonth.setSelected(false);
                rlDay.setSelected(true);
                vMonth.setVisibility(View.INVISIBLE);
                vDay.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.GONE);
                timepicker.setVisibility(View.VISIBLE);
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {

                // Each calendar pick overwrites monthStr, so the last selected day wins.
                tvMonth.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
                monthStr = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });

        String[] hoursstr = new String[24];
        //初始
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hoursstr[i] = "0" + i;
            } else {
                hoursstr[i] = "" + i;
            }
        }
        // Picker values run from 1 to 24, and value v shows hoursstr[v - 1].
        hourp.setMinValue(1); //从1开始
        hourp.setMaxValue(24);
        hourp.setDisplayedValues(hoursstr);
        hourp.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                // Subtracts 1 to turn the picker value back into the hour shown. For example,
                // value 1 gives pos 0 and hourstr 00, and value 24 gives 23.
                int pos = view.getValue() - 1;
                if (Integer.parseInt("" + pos) < 10) {
                    hourstr = "0" + pos;
                } else {
                    hourstr = pos + "";
                }
                // tvDay changes only on scroll-state changes, so it holds the last hour and minute
                // reached by scrolling.
                tvDay.setText(hourstr + ":" + minStr);
            }

        });

        String[] minstr = new String[60];
        //初始
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minstr[i] = "0" + i;
            } else {
                minstr[i] = i + " ";
            }
        }
        // Uses the same scheme as the hours: values 1 to 60 map to minutes 0 to 59, so value 31
        // yields 30.
        minp.setMinValue(1); //从1开始
        minp.setMaxValue(60);
        minp.setDisplayedValues(minstr);
        minp.setOnScrollListener(new NumberPicker.OnScrollListener() {
            @Override
            public void onScrollStateChange(NumberPicker view, int scrollState) {
                int pos = view.getValue() - 1;
                if (Integer.parseInt("" + pos) < 10) {
                    minStr = "0" + pos;
                } else {
                    minStr = "" + pos;
                }
                tvDay.setText(hourstr + ":" + minStr);
            }

        });

        tvQueidng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthStr.equals("0000:00:00")) {
                    MSToast.showCenter("请选择日期！");
                    return;
                }
                // When tvDay is empty, only the date is returned, and YuYueActivity widens it to a
                // whole day. Otherwise seconds are appended: picking 09:30 gives monthStr followed
                // by 09:30:00, which contains colons and is matched exactly.
                String s = tvDay.getText().toString();
                String timeStr = monthStr;
                if (!TextUtils.isEmpty(s)) {
                    timeStr = monthStr + " " + tvDay.getText().toString() + ":00";
                }
                TeldeToLog.e("打印下当前时间数据 " + timeStr);

                // With no listener set, the pick is dropped, but the popup still closes.
                if (listener != null) {
                    listener.selectedItem(timeStr);
                }
                dismiss();


            }
        });

    }

    private YuYueListener listener;

    public void setListener(YuYueListener listener) {
        this.listener = listener;
    }

    public void showXiaoShouPop() {
        TeldeToLog.e("打印下弹框" + this.getClass().getSimpleName());
        // Tapping outside dismisses the popup without calling the listener, and the soft keyboard
        // stays closed.
        XPopup.Builder builder = (new XPopup.Builder(this.getContext())).dismissOnTouchOutside(true).autoOpenSoftInput(false);

        builder.asCustom(this).show();
    }

    /**
     * Receives the confirmed string: either a date alone, or a date with a time ending in seconds.
     */
    public interface YuYueListener {

        void selectedItem(String item);
    }


}
