/*
 * GridView that measures to its full content height: onMeasure keeps the width spec and replaces
 * the height with a very large AT_MOST limit, so every row is laid out and the grid does not
 * scroll internally.
 */
package com.teldeto.module.activity.agenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度不受限制，完全展开所有条目
 */
public class Custom_GridView extends GridView {


    public Custom_GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Custom_GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Custom_GridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The shift keeps the size within the 30 bits MeasureSpec leaves beside its two mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
