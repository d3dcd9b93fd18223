/*
 * A ViewPager whose swipe paging can be turned off with setScroll. Its one-argument setCurrentItem
 * jumps straight to the page without the slide animation.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 可控制是否滑动的ViewPager，切换页面时无动画
 */
public class ScrollViewPager extends ViewPager {
    private boolean isScroll = true;

    public ScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public ScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When scrolling is off, super is never called and false is returned, so drags neither
        // change the page nor get consumed here.
        return isScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smooth to false, so setCurrentItem(item) always changes the page instantly.
        setCurrentItem(item, false);
    }
}
