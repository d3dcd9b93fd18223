/*
 * Keeps one selected day and the displayed year and month, and select always changes them
 * together, so the selected day lies in the shown month. Taps, long presses, the date picker and
 * fling paging all go through select. select relays the change to the week bar and the listeners,
 * and requests a new layout because the row count can change. The inner MonthView computes its
 * grid from the field state each time it is drawn or touched. It starts from firstCell, the
 * week-start date on or before the 1st, and in week mode it skips ahead to the selected day's row,
 * so drawing and hit-testing agree.
 */
package com.teldeto.enterprisep.mylibrary.calendarview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * A month grid under a week bar. Tapping a day selects it; a sideways swipe pages to the next or
 * previous month (or week, while the surrounding CalendarLayout is shrunk). Marked days (see
 * addSchemeDate) get a dot in their scheme colour. The layout attribute week_bar_view may name a
 * WeekBar subclass to use instead of the default bar.
 */
public class CalendarView extends LinearLayout {
    /**
     * Equal to java.util.Calendar.SUNDAY, so grid rows run from Sunday to Saturday.
     */
    private static final int WEEK_START = 1;

    private final WeekBar mWeekBar;
    private final MonthView mMonthView;
    /**
     * Keyed by yyyyMMdd text, so a later mark for the same day replaces the earlier one.
     */
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    /** The month shown, as year and month (1 to 12). */
    private int mShowYear;
    private int mShowMonth;
    /**
     * Starts as today. select replaces it and sets the shown year and month to match.
     */
    private Calendar mSelected;
    private boolean mWeekMode;
    private OnCalendarSelectListener mSelectListener;
    private OnYearChangeListener mYearChangeListener;
    private OnCalendarLongClickListener mLongClickListener;
    private boolean mPreventLongPressedSelected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mWeekBar = createWeekBar(context, attrs);
        mWeekBar.onWeekStartChange(WEEK_START);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView = new MonthView(context);
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSelected = date(getCurYear(), getCurMonth(), getCurDay());
        mShowYear = mSelected.getYear();
        mShowMonth = mSelected.getMonth();
        // Tells the week bar about the initial day with isClick false, since nobody tapped it.
        mWeekBar.onDateSelected(mSelected, WEEK_START, false);
    }

    private static WeekBar createWeekBar(Context context, AttributeSet attrs) {
        // Looks the attribute up by its plain name. The value must be a full class name with a
        // public constructor that takes a Context.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("week_bar_view".equals(attrs.getAttributeName(i))) {
                try {
                    return (WeekBar) Class.forName(attrs.getAttributeValue(i)).getConstructor(Context.class).newInstance(context);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure, such as an unknown class or a missing constructor,
                    // stops inflation with the bad value in the message.
                    throw new IllegalArgumentException("week_bar_view: " + attrs.getAttributeValue(i), e);
                }
            }
        }
        return new WeekBar(context);
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar date(java.util.Calendar value) {
        // java.util.Calendar months count from 0, while this Calendar's months count from 1.
        return date(value.get(java.util.Calendar.YEAR), value.get(java.util.Calendar.MONTH) + 1, value.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static java.util.Calendar toJava(int year, int month, int day) {
        java.util.Calendar value = java.util.Calendar.getInstance();
        // clear zeroes the time of day, so later millisecond differences are whole days. The
        // exception is across a daylight-saving change, which Math.round in firstRow absorbs.
        value.clear();
        value.set(year, month - 1, day);
        return value;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    /** preventLongPressedSelected: when false, a long press also selects the day. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        mLongClickListener = listener;
        mPreventLongPressedSelected = preventLongPressedSelected;
    }

    /** Adds day marks, keyed by Calendar.toString(); they are drawn with the month. */
    public void addSchemeDate(Map<String, Calendar> schemes) {
        // Uses each value's own toString as the key and ignores the incoming map's keys.
        for (Calendar calendar : schemes.values()) {
            mSchemes.put(calendar.toString(), calendar);
        }
        mMonthView.invalidate();
    }

    /** Lets the user pick any date, starting from the given year; the pick is selected as a click. */
    public void showYearSelectLayout(int year) {
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int pickedYear, int month, int dayOfMonth) {
                // The picker reports a 0-based month, so one is added before selecting.
                select(date(pickedYear, month + 1, dayOfMonth), true);
            }
        }, year, mSelected.getMonth() - 1, mSelected.getDay()).show();
    }

    /** While true only the week that holds the selected day is shown (used by CalendarLayout). */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        // A new layout is needed because the height switches between one row and the month's full
        // row count.
        mMonthView.requestLayout();
        mMonthView.invalidate();
    }

    private void select(Calendar calendar, boolean isClick) {
        // Kept so the year listener fires only when the shown year actually changes.
        int oldYear = mShowYear;
        mSelected = calendar;
        mShowYear = calendar.getYear();
        mShowMonth = calendar.getMonth();
        mMonthView.requestLayout();
        mMonthView.invalidate();
        mWeekBar.onDateSelected(calendar, WEEK_START, isClick);
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
        // Runs after the select listener. For example, paging from December 2024 to January 2025
        // reports 2025.
        if (oldYear != mShowYear && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(mShowYear);
        }
    }

    /** Pages forward (+1) or back (-1): by a month, selecting its first day, or by a week. */
    private void page(int direction) {
        java.util.Calendar value;
        if (mWeekMode) {
            // In week mode the selection moves by 7 days. For example, 29 January + 7 gives 5
            // February, and the shown month follows.
            value = toJava(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay());
            value.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            // In month mode it starts from the 1st and adds a month, so the new selection is
            // always the 1st of that month.
            value = toJava(mShowYear, mShowMonth, 1);
            value.add(java.util.Calendar.MONTH, direction);
        }
        select(date(value), false);
    }

    /** The date in the first cell of the shown month's grid. */
    private java.util.Calendar firstCell() {
        java.util.Calendar value = toJava(mShowYear, mShowMonth, 1);
        // The number of days from the week start back to the 1st. For a month starting on a
        // Wednesday (DAY_OF_WEEK 4): (4 - 1 + 7) % 7 = 3, so the grid begins on the previous
        // Sunday.
        int offset = (value.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        value.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        return value;
    }

    private int rowCount() {
        int offset = (toJava(mShowYear, mShowMonth, 1).get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7;
        int days = toJava(mShowYear, mShowMonth, 1).getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // The rows needed, rounded up. For example, an offset of 3 with 31 days gives 40 / 7 = 5
        // rows, and an offset of 6 gives 43 / 7 = 6.
        return (offset + days + 6) / 7;
    }

    /** The first row shown: the selected day's row in week mode, else 0. */
    private int firstRow() {
        if (!mWeekMode) {
            return 0;
        }
        // Whole days from the first cell to the selected day. Because the selection lies in the
        // shown month, this is never negative.
        long diff = toJava(mSelected.getYear(), mSelected.getMonth(), mSelected.getDay()).getTimeInMillis() - firstCell().getTimeInMillis();
        // For example, an offset of 3 and the 17th give 3 + 16 = 19 days, which is row 2.
        return (int) Math.round(diff / 86400000.0) / 7;
    }

    private class MonthView extends View {
        private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float mDensity;
        private final GestureDetector mGestureDetector;

        MonthView(Context context) {
            super(context);
            mDensity = context.getResources().getDisplayMetrics().density;
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(15 * mDensity);
            mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Claiming the down event is what lets the detector see the tap, long press or
                    // fling that follows.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    Calendar calendar = dayAt(e.getX(), e.getY());
                    if (calendar != null) {
                        select(calendar, true);
                    }
                    // dayAt returns null only before the view has a width. In that case the tap is
                    // left unhandled.
                    return calendar != null;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    Calendar calendar = dayAt(e.getX(), e.getY());
                    if (calendar == null) {
                        return;
                    }
                    // The long press selects the day unless that was turned off. The long-click
                    // listener is called either way.
                    if (!mPreventLongPressedSelected) {
                        select(calendar, true);
                    }
                    if (mLongClickListener != null) {
                        mLongClickListener.onCalendarLongClick(calendar);
                    }
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // Only flings that are more horizontal than vertical page. A leftward fling
                    // has negative velocity and moves forward.
                    if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    page(velocityX < 0 ? 1 : -1);
                    return true;
                }
            });
        }

        private float rowHeight() {
            // A fixed 48 dp per row, shared by measuring, hit-testing and drawing.
            return 48 * mDensity;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rows = mWeekMode ? 1 : rowCount();
            // The width is taken as given; the height is one row in week mode, otherwise the
            // month's rowCount rows.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * rowHeight()));
        }

        private Calendar dayAt(float x, float y) {
            if (getWidth() == 0) {
                return null;
            }
            // The column is clamped to 0..6, so touches on the very edge map to the outer columns.
            int column = Math.min(6, Math.max(0, (int) (x * 7 / getWidth())));
            // In week mode this offset keeps a tap on the single visible row pointing at the
            // selected week rather than the month's first row.
            int row = firstRow() + (int) (y / rowHeight());
            java.util.Calendar value = firstCell();
            value.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
            // Grey cells from a neighbouring month give that month's day, and selecting one moves
            // the shown month there.
            return date(value);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / 7f;
            float rowHeight = rowHeight();
            int rows = mWeekMode ? 1 : rowCount();
            // Built once per draw and compared with each cell by its yyyyMMdd text.
            String today = date(getCurYear(), getCurMonth(), getCurDay()).toString();
            java.util.Calendar value = firstCell();
            // In week mode the drawing starts at the selected day's row, matching dayAt.
            value.add(java.util.Calendar.DAY_OF_MONTH, firstRow() * 7);
            for (int row = 0; row < rows; row++) {
                for (int column = 0; column < 7; column++) {
                    Calendar day = date(value);
                    float cx = cellWidth * column + cellWidth / 2f;
                    float cy = rowHeight * row + rowHeight / 2f;
                    boolean selected = day.toString().equals(mSelected.toString());
                    if (selected) {
                        mFillPaint.setColor(Color.parseColor("#006AFF"));
                        canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, mFillPaint);
                        mTextPaint.setColor(Color.WHITE);
                    } else if (day.toString().equals(today)) {
                        mTextPaint.setColor(Color.parseColor("#006AFF"));
                    } else if (day.getMonth() == mShowMonth) {
                        mTextPaint.setColor(Color.parseColor("#1A1A1A"));
                    } else {
                        mTextPaint.setColor(Color.parseColor("#BBBBBB"));
                    }
                    float baseline = cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
                    canvas.drawText(String.valueOf(day.getDay()), cx, baseline, mTextPaint);
                    Calendar scheme = mSchemes.get(day.toString());
                    if (scheme != null) {
                        // On the selected day the dot is white so it stays visible over the filled
                        // circle.
                        mFillPaint.setColor(selected ? Color.WHITE : scheme.getSchemeColor());
                        canvas.drawCircle(cx, cy + rowHeight * 0.3f, 2.5f * mDensity, mFillPaint);
                    }
                    // Advances one day per cell, running through neighbouring months at both ends
                    // of the grid.
                    value.add(java.util.Calendar.DAY_OF_MONTH, 1);
                }
            }
        }
    }

    public interface OnCalendarSelectListener {
        /** Called for a day outside the allowed range; this view allows every day. */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarLongClickListener {
        /** Called for a day outside the allowed range; this view allows every day. */
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }
}
