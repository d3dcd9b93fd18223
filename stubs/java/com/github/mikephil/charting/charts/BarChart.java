// Stand-in for the MPAndroidChart library (not on Maven Central): bars on a left value axis with labels under them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Only the left axis and the x axis are drawn. The right axis is returned but never drawn, unlike
 * the library, which shows both side axes by default.
 */
public class BarChart extends Chart<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private boolean fitBars;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Gives half a bar of room at both ends so the outer bars are not cut. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Bars have no grey shadow here. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Values are drawn whenever the data set draws values. */
    public void setMaxVisibleValueCount(int count) {
    }

    /** The series here carry no names, so the legend lists nothing. */
    @Override
    protected List<Object[]> legendEntries() {
        return new ArrayList<>();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        float minY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
                minY = Math.min(minY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float half = fitBars ? 0.5f : BAR_WIDTH / 2;
        float x0 = minX - half;
        float x1 = maxX + half;
        // The axis range here is the data's own range, with no headroom added. The minimum is
        // never above zero unless it is set, whereas the library's axes add 10 percent of the
        // range above the tallest bar and start from the data's minimum.
        float yMax = axisLeft.max(maxY);
        float yMin = axisLeft.min(minY);
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        paint.setTextSize(axisLeft.getTextSize() * density);
        float left = content.left + (axisLeft.isEnabled() ? paint.measureText(String.valueOf((int) yMax)) + 4 * density : 0);
        paint.setTextSize(xAxis.getTextSize() * density);
        RectF plot = new RectF(left, content.top + paint.getTextSize() / 2, content.right,
                content.bottom - (xAxis.isEnabled() ? paint.getTextSize() * 1.5f : 0));
        float sx = plot.width() / (x1 - x0);
        float sy = plot.height() / (yMax - yMin);
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(axisLeft.getTextSize() * density);
            int n = axisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = yMin + (yMax - yMin) * i / (n - 1);
                float y = plot.bottom - (v - yMin) * sy;
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(String.valueOf(Math.round(v)), plot.left - 2 * density, y + paint.getTextSize() / 3, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            int shown = (int) Math.ceil(entries.size() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = entries.get(i);
                float cx = plot.left + (e.getX() - x0) * sx;
                float top = plot.bottom - (e.getY() - yMin) * sy * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawRect(cx - BAR_WIDTH / 2 * sx, top, cx + BAR_WIDTH / 2 * sx, plot.bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(data.getValueTextColor());
                    paint.setTextSize(data.getValueTextSize() * density);
                    String text = data.getValueFormatter() != null
                            ? data.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                    canvas.drawText(text, cx, drawValueAboveBar ? top - 2 * density : top + paint.getTextSize(), paint);
                }
                if (xAxis.isEnabled()) {
                    paint.setColor(xAxis.getTextColor());
                    paint.setTextSize(xAxis.getTextSize() * density);
                    canvas.drawText(xAxis.label(e.getX()), cx, plot.bottom + paint.getTextSize() * 1.2f, paint);
                }
            }
        }
    }
}
