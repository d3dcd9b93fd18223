// Stand-in for the Android-PickerView library (not on Maven Central): gets the picked positions of up to three wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
