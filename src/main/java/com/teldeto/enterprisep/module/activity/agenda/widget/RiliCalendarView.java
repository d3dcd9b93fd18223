/*
 * Draws a month as a seven-column grid: the top row holds weekday titles and the rows below hold
 * dates. A tap is turned back into a date. Three fields drive it: shown is the 1st of the
 * displayed month; selected is drawn inside a filled circle; marked is drawn in blue text. onDraw
 * and onTouchEvent use the same cell arithmetic (the column comes from the weekday of the 1st, and
 * each row is pushed down one for the title row), so a change to one must be mirrored in the
 * other. Each method that changes what is drawn calls invalidate.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历：一行星期标题加 6 行日期，点击某天选中并回调；clickLeftMonth/clickRightMonth 翻到给定日期所在的月份。
 * The shown month starts at today with today selected; setCalendarData marks one more date.
 */
public class RiliCalendarView extends View {

    /**
     * Index 0 is Sunday, matching DAY_OF_WEEK - 1, which the grid uses as the column of the 1st.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * The constructor and showMonthOf always set this to day 1. That lets DAY_OF_WEEK give the
     * 1st's column, so touch handling clones it rather than moving it.
     */
    private final Calendar shown = Calendar.getInstance();
    /**
     * Starts as the current moment. If it lies outside the shown month, no day gets the circle.
     */
    private Date selected = new Date();
    private Date marked;
    /**
     * Not used for drawing; it is only handed to the listener on each tap.
     */
    private boolean selectMore;
    private OnItemClickListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RiliCalendarView(Context context) {
        this(context, null);
    }

    public RiliCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        selectPaint.setColor(Color.parseColor("#1A78FF"));
        shown.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setSelectMore(boolean selectMore) {
        this.selectMore = selectMore;
    }

    public void setCalendarData(Date date) {
        marked = date;
        invalidate();
    }

    /**
     * The shown year and month with the selected day, as "yyyy-M-d".
     */
    public String getYearAndmonth() {
        // The year and month come from shown, but the day comes from selected. For example, with
        // shown at March 2024 and selected on 15 February, the result is "2024-3-15".
        Calendar c = Calendar.getInstance();
        c.setTime(selected);
        return shown.get(Calendar.YEAR) + "-" + (shown.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Left and right behave the same way: the caller passes the target date, and the view neither
     * adds nor subtracts a month itself.
     */
    public String clickLeftMonth(Date date) {
        return showMonthOf(date);
    }

    public String clickRightMonth(Date date) {
        return showMonthOf(date);
    }

    private String showMonthOf(Date date) {
        // The selection moves to the given date as well. Then shown is pinned back to the 1st of
        // that date's month.
        selected = date;
        shown.setTime(date);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        invalidate();
        return getYearAndmonth();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private float cellWidth() {
        // Seven columns, one per weekday.
        return getWidth() / 7f;
    }

    private float cellHeight() {
        // Seven rows: the weekday titles plus six date rows, which is enough for any month layout.
        return getHeight() / 7f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height defaults to 6/7 of the width, e.g. a width of 700 gives 600, so cells are 100
        // wide by about 85.7 tall. An exact height from the parent still wins through resolveSize.
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = cellWidth();
        float h = cellHeight();
        // Vertical centre of a row for the text. ascent is negative, so subtracting half of
        // descent + ascent moves the baseline down from the row's middle.
        float baseline = h / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], w * i + w / 2, baseline, textPaint);
        }
        Calendar sel = Calendar.getInstance();
        sel.setTime(selected);
        Calendar mark = Calendar.getInstance();
        if (marked != null) {
            mark.setTime(marked);
        }
        // The column of the 1st. For example, a month that starts on a Wednesday has DAY_OF_WEEK
        // 4, so offset is 3 and day 1 sits in the fourth column.
        int offset = shown.get(Calendar.DAY_OF_WEEK) - 1;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Turns a day into a grid position. With offset 3, day 10 gives cell 12, which is
            // column 5 and date row 1; the +1 skips the title row, so its top is 2h.
            int cell = offset + day - 1;
            float cx = w * (cell % 7) + w / 2;
            float top = h * (cell / 7 + 1);
            boolean isSelected = sameMonth(sel) && sel.get(Calendar.DAY_OF_MONTH) == day;
            if (isSelected) {
                canvas.drawCircle(cx, top + h / 2, Math.min(w, h) / 2 - 2, selectPaint);
            }
            // Checks marked for null first, because mark otherwise still holds the current time
            // and would tint today.
            boolean isMarked = marked != null && sameMonth(mark) && mark.get(Calendar.DAY_OF_MONTH) == day;
            // A selected day takes priority: its text is white over the circle, even when it is
            // also marked.
            textPaint.setColor(isSelected ? Color.WHITE : isMarked ? Color.parseColor("#1A78FF") : Color.BLACK);
            canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
        }
    }

    private boolean sameMonth(Calendar c) {
        return c.get(Calendar.YEAR) == shown.get(Calendar.YEAR) && c.get(Calendar.MONTH) == shown.get(Calendar.MONTH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming ACTION_DOWN makes the view receive the ACTION_UP that does the selecting.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Subtracts one for the title row, so a tap in the titles gives -1.
        int row = (int) (event.getY() / cellHeight()) - 1;
        int col = (int) (event.getX() / cellWidth());
        // Reverses the drawing formula. With offset 3, a tap in date row 0, column 5 gives 0*7 + 5
        // - 3 + 1 = day 3.
        int day = row * 7 + col - (shown.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        // Taps in the title row, or in the blank cells before the 1st or after the last day, are
        // consumed without changing the selection.
        if (row < 0 || day < 1 || day > shown.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        // Works on a clone so that shown stays on day 1.
        Calendar c = (Calendar) shown.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        selected = c.getTime();
        invalidate();
        if (listener != null) {
            // All three listener dates are the same tapped date.
            listener.OnItemClick(selected, selected, selected, selectMore);
        }
        return true;
    }

    public interface OnItemClickListener {
        void OnItemClick(Date fromDate, Date endDate, Date startDate, boolean isSelectMore);
    }
}
