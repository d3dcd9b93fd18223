/*
 * Hosts at most one CommonNavigator as its only child, sized to fill this frame, and relays the
 * three pager callbacks to it. While no navigator is set, those callbacks are dropped.
 */
package com.teldeto.enterprisep.mylibrary.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The tab bar placed in layouts; it shows one navigator and forwards the pager's events to it. */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again does nothing, so it is not removed and re-added.
        if (mNavigator == navigator) {
            return;
        }
        // Clears every child, not only the previous navigator; passing null leaves the indicator
        // empty.
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    /**
     * ViewPagerHelper's listener calls these; each does nothing until a navigator is set.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }
}
