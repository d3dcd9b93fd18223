/*
 * Lays out its children in a square whose side is the width the parent grants, so the height
 * follows the width whatever the content.
 */
package com.teldeto.enterprisep.photopicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * @Description: 正方形图片容器
 */
public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize gives the spec's size for EXACTLY or AT_MOST and 0
        // for UNSPECIFIED; only the width is used after this.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        //获取已测得的宽度
        int childWidthSize = getMeasuredWidth();
        //宽高相等,也就是正方形
        heightMeasureSpec = widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                childWidthSize, View.MeasureSpec.EXACTLY);
        // For example, an AT_MOST width of 300px makes both specs EXACTLY 300, so the layout and
        // its children are measured as 300×300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
