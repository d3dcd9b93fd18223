/*
 * A horizontal scroll row that reveals a child view with id slide as it is swiped. On release the
 * row snaps fully open if it is scrolled at least half the slide's width, and otherwise snaps
 * closed. The listener is called on touch down and move and when the menu opens, so it must be set
 * before any touch arrives. closeMenu lets the caller close a row that is open.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.TeldeToLog;

public class RecyclerItemView extends HorizontalScrollView {

    private LinearLayout slide;
    private int slideWidth;
    private Boolean isOpen = false;
    private onSlidingButtonListener onSbl;


    public RecyclerItemView(Context context) {
        this(context,null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOverScrollMode(OVER_SCROLL_NEVER);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The lookup is repeated on each measure, so slide is found once the children are
        // inflated. The layout, scroll and touch code all dereference it.
        slide = (LinearLayout) findViewById(R.id.slide);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // On each layout change the row returns to the closed position and slideWidth is re-read.
        // slideWidth is both the snap-open target and, halved, the snap threshold.
        if (changed) {
            this.scrollTo(0, 0);
            slideWidth = slide.getWidth();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                slide.setVisibility(VISIBLE);
                onSbl.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_DOWN:
                onSbl.onDownOrMove(this);
                break;
            case MotionEvent.ACTION_UP:
                TeldeToLog.d("趣销====");
                // Consuming UP and CANCEL keeps the scroll view from applying its own fling,
                // leaving changeScrollx to decide where the row rests.
                changeScrollx();
                return true;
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
        TeldeToLog.d("趣销==onScrollChanged==" + slideWidth);
        // Offsets slide so it slides in with the scroll. With slideWidth 200, a scroll of 0 gives
        // a translation of -200, a scroll of 50 gives -150 and a scroll of 200 gives 0.
        slide.setTranslationX(l - slideWidth);
    }


    public void changeScrollx() {
        slide.setVisibility(VISIBLE);
        TeldeToLog.d("趣销====" + getScrollX() + "====" + slideWidth / 2);
        // Uses integer division, so a slideWidth of 200 gives a threshold of 100. A scroll of 120
        // opens to 200, and a scroll of 80 returns to 0 and hides slide.
        if (getScrollX() >= (slideWidth / 2)) {
            slide.setVisibility(VISIBLE);
            this.smoothScrollTo(slideWidth, 0);
            isOpen = true;
            onSbl.onMenuIsOpen(this);
        } else {
            this.smoothScrollTo(0, 0);
            isOpen = false;
            slide.setVisibility(INVISIBLE);
        }
    }

    public void closeMenu() {
        TeldeToLog.d("===返回=closeMenu==" + isOpen);
        // Does nothing when the row is already closed, so calling it on every row is harmless.
        if (isOpen == false) {
            return;
        }
        slide.setVisibility(INVISIBLE);
        this.smoothScrollTo(0, 0);
        isOpen = false;
    }

    public void setSlidingButtonListener(onSlidingButtonListener onSbl) {
        this.onSbl = onSbl;
    }

    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView slidingButtonView);

    }
}
