/*
 * A bottom popup lets the user pick a date on a calendar and an hour and minute on two wheels. It
 * returns them as one string of the form "ymd HH:mm:00" through TimePickerListener. Two header
 * rows switch between the calendar and the wheels. The calendar callback keeps ymd current, and
 * the wheel callbacks keep the shared hours and minu fields current. Both sets of callbacks write
 * into the header text views that the confirm button reads.
 */
package com.teldeto.newitem.yingyong.richeng.dialog;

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
import com.teldeto.mylibrary.calendarview.Calendar;
import com.teldeto.mylibrary.calendarview.CalendarView;
import com.teldeto.newitem.widget.LLMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class ScheduleTimePopup extends BottomPopupView {

    private TimePickerListener pickerListener;

    public ScheduleTimePopup setPickerListener(TimePickerListener pickerListener) {
        this.pickerListener = pickerListener;
        return this;
    }

    public ScheduleTimePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Creating the holder runs findViewById on the popup for every field, so it is built here,
        // after super.onCreate().
        final ViewHolder holder = new ViewHolder();
        holder.mRlYuefen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month row shows the calendar and its indicator and hides the wheel panel.
                // The time row below does the reverse, so only one picker is visible at a time.
                holder.mCalendarView.setVisibility(VISIBLE);
                holder.mVYuefen.setVisibility(VISIBLE);
                holder.mRlShijian.setVisibility(GONE);
                holder.mVTime.setVisibility(GONE);
            }
        });
        holder.mRlTime.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.mRlShijian.setVisibility(VISIBLE);
                holder.mVTime.setVisibility(VISIBLE);
                holder.mCalendarView.setVisibility(GONE);
                holder.mVYuefen.setVisibility(GONE);
            }
        });

        holder.mTvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming is ignored only when both the date and the shown time are empty.
                if (TextUtils.isEmpty(ymd) && TextUtils.isEmpty(holder.mTvTime.getText().toString())) {
                    return;
                }
                // The time comes from the header text, not from the wheels. A shown "09:05"
                // therefore gives ymd followed by " 09:05:00".
                String ymdhms = ymd + " " + holder.mTvTime.getText().toString() + ":00";
                if (pickerListener != null) {
                    pickerListener.timeSelectedListener(ymdhms);
                }
                dismiss();
            }
        });

        // The month and day are not zero-padded, so ymd can be shorter than a fixed year-month-day
        // form. Month 3 appears as "-3-".
        ymd = holder.mCalendarView.getCurYear() + "-" + holder.mCalendarView.getCurMonth() + "-" + holder.mCalendarView.getCurDay();
        holder.mTvYufen.setText(holder.mCalendarView.getCurYear() + "年" + holder.mCalendarView.getCurMonth() + "月" + holder.mCalendarView.getCurDay() + "日");
        // Pads each index below 10 with a leading zero, so hour index 7 and minute index 5 show as
        // "07:05". This runs before setTimeData gives the wheels their adapters.
        holder.mTvTime.setText((holder.mLlWheelHour.getCurrentItem() < 10 ? "0" + holder.mLlWheelHour.getCurrentItem() : holder.mLlWheelHour.getCurrentItem()) + ":" + (holder.mLlWheelMini.getCurrentItem() < 10 ? "0" + holder.mLlWheelMini.getCurrentItem() : holder.mLlWheelMini.getCurrentItem()));


        holder.mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                holder.mTvYufen.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                // Only a selection changes ymd. Out-of-range taps leave the previous date in
                // place.
                ymd = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });

        setTimeData(holder);
    }

    /**
     * hours and minu stay null until either wheel first reports a selection.
     */
    private String hours, minu, ymd;

    /**
     * Fills the hour wheel with "00" to "23" and the minute wheel with "00" to "59". A wheel's
     * index is therefore its numeric value, which lets the listeners read labels by index.
     */
    private void setTimeData(final ViewHolder holder) {

        final List<String> mOptionsHours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                mOptionsHours.add("0" + i);
            } else {
                mOptionsHours.add("" + i);
            }
        }
        holder.mLlWheelHour.setAdapter(new ArrayWheelAdapter(mOptionsHours));

        final List<String> mOptionsMini = new ArrayList<>();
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
                // The label is taken from the list at the reported index, so it already has its
                // two-digit padding.
                hours = mOptionsHours.get(index);
                // Before the minute wheel has fired, the minute is read from its current item.
                if (TextUtils.isEmpty(minu)) {
                    minu = mOptionsMini.get(holder.mLlWheelMini.getCurrentItem());
                }
                holder.mTvTime.setText(hours + ":" + minu);
            }
        });

        holder.mLlWheelMini.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minu = mOptionsMini.get(index);
                if (TextUtils.isEmpty(hours)) {
                    // Mirrors the hour listener. A missing hour is read from the hour wheel's
                    // current position, so the header never shows "null".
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
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    class ViewHolder {
        /**
         * Each field is looked up when the holder is constructed, so the ids must exist in
         * richeng_dialog_pop.
         */
        LLMediumTextView mTvYufen = (LLMediumTextView) findViewById(R.id.tv_yufen);
        View mVYuefen = findViewById(R.id.v_yuefen);
        RelativeLayout mRlYuefen = (RelativeLayout) findViewById(R.id.rl_yuefen);
        LLMediumTextView mTvTime = (LLMediumTextView) findViewById(R.id.tv_time);
        View mVTime = findViewById(R.id.v_time);
        RelativeLayout mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        LLMediumTextView mTvQueding = (LLMediumTextView) findViewById(R.id.tv_queding);
        CalendarView mCalendarView = (CalendarView) findViewById(R.id.calendarView);
        WheelView mLlWheelHour = (WheelView) findViewById(R.id.ll_wheelHour);
        TextView mTvFenge = (TextView) findViewById(R.id.tv_fenge);
        WheelView mLlWheelMini = (WheelView) findViewById(R.id.ll_wheelMini);
        RelativeLayout mRlShijian = (RelativeLayout) findViewById(R.id.rl_shijian);
    }

    /**
     * 显示弹出框
     */
    public void showTimePopup() {
        // Shows this instance as the popup's custom content. The popup closes on an outside tap
        // and is not shifted up for the keyboard.
        new XPopup.Builder(getContext()).moveUpToKeyboard(false).dismissOnTouchOutside(true)
                .asCustom(this).show();
    }

    /**
     * 时间回调
     */
    public interface TimePickerListener {
        /**
         * Receives the combined "ymd HH:mm:00" string once per confirm, just before the popup
         * dismisses.
         */
        void timeSelectedListener(String time);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.richeng_dialog_pop;
    }

    @Override
    protected void onDismiss() {

    }

}
