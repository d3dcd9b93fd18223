/*
 * Adds a yFraction property that reads and writes vertical translation as a fraction of the view's
 * own height. For example, with a height of 400, setYFraction(0.5f) moves the view down 200
 * pixels.
 */
package com.teldeto.enterprisep.newitem.bohanpan.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DialpadSlidingRelativeLayout extends RelativeLayout {

    public DialpadSlidingRelativeLayout(Context context) {
        super(context);
    }

    public DialpadSlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialpadSlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getYFraction() {
        final int height = getHeight();
        // Before layout the height is 0, so 0 is returned instead of dividing by zero.
        if (height == 0) return 0;

        return getTranslationY() / height;
    }

    public void setYFraction(float yFraction) {
        // Uses the current height, so a value set before layout gives a translation of 0.
        setTranslationY(yFraction * getHeight());
    }

}
