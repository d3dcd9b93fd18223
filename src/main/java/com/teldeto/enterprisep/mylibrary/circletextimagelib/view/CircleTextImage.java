/*
 * Draws a round avatar. onDraw fills the largest circle that fits the view and, when a label is
 * set, centres that label in white over the circle. Each of the two setters changes one of these
 * and asks for a redraw.
 */
package com.teldeto.enterprisep.mylibrary.circletextimagelib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A round avatar drawn as a filled circle with the first character of a name in white. */
public class CircleTextImage extends ImageView {
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";

    public CircleTextImage(Context context) {
        this(context, null);
    }

    public CircleTextImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setColor(Color.parseColor("#66A6FF"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText4CircleImage(String text) {
        // Keeps only the first code point, so a surrogate pair stays whole; null or empty clears
        // the label.
        mText = TextUtils.isEmpty(text) ? "" : text.substring(0, text.offsetByCodePoints(0, 1)).toUpperCase();
        invalidate();
    }

    /** colour is a "#RRGGBB" or "#AARRGGBB" string. */
    public void setColor4CircleColor(String color) {
        mCirclePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half of the shorter side, so the circle always fits; super.onDraw is not called, so no
        // drawable set on this ImageView is painted.
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, mCirclePaint);
        if (!mText.isEmpty()) {
            mTextPaint.setTextSize(radius);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Moves the baseline so the glyphs' vertical middle sits on cy: with ascent -30 and
            // descent 8 the baseline is cy + 11.
            canvas.drawText(mText, cx, cy - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
        }
    }
}
