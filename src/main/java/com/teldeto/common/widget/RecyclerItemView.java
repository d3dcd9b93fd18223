/*
 * Lets a list row be swiped sideways to reveal a menu view with id slide. The row scrolls
 * horizontally, and onScrollChanged keeps the menu lined up with the scroll position. When the
 * finger lifts, changeScrollx snaps the row fully open or fully closed, using half the menu's
 * width as the cut-off. The listener set through setSlidingButtonListener hears every press or
 * drag and each snap to open, so it must be set before the first touch.
 */
package com.teldeto.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.teldeto.R;
import com.teldeto.common.utils.TeldeToLog;

public class RecyclerItemView extends HorizontalScrollView {
    private int slideWidth;//组件区域的宽度
    private LinearLayout slide;
    private onSlidingButtonListener onSbl;
    /**
     * True only after changeScrollx snaps the row open, and closeMenu reads it to return early for
     * rows that are already closed.
     */
    private Boolean isOpen = false;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Looked up on every measure pass so that onLayout and the scroll callbacks, which all
        // dereference slide, have it before they first run.
        slide = findViewById(R.id.slide);
    }

    //设置布局控件的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {//当组件的布局改变就把水平滚动条回到原点
            this.scrollTo(0, 0);
            // Read after layout so it is the laid-out menu width, because both the open position
            // and the snap threshold are derived from it.
            slideWidth = slide.getWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP://离开
                TeldeToLog.d("趣销====");
                changeScrollx();
                return true;

            case MotionEvent.ACTION_DOWN://按下
                onSbl.onDownOrMove(this);
                break;

            case MotionEvent.ACTION_MOVE:
                slide.setVisibility(View.VISIBLE);
                onSbl.onDownOrMove(this);
                break;

            case MotionEvent.ACTION_CANCEL:
                TeldeToLog.d("趣销====");
                changeScrollx();
                return true;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        TeldeToLog.d("趣销==onScrollChanged=="+slideWidth);
        // Shifts the menu by the scroll minus its width. With a 200 px menu it sits at -200 when
        // closed, -100 at scroll 100 and 0 when fully open, so it slides in with the content.
        slide.setTranslationX(l - slideWidth);
    }

    //滑动的时候处理
    public void changeScrollx() {
        slide.setVisibility(View.VISIBLE);
        TeldeToLog.d("趣销===="+getScrollX()+"===="+(slideWidth/2));
        // The threshold uses integer division. For a 201 px menu it is 100, so a release at scroll
        // 100 opens the row and a release at 99 closes it.
        if (getScrollX() >= (slideWidth / 2)) {
            slide.setVisibility(View.VISIBLE);
            this.smoothScrollTo(slideWidth, 0);
            isOpen = true;
            //这里是留给条目中的菜单的点击时间接口
            onSbl.onMenuIsOpen(this);
        } else {
            this.smoothScrollTo(0, 0);
            isOpen = false;
            slide.setVisibility(View.INVISIBLE);
        }
    }

    //菜单打开时将其关闭
    public void closeMenu() {
        TeldeToLog.d("===返回=closeMenu=="+isOpen);
        if(!isOpen) {
            return;
        }
        slide.setVisibility(View.INVISIBLE);
        this.smoothScrollTo(0, 0);
        isOpen = false;
    }

    //设置滑动开关的接口
    public void setSlidingButtonListener(onSlidingButtonListener onSbl) {
        this.onSbl = onSbl;
    }
}
