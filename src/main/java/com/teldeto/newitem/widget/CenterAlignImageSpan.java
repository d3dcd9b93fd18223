/*
 * Draws an image span centered vertically on the line's text rather than on its baseline or
 * bottom.
 */
package com.teldeto.newitem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        public CenterAlignImageSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();

            Paint.FontMetricsInt fm= paint.getFontMetricsInt();
            // Takes the midpoint of the ascent and descent lines minus half the drawable height.
            // With y=100, ascent -30, descent 8 and bounds bottom 20, (108+70)/2 - 10 = 79, so the
            // image spans 79 to 99 around 89. This assumes the bounds start at 0.
            int transY = ((y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2);

            canvas.translate(x, transY);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
