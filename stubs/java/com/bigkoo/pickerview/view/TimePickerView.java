// Stand-in for the Android-PickerView library (not on Maven Central): picks a date and time with
// one wheel for each of year, month, day, hour, minute, second that the type array switches on.
package com.bigkoo.pickerview.view;

import android.content.Context;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.teldeto.R;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheelOf = new WheelView[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, boolean cyclic, String title, int submitColor,
                          int cancelColor, boolean outSideCancelable) {
        super(context, title, submitColor, cancelColor, outSideCancelable);
        this.listener = listener;
        this.start = start;
        this.end = end;
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int field = i;
                wheelOf[i] = addWheel(IDS[i]);
                // The year wheel never wraps here, even with cyclic on, whereas the library's
                // setCyclic makes every wheel cyclic, the year included.
                wheelOf[i].setCyclic(cyclic && i > 0);
                wheelOf[i].setOnItemSelectedListener(index -> onWheel(field, index));
            }
        }
        setDate(date != null ? date : Calendar.getInstance());
    }

    /** The values wheel i can take, for the year and month chosen now. */
    private int[] range(int i) {
        switch (i) {
            case 0:
                return new int[]{start != null ? start.get(Calendar.YEAR) : 1900,
                        end != null ? end.get(Calendar.YEAR) : 2100};
            case 1:
                return new int[]{0, 11};
            case 2:
                return new int[]{1, date.getActualMaximum(Calendar.DAY_OF_MONTH)};
            case 3:
                return new int[]{0, 23};
            default:
                return new int[]{0, 59};
        }
    }

    private void fill(int i) {
        if (wheelOf[i] == null) {
            return;
        }
        int[] r = range(i);
        List<String> items = new ArrayList<>();
        for (int v = r[0]; v <= r[1]; v++) {
            int shown = i == 1 ? v + 1 : v;
            items.add(shown < 10 ? "0" + shown : String.valueOf(shown));
        }
        wheelOf[i].setAdapter(new ArrayWheelAdapter<>(items));
        int value = date.get(FIELDS[i]);
        wheelOf[i].setCurrentItem(Math.max(0, Math.min(value, r[1]) - r[0]));
    }

    private void onWheel(int i, int index) {
        if (i == 1 || i == 0) {
            // keep the day within the new month before the month or year changes
            date.set(Calendar.DAY_OF_MONTH, 1);
        }
        date.set(FIELDS[i], range(i)[0] + index);
        if (i <= 1) {
            int day = wheelOf[2] == null ? 1 : wheelOf[2].getCurrentItem() + 1;
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
            fill(2);
        }
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            fill(i);
        }
    }

    @Override
    public void returnData() {
        Calendar picked = (Calendar) date.clone();
        // fields without a wheel are cleared, as the picker only returns what it shows
        for (int i = 3; i < 6; i++) {
            if (wheelOf[i] == null) {
                picked.set(FIELDS[i], 0);
            }
        }
        picked.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            // The view argument is always null here, whereas the library passes the tapped confirm
            // button.
            listener.onTimeSelect(picked.getTime(), null);
        }
    }
}
