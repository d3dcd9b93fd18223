// Stand-in for the MPAndroidChart library (not on Maven Central): the View that all charts share: data, "no data" text, legend, margins and the grow-in animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import java.util.List;

/**
 * The description is kept but never drawn, and drag and tap settings change nothing. The library
 * instead draws the description text in the bottom-right corner by default and highlights tapped
 * values.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected T data;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private String noDataText = "No chart data available.";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra margins in dp, left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** Charts are not dragged, turned or tapped here. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Nothing is highlighted here, so there is nothing to set or clear. */
    public void highlightValues(Object[] highs) {
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    public void animateY(int durationMillis) {
        animate(durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing easing) {
        animate(durationMillis, easing, false);
    }

    /**
     * Without an easing, the animator keeps Android's default accelerate-decelerate interpolator,
     * whereas the library runs these animations linearly. When an easing is given, it is applied
     * on top of that curve rather than to linear time.
     */
    private void animate(int durationMillis, final Easing easing, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            if (easing != null) {
                f = easing.getInterpolation(f);
            }
            if (x) {
                phaseX = f;
            } else {
                phaseY = f;
            }
            invalidate();
        });
        animator.start();
    }

    /** The names and colours the legend lists. */
    protected abstract List<Object[]> legendEntries();

    protected abstract void drawChart(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF content = new RectF(getPaddingLeft() + extraOffsets[0] * density, getPaddingTop() + extraOffsets[1] * density,
                getWidth() - getPaddingRight() - extraOffsets[2] * density,
                getHeight() - getPaddingBottom() - extraOffsets[3] * density);
        if (legend.isEnabled()) {
            content.bottom -= drawLegend(canvas, content);
        }
        drawChart(canvas, content);
    }

    /** Draws the legend in one row along the bottom and returns the height it takes. */
    private float drawLegend(Canvas canvas, RectF content) {
        List<Object[]> entries = legendEntries();
        if (entries.isEmpty()) {
            return 0;
        }
        paint.setTextSize(legend.getTextSize() * density);
        paint.setTextAlign(Paint.Align.LEFT);
        float box = paint.getTextSize();
        float gap = legend.getXEntrySpace() * density;
        float width = 0;
        for (Object[] e : entries) {
            width += box + gap / 2 + paint.measureText(String.valueOf(e[0])) + gap;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                ? content.centerX() - width / 2 : content.left;
        float y = content.bottom - legend.getYOffset() * density;
        for (Object[] e : entries) {
            paint.setColor((Integer) e[1]);
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + gap / 2;
            paint.setColor(legend.getTextColor());
            canvas.drawText(String.valueOf(e[0]), x, y - paint.descent(), paint);
            x += paint.measureText(String.valueOf(e[0])) + gap;
        }
        return box + legend.getYOffset() * density + gap;
    }
}
