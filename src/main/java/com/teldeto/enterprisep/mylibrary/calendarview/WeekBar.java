package com.teldeto.enterprisep.mylibrary.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the month grid. weekStart follows java.util.Calendar: 1 starts
 * the week on Sunday, 2 on Monday, 7 on Saturday. Subclasses may inflate their own seven views.
 */
public class WeekBar extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Called when a day is selected. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called once the week start is known; the default bar makes and labels seven cells. */
    protected void onWeekStartChange(int weekStart) {
        if (getChildCount() == 0) {
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < 7; i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(0, padding, 0, padding);
                tv.setTextColor(Color.parseColor("#666666"));
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(WEEK[(i + weekStart - 1) % 7]);
        }
    }

    /** The position (0 to 6) of the calendar's weekday in this bar. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        int week = date.get(java.util.Calendar.DAY_OF_WEEK);
        return (week - weekStart + 7) % 7;
    }
}
