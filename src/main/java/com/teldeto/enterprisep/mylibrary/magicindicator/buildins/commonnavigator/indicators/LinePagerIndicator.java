/*
 * Draws a rounded bar along the bottom of its area, with its ends taken from the title views it is
 * given. onPageScrolled records the position and offset. onDraw blends the bar between the title
 * at that position and the next one, moving each end through its own interpolator. The colour is
 * picked by position from a repeating list.
 */
package com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.teldeto.enterprisep.mylibrary.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/** A rounded line under the selected title that slides with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** As wide as the title view. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's content (its text) where the title can measure it. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    /**
     * Read in ends(); any value other than the wrap and exact modes uses the title's full width.
     */
    private int mMode = MODE_MATCH_EDGE;
    /**
     * Gap between the bar's bottom and this view's bottom.
     */
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private Integer[] mColors = {Color.BLACK};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private List<View> mTitleViews = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults to 3 dp tall and 10 dp wide; the width is used only in MODE_EXACTLY.
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * Unlike setMode, these setters do not invalidate; new values show at the next draw.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        mColors = colors;
    }

    @Override
    public void onTitleViewsProvide(List<View> titleViews) {
        // Keeps the given list itself, not a copy, so later changes to it are seen at the next
        // draw.
        mTitleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Mid-scroll, the scroll callbacks already place the bar, so a selection is applied only
        // when no offset is pending.
        if (mPositionOffset == 0f) {
            mPosition = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** Left and right ends of the line under one title, in this view's coordinates. */
    private float[] ends(View title) {
        float left = title.getLeft();
        float right = title.getRight();
        if (mMode == MODE_WRAP_CONTENT && title instanceof IMeasurablePagerTitleView) {
            // Uses the title's reported content edges as they are, so they must share the
            // coordinates of getLeft and getRight.
            left = ((IMeasurablePagerTitleView) title).getContentLeft();
            right = ((IMeasurablePagerTitleView) title).getContentRight();
        } else if (mMode == MODE_EXACTLY) {
            float center = (left + right) / 2f;
            left = center - mLineWidth / 2f;
            right = center + mLineWidth / 2f;
        }
        return new float[]{left, right};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews.isEmpty()) {
            return;
        }
        int last = mTitleViews.size() - 1;
        float[] from = ends(mTitleViews.get(Math.min(mPosition, last)));
        float[] to = ends(mTitleViews.get(Math.min(mPosition + 1, last)));
        // Separate interpolators for the two ends let the bar stretch and then shrink during a
        // swipe. Linear example: going from 0..100 to 100..200 at offset 0.5 gives 50..150.
        mLineRect.left = from[0] + (to[0] - from[0]) * mStartInterpolator.getInterpolation(mPositionOffset);
        mLineRect.right = from[1] + (to[1] - from[1]) * mEndInterpolator.getInterpolation(mPositionOffset);
        // The bar hangs from the bottom: height 48, yOffset 4 and lineHeight 3 give top 41 and
        // bottom 44.
        mLineRect.bottom = getHeight() - mYOffset;
        mLineRect.top = mLineRect.bottom - mLineHeight;
        // Colours cycle by the from-title's index and switch at once without blending: 3 colours
        // and position 4 give colour 1.
        mPaint.setColor(mColors[Math.min(mPosition, last) % mColors.length]);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
