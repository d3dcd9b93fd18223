/*
 * Connects a ViewPager to a MagicIndicator by adding a page-change listener that forwards all
 * three pager events. It then pushes the current page at once, because listeners only hear later
 * changes. bind2 adds a second listener that shows or hides an extra view with the selected page.
 */
package com.teldeto.enterprisep.mylibrary.magicindicator;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Keeps a MagicIndicator in step with a ViewPager. */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Without this the indicator keeps its own selection until the pager first reports a
        // change.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Like bind, and also shows addView only while the page at showIndex is selected, and only
     * when show is true.
     */
    public static void bind2(MagicIndicator magicIndicator, ViewPager viewPager, final View addView, final boolean show, final int showIndex) {
        bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Registered after bind's listener, so on a page change the indicator updates
                // first. Example: show true and showIndex 2 make the view visible on page 2 and
                // GONE, taking no space, on pages 0, 1 and 3.
                addView.setVisibility(show && position == showIndex ? View.VISIBLE : View.GONE);
            }
        });
        // Applies the same rule to the page shown at bind time. Each call adds new listeners and
        // removes none.
        addView.setVisibility(show && viewPager.getCurrentItem() == showIndex ? View.VISIBLE : View.GONE);
    }
}
