// Stand-in for the MPAndroidChart library (not on Maven Central): the description text in a chart's corner (none is drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
