// Stand-in for the Android-PickerView library (not on Maven Central): gets the picked date and time.
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
