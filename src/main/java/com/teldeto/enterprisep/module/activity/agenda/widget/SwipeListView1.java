/*
 * Lets the user drag a list row sideways by scrolling the row view itself, with the offset clamped
 * between closed (0) and fully open (rightViewWidth). A gesture first records the row under the
 * finger in onInterceptTouchEvent. It becomes horizontal once it passes the touch slop and moves
 * more sideways than up or down, and from then on onTouchEvent moves the row instead of scrolling
 * the list. On release the row snaps open or closed and is remembered, so the next gesture on any
 * other row closes it.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose rows slide left to uncover the action at their right edge (e.g. delete).
 * A row swiped past half of the action's width stays open; touching another row closes it.
 */
public class SwipeListView1 extends ListView {

    /**
     * The width of the hidden action area in dp. For example, at density 3 it becomes 240 px.
     */
    private static final int RIGHT_WIDTH_DP = 80;

    private final int rightViewWidth;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row's scroll offset when the finger went down, so dragging an already-open row continues
     * from where it is.
     */
    private int downScrollX;
    private boolean isHorizontal;
    /**
     * The row under the current gesture, or null when the touch missed every row.
     */
    private View touchedView;
    /**
     * The row released last after a horizontal drag; it may have snapped closed.
     */
    private View currentItemView;

    public SwipeListView1(Context context) {
        this(context, null);
    }

    public SwipeListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightViewWidth = (int) (RIGHT_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The row that was swiped last, or null.
     */
    public View getCurrentItemView() {
        return currentItemView;
    }

    public void hiddenRight(View view, boolean anim) {
        if (view == null) {
            return;
        }
        scrollRow(view, 0, anim);
    }

    private void scrollRow(View view, int x, boolean anim) {
        // Animates the scrollX property over 200 ms. The plain branch jumps there at once.
        if (anim) {
            ObjectAnimator.ofInt(view, "scrollX", view.getScrollX(), x).setDuration(200).start();
        } else {
            view.scrollTo(x, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                isHorizontal = false;
                // pointToPosition gives an adapter position. Subtracting the first visible
                // position turns it into the child index among the on-screen views.
                int position = pointToPosition((int) downX, (int) downY);
                touchedView = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // Touching any other row, or empty space, animates the previously swiped row
                // closed.
                if (currentItemView != null && currentItemView != touchedView) {
                    hiddenRight(currentItemView, true);
                }
                downScrollX = touchedView == null ? 0 : touchedView.getScrollX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Takes the events away from the row's children only when the move is past the
                // slop and more horizontal than vertical. A vertical drag falls through, so the
                // list scrolls as usual.
                if (touchedView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isHorizontal = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Makes the same horizontal check for gestures the list already receives itself, for
        // example when no child took the down event. It then sends ListView a cancel so it drops
        // its own scroll or press handling.
        if (!isHorizontal && touchedView != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            float mdx = ev.getX() - downX;
            float mdy = ev.getY() - downY;
            if (Math.abs(mdx) > touchSlop && Math.abs(mdx) > Math.abs(mdy)) {
                isHorizontal = true;
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        if (!isHorizontal || touchedView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A leftward drag opens the row. For example, down at x=300 and now at x=200,
                // starting from 0, gives 100. The value is then clamped to 0..rightViewWidth.
                int x = downScrollX + (int) (downX - ev.getX());
                touchedView.scrollTo(Math.max(0, Math.min(rightViewWidth, x)), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end. With a width of 240, a scrollX of 130 opens the row
                // fully, while 100 closes it.
                scrollRow(touchedView, touchedView.getScrollX() > rightViewWidth / 2 ? rightViewWidth : 0, true);
                // The row is recorded even when it snapped closed; closing it again later is
                // harmless.
                currentItemView = touchedView;
                isHorizontal = false;
                break;
        }
        // Consumes every event of a horizontal swipe so the list does not scroll vertically at the
        // same time.
        return true;
    }
}
