/*
 * Handles the whole gesture in onTouchEvent and always returns true, so the view receives the full
 * down, move and up sequence. DOWN records the raw screen point and clears isDrag. MOVE shifts the
 * view once the finger passes a small threshold. UP or CANCEL either animates a finished drag to a
 * side edge or, for an UP with no drag, calls performClick. lastX, lastY and isDrag carry the
 * state between these events.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮：拖动时跟随手指（限制在父布局内），松手后贴到最近的左右边；没有拖动时算作点击。
 */
public class DragFloatActionButton extends AppCompatImageView {

    private float lastX, lastY;
    private boolean isDrag;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parent = (View) getParent();
        // Raw screen coordinates stay steady while the view itself moves; view-relative ones would
        // not.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                lastX = rawX;
                lastY = rawY;
                setPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = rawX - lastX;
                float dy = rawY - lastY;
                // Until a drag starts, moves under 10 px on both axes are ignored. e.g. (6, -8)
                // stays a tap and (12, 0) starts the drag. lastX and lastY stay at the touch-down
                // point here, so small moves add up toward the threshold.
                if (!isDrag && Math.abs(dx) < 10 && Math.abs(dy) < 10) {
                    break;
                }
                isDrag = true;
                if (parent != null) {
                    // Clamps to the parent's bounds. With a parent 1080 wide and a button 150
                    // wide, getX 1000 plus dx 20 gives min(1020, 930) = 930.
                    float x = Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth()));
                    float y = Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                }
                // Updating the point after each applied move makes dx and dy the change since the
                // last event, not the total since touch-down.
                lastX = rawX;
                lastY = rawY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (isDrag) {
                    if (parent != null) {
                        // Chooses the edge by the button's centre. x 300 with width 150 gives a
                        // centre of 375, which is under 540 (half of 1080), so the button slides
                        // to 0 over 200 ms. Otherwise it slides to the parent width minus the
                        // button width.
                        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                        animate().x(left ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
