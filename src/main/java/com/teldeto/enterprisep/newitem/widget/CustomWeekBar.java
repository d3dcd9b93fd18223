/*
 * Calendar week header that inflates its own row of day labels, highlights the label of the
 * selected date, and relabels the days when the first weekday changes. mPreSelectedIndex carries
 * the last highlighted child from one selection to the next, so only one label stays selected at a
 * time.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.teldeto.R;
import com.teldeto.enterprisep.mylibrary.calendarview.Calendar;
import com.teldeto.enterprisep.mylibrary.calendarview.WeekBar;

public class CustomWeekBar extends WeekBar {

    /**
     * Child index of the label highlighted last; it starts at 0, the first child.
     */
    private int mPreSelectedIndex;

    /**
     * 初始化周栏
     *
     * @param context context
     */
    public CustomWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // The old label is cleared before the new one is set, so re-selecting the same index ends
        // with it still selected.
        getChildAt(mPreSelectedIndex).setSelected(false);
        int index = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(index).setSelected(true);
        mPreSelectedIndex = index;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            tv.setText(getWeekString(i, weekStart));
        }
    }

    /**
     * For weekStart 1 the array is read as is. For 2 it shifts forward by one with wraparound, so
     * index 6 reads entry 0. For any other value it shifts back by one, so index 0 reads entry 6
     * and index 3 reads entry 2.
     */
    private String getWeekString(int index, int weekStart) {
        // The array is loaded again on every call, once per child label each time the week start
        // changes.
        String[] weekArray = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            return weekArray[index];
        } else if (weekStart == 2) {
            return weekArray[index == 6 ? 0 : index+1 ];
        } else {
            return weekArray[index == 0 ? 6 : index-1];
        }

    }
}
