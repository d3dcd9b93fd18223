/*
 * Calendar decorator for MaterialCalendarView: the library asks shouldDecorate about each day, and
 * for each day in the stored set, decorate adds a dot in the given color.
 */
package com.teldeto.module.activity.agenda.widget;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {
    private int color; //颜色
    private HashSet<CalendarDay> dates; //日期集合

    /**
     * @param color 待绑定的颜色
     * @param dates 待绑定的日期
     */
    public EventDecorator(int color, Collection<CalendarDay> dates){
        this.color = color;
        // Copying into a HashSet makes shouldDecorate a hash lookup that relies on CalendarDay
        // equality; later changes to the caller's collection are not seen.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
           return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 10 is the dot radius passed to DotSpan.
        view.addSpan(new DotSpan(10, color));//设置标记颜色和大小
    }
}
