/*
 * Builds a horizontally scrolling tab row: a scroll view holds a frame where the adapter's titles
 * sit in a row and the indicator lies over them at full size. setAdapter rebuilds all of it. After
 * that, each scroll event updates, in order, every title's enter/leave progress, the indicator,
 * and the scroll offset that keeps the moving position at the pivot. The indicator receives
 * mTitleViews itself, so both read one list.
 */
package com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lays out the adapter's title views in a horizontal, scrollable row with the indicator drawn over
 * them, and passes the pager's movement on to both.
 */
public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    /**
     * Holds only titles that are Views, so if the adapter returns a non-View title, list indices
     * no longer match adapter indices.
     */
    private final List<View> mTitleViews = new ArrayList<>();
    /** How far each title has entered, 0..1 (-1 before the first call); used to send only changes. */
    private float[] mEnterPercents = new float[0];
    private int mCurrentIndex;
    private float mLastPosition;
    private float mScrollPivotX = 0.5f;

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // Stretches the content to at least the visible width when the titles are narrower.
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Where the selected title settles, as a fraction of the visible width (0.5 is the middle). */
    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        rebuild();
    }

    private void rebuild() {
        // Removes the old titles and the old indicator first, so a rebuild never stacks views from
        // a previous adapter.
        mTitleContainer.removeAllViews();
        mTitleViews.clear();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            if (titleView instanceof View) {
                View view = (View) titleView;
                mTitleContainer.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mTitleViews.add(view);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
        }
        if (mIndicator instanceof View) {
            // Added after the title container, so it is drawn above the titles.
            mContent.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mIndicator != null) {
            mIndicator.onTitleViewsProvide(mTitleViews);
        }
        mEnterPercents = new float[mTitleViews.size()];
        // Unknown at first, so every title gets one callback.
        Arrays.fill(mEnterPercents, -1f);
        // Keeps the previous selection across rebuilds, clamped into range: with 5 titles an index
        // of 7 becomes 4; with none, min gives -1 and max lifts it to 0.
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, mTitleViews.size() - 1));
        mLastPosition = mCurrentIndex;
        for (int i = 0; i < mTitleViews.size(); i++) {
            if (i == mCurrentIndex) {
                title(i).onSelected(i, mTitleViews.size());
            } else {
                title(i).onDeselected(i, mTitleViews.size());
            }
        }
        // Offset 0 sets the selected title to 1 and the rest to 0, so each title gets its first
        // onEnter or onLeave here.
        updateEnterPercents(mCurrentIndex, 0f);
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleViews.get(index);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        updateEnterPercents(position, positionOffset);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (position < 0 || position >= mTitleViews.size()) {
            return;
        }
        // A repeated selection skips the title callbacks but is still passed to the indicator.
        if (position != mCurrentIndex) {
            title(mCurrentIndex).onDeselected(mCurrentIndex, mTitleViews.size());
            mCurrentIndex = position;
            title(position).onSelected(position, mTitleViews.size());
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /** The title at position is (1 - offset) entered, the next one offset entered, the rest left. */
    private void updateEnterPercents(int position, float positionOffset) {
        // Example with 4 titles, position 1 and offset 0.25: title 1 is at 0.75, title 2 at 0.25,
        // titles 0 and 3 at 0. leftToRight is true when position plus offset has not dropped since
        // the last call.
        int count = mTitleViews.size();
        float current = position + positionOffset;
        boolean leftToRight = current >= mLastPosition;
        mLastPosition = current;
        for (int i = 0; i < count; i++) {
            float enter = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            float before = mEnterPercents[i];
            if (enter == before) {
                continue;
            }
            mEnterPercents[i] = enter;
            // A rise from a known value, or reaching 1, counts as an enter. Anything else counts
            // as a leave reported as 1 - enter, including a first value below 1 after the -1
            // start. In the example, title 2 going from 0 to 0.25 gets onEnter(0.25), and title 1
            // going from 1 to 0.75 gets onLeave(0.25).
            if (enter == 1f || (before >= 0f && enter > before)) {
                title(i).onEnter(i, count, enter, leftToRight);
            } else {
                title(i).onLeave(i, count, 1f - enter, leftToRight);
            }
        }
    }

    private void scrollToTitle(int position, float positionOffset) {
        // The next index is clamped to the last title, so at the end both ends are the same view.
        View from = mTitleViews.get(Math.min(position, mTitleViews.size() - 1));
        View to = mTitleViews.get(Math.min(position + 1, mTitleViews.size() - 1));
        float fromCenter = from.getLeft() + from.getWidth() / 2f;
        float toCenter = to.getLeft() + to.getWidth() / 2f;
        float center = fromCenter + (toCenter - fromCenter) * positionOffset;
        // Puts the blended centre at the pivot: centres 100 and 300 at offset 0.5 give 200, and a
        // 400-px scroll view with pivot 0.5 then gives scrollTo(0).
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
    }
}
