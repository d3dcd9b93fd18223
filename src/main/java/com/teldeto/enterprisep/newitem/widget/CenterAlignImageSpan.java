/*
 * Draws the image of an ImageSpan centred vertically on the text's ascent-to-descent band, instead
 * of the baseline placement of ImageSpan.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        // Finds the midpoint of the ascent and descent lines in canvas coordinates, where ascent
        // is negative. For y=100, ascent=-30 and descent=8, this gives (108+70)/2 = 89.
        int center = ((y + metrics.descent) + (y + metrics.ascent)) / 2;

        // Treats bounds.bottom as the drawable's height, which holds when the bounds start at 0.
        // With bottom=20, transY is 89-10 = 79.
        int transY = center - drawable.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
