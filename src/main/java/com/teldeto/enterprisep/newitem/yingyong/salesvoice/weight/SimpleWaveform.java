/*
 * Draws recorded volume levels as bars. Each value in dataList becomes a vertical line centred on
 * a horizontal axis at half the view's height, with bars spaced barGap pixels apart from the left
 * edge. Callers fill or swap dataList and style the public Paint fields, then call refresh, which
 * schedules onDraw through postInvalidate. width and height come only from onSizeChanged, so they
 * are 0 until the first layout.
 */
package com.teldeto.enterprisep.newitem.yingyong.salesvoice.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 录音音量柱形图：dataList 中每个值画一根柱，间隔 barGap，从左往右，以中间的 X 轴上下对称。
 * The screen sets the pencils and switches as public fields, then calls refresh (from any thread).
 */
public class SimpleWaveform extends View {

    public LinkedList<Integer> dataList = new LinkedList<>();
    public int width;
    public int height;
    public int barGap = 20;
    public int modeDirection;
    public int modeAmp;
    public int modeHeight;
    public int modeZero;
    public int modePeak;
    public boolean showBar = true;
    public boolean showPeak;
    public boolean showXAxis = true;
    public int firstPartNum;
    public Paint xAxisPencil = new Paint();
    public Paint barPencilFirst = new Paint();
    public Paint barPencilSecond = new Paint();
    public Paint peakPencilFirst = new Paint();
    public Paint peakPencilSecond = new Paint();

    public SimpleWaveform(Context context) {
        super(context);
    }

    public SimpleWaveform(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        dataList.clear();
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show on the next draw.
     */
    public void setDataList(LinkedList<Integer> dataList) {
        this.dataList = dataList;
    }

    public void refresh() {
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float zero = height / 2f;
        if (showXAxis) {
            canvas.drawLine(0, zero, width, zero, xAxisPencil);
        }
        // The copy to an array lets the loop index values directly instead of walking the linked
        // list on each get.
        Integer[] values = dataList.toArray(new Integer[0]);
        // Example: with height 200, zero is 100, so a value of 20 gives amp 50 and a bar from y 50
        // to 150. A value of 40 or more reaches the full half height, and a null counts as 0.
        for (int i = 0; i < values.length; i++) {
            float x = i * barGap;
            // Stops at the right edge, e.g. with barGap 20 and width 300, at most 16 bars (x = 0
            // to 300) are drawn.
            if (x > width) {
                break;
            }
            // Values are decibel-like levels up to about 40; full scale is half the height.
            float amp = Math.min(zero, (values[i] == null ? 0 : values[i]) * zero / 40f);
            // The first firstPartNum bars use the First pencils and the rest use the Second ones,
            // so two parts of the data can be coloured differently.
            boolean first = i < firstPartNum;
            if (showBar) {
                canvas.drawLine(x, zero - amp, x, zero + amp, first ? barPencilFirst : barPencilSecond);
            }
            if (showPeak) {
                canvas.drawPoint(x, zero - amp, first ? peakPencilFirst : peakPencilSecond);
            }
        }
    }
}
