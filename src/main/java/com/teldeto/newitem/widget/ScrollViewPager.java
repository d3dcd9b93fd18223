/*
 * A ViewPager whose swipe paging can be switched off and whose single-argument page change never
 * animates.
 */
package com.teldeto.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollViewPager extends ViewPager {
    private boolean isScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, both touch methods return false, so the pager neither intercepts
        // nor consumes touches.
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Jumps without smooth scrolling, and still works while swiping is disabled.
        setCurrentItem(item,false);
    }

}
