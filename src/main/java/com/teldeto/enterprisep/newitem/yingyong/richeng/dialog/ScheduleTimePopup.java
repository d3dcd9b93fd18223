/*
 * A bottom popup for picking a date and a time, which hands back a string of the form
 * "year-month-day HH:mm:00". Two tabs switch between a CalendarView and a pair of hour and minute
 * wheels. The calendar's select callback updates the ymd field, and the wheel callbacks update the
 * hours and minu fields and the time label. The confirm button joins ymd with the label text and
 * passes the result to the listener. showTimePopup displays the popup through XPopup, and onCreate
 * wires every view once the popup's layout exists.
 */
package com.teldeto.enterprisep.newitem.yingyong.richeng.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;
import com.teldeto.enterprisep.mylibrary.calendarview.Calendar;
import com.teldeto.enterprisep.mylibrary.calendarview.CalendarView;
import com.teldeto.enterprisep.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTimePopup extends BottomPopupView {
    private TimePickerListener pickerListener;
    /**
     * Holds the chosen date as "year-month-day" without zero padding. Month 3 and day 5 give
     * "-3-5", not "-03-05".
     */
    private String ymd;
    /**
     * hours and minu stay null until either wheel first reports a selection.
     */
    private String hours;
    private String minu;

    public interface TimePickerListener {
        void timeSelectedListener(String yearMonthDay);
    }

    public ScheduleTimePopup(Context context) {
        super(context);
    }


    /**
     * Returns this so the call can be chained before showTimePopup.
     */
    public ScheduleTimePopup setPickerListener(TimePickerListener pickerListener) {
        this.pickerListener = pickerListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // ViewHolder's field initializers call the popup's findViewById. It has to be created
        // here, after super.onCreate(), when the layout is in place.
        ViewHolder holder = new ViewHolder();

        // The date tab shows the calendar and its indicator and hides the wheel area. The time tab
        // below does the reverse, so only one picker is visible at a time.
        holder.mRlYuefen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mCalendarView.setVisibility(View.VISIBLE);
                holder.mVYuefen.setVisibility(View.VISIBLE);
                holder.mRlShijian.setVisibility(View.GONE);
                holder.mVTime.setVisibility(View.GONE);
            }
        });
        holder.mRlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRlShijian.setVisibility(View.VISIBLE);
                holder.mVTime.setVisibility(View.VISIBLE);
                holder.mCalendarView.setVisibility(View.GONE);
                holder.mVYuefen.setVisibility(View.GONE);
            }
        });
        holder.mTvQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early only when both the date and the label are empty. The label always
                // holds the seeded "HH:mm" text, so in practice the result is sent.
                if (TextUtils.isEmpty(ymd) && TextUtils.isEmpty(holder.mTvTime.getText().toString())) {
                    return;
                }
                // For example, ymd "Y-3-5" and label "09:30" give "Y-3-5 09:30:00". The seconds
                // are always fixed at 00.
                String time = ymd + " " + holder.mTvTime.getText().toString() + ":00";
                if (pickerListener != null) {
                    pickerListener.timeSelectedListener(time);
                }
                dismiss();
            }
        });

        // Seeds the date and its 年月日 label from the calendar's current day, so confirming without
        // touching the calendar still yields a date.
        ymd = holder.mCalendarView.getCurYear() + "-" + holder.mCalendarView.getCurMonth() + "-" + holder.mCalendarView.getCurDay();
        holder.mTvYufen.setText(holder.mCalendarView.getCurYear() + "年" + holder.mCalendarView.getCurMonth() + "月" + holder.mCalendarView.getCurDay() + "日");
        // Zero-pads each wheel's current index. Items 7 and 5 give "07:05", while indexes of 10 or
        // more are used as they are.
        holder.mTvTime.setText((holder.mLlWheelHour.getCurrentItem() < 10 ? "0" + holder.mLlWheelHour.getCurrentItem() : holder.mLlWheelHour.getCurrentItem()) + ":" + (holder.mLlWheelMini.getCurrentItem() < 10 ? "0" + holder.mLlWheelMini.getCurrentItem() : holder.mLlWheelMini.getCurrentItem()));


        holder.mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                holder.mTvYufen.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                ymd = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });
        // Runs after the initial label is set. The adapters and listeners are attached last, so
        // the seeded label stays until a wheel reports a change.
        setTimeData(holder);
    }

    /**
     * Fills the wheels with "00"–"23" and "00"–"59". When one wheel reports before the other has,
     * the other value is taken from that wheel's current item.
     */
    private void setTimeData(ViewHolder holder) {
        List<String> mOptionsHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mOptionsHours.add("0" + i);
            } else {
                mOptionsHours.add("" + i);
            }
        }
        holder.mLlWheelHour.setAdapter(new ArrayWheelAdapter(mOptionsHours));
        List<String> mOptionsMini = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mOptionsMini.add("0" + i);
            } else {
                mOptionsMini.add("" + i);
            }
        }
        holder.mLlWheelMini.setAdapter(new ArrayWheelAdapter(mOptionsMini));

        holder.mLlWheelHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                hours = mOptionsHours.get(index);
                // Before the minute wheel has fired, the minute is read from its current item.
                if (TextUtils.isEmpty(minu)) {
                    minu = mOptionsMini.get(holder.mLlWheelMini.getCurrentItem());
                }
                // The label is always built from both stored strings. Once both fields are set,
                // later events from either wheel change only their own half.
                holder.mTvTime.setText(hours + ":" + minu);
            }
        });
        holder.mLlWheelMini.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minu = mOptionsMini.get(index);
                // Before the hour wheel has fired, the hour is read from its current item.
                if (TextUtils.isEmpty(hours)) {
                    hours = mOptionsHours.get(holder.mLlWheelHour.getCurrentItem());
                }
                holder.mTvTime.setText(hours + ":" + minu);

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the screen height, the same limit the list popup uses.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    /**
     * Shows this instance through XPopup. Touching outside dismisses it, and it does not shift up
     * for the soft keyboard.
     */
    public void showTimePopup() {
        TeldeToLog.e("打印下弹框" + getClass().getSimpleName());
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.richeng_dialog_pop;
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * Every view is looked up once, when the holder is built. The listeners above capture this
     * single holder, so all of them act on the same views.
     */
    class ViewHolder {
        LLMediumTextView mTvYufen = findViewById(R.id.tv_yufen);
        View mVYuefen = findViewById(R.id.v_yuefen);
        RelativeLayout mRlYuefen = findViewById(R.id.rl_yuefen);
        LLMediumTextView mTvTime = findViewById(R.id.tv_time);
        View mVTime = findViewById(R.id.v_time);
        RelativeLayout mRlTime = findViewById(R.id.rl_time);
        LLMediumTextView mTvQueding = findViewById(R.id.tv_queding);
        CalendarView mCalendarView = findViewById(R.id.calendarView);
        WheelView mLlWheelHour = findViewById(R.id.ll_wheelHour);
        TextView mTvFenge = findViewById(R.id.tv_fenge);
        WheelView mLlWheelMini = findViewById(R.id.ll_wheelMini);
        RelativeLayout mRlShijian = findViewById(R.id.rl_shijian);
    }
}
