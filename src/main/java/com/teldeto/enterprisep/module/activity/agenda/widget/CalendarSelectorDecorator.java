/*
 * Calendar day decorator that gives every day of a material calendar view the same selection
 * background. That background is loaded once from the calendar_selector drawable in the
 * constructor.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.teldeto.R;

import java.util.Calendar;

public class CalendarSelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;
    private final Calendar calendar = Calendar.getInstance();

    public CalendarSelectorDecorator(Activity context){
        drawable = context.getResources().getDrawable(R.drawable.calendar_selector);
    }
    @Override
    public boolean shouldDecorate(CalendarDay calendarDay) {
        // Returning true for every day makes decorate apply the same drawable to all days.
        return true;
    }

    @Override
    public void decorate(DayViewFacade dayViewFacade) {
        dayViewFacade.setSelectionDrawable(drawable);
    }
}
