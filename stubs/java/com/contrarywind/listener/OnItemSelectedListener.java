// Stand-in for the Android-PickerView wheel library (not on Maven Central): told when a wheel stops on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
