// Stand-in for the MPAndroidChart library (not on Maven Central): a vertical value axis: its range and how many labels it has.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private Float maximum;
    private Float minimum;
    private int labelCount = 6;

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    /** force is taken as given: the labels always split the range evenly. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float max(float dataMax) {
        return maximum != null ? maximum : dataMax;
    }

    public float min(float dataMin) {
        return minimum != null ? minimum : Math.min(0f, dataMin);
    }
}
