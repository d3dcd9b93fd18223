// Stand-in for the LikeButton library (not on Maven Central): a heart that a tap turns on or off,
// telling its OnLikeListener; drawn as a filled or outlined heart.
package com.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class LikeButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    /**
     * No XML attributes for icons, colours or size are read here, and a tap only flips the state,
     * whereas the library's button plays its burst animation when liked.
     */
    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            liked = !liked;
            invalidate();
            if (listener != null) {
                if (liked) {
                    listener.liked(this);
                } else {
                    listener.unLiked(this);
                }
            }
        });
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        heart.reset();
        heart.moveTo(w / 2, h * 0.85f);
        heart.cubicTo(w * 0.05f, h * 0.55f, w * 0.15f, h * 0.1f, w / 2, h * 0.3f);
        heart.cubicTo(w * 0.85f, h * 0.1f, w * 0.95f, h * 0.55f, w / 2, h * 0.85f);
        paint.setColor(liked ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
    }
}
