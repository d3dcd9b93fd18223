/*
 * A Tencent X5 WebView that moves itself one pixel down when a touch starts at the top, and passes
 * each new vertical scroll offset to an optional listener set through setOnScrollListener. It also
 * holds a ViewGroup reference that callers can store and read back; the view itself does not use
 * it.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

/**
 * 扩展WebView
 */
public class DsWebView extends WebView {
    public DsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DsWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时若处于顶部，先向下滚动1像素
        if (event.getAction() == MotionEvent.ACTION_DOWN && getScrollY() <= 0) {
            // A touch that starts at offset 0 or above begins from y=1 instead, so the listener
            // then receives y=1 before any drag.
            scrollTo(0, 1);
        }
        return super.onTouchEvent(event);
    }

    private ViewGroup viewGroup;

    public ViewGroup getViewGroup() {
        return viewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    /**
     * 监听滚动的接口
     */
    public interface IScrollListener {
        void onScrollChanged(int y);
    }

    private IScrollListener mScrollListener;

    /**
     * 将当前垂直滚动位置 y 回调给滚动监听
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is optional; with none set, a scroll only runs the base WebView behaviour.
        if (null != mScrollListener) {
            mScrollListener.onScrollChanged(y);
        }
    }

    public void setOnScrollListener(IScrollListener mScrollListener) {
        this.mScrollListener = mScrollListener;
    }
}
