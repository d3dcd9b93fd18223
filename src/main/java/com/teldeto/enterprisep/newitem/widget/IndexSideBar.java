/*
 * A vertical index bar that draws "#" and A to Z in equal-height cells and tells a listener which
 * label the finger is over. onLayout splits the measured height into cellHeight. onDraw puts a
 * filled circle behind the highlighted cell and centres each label in its cell. dispatchTouchEvent
 * maps the touch Y to a label index, reporting only changes of index, and reports a separate event
 * on release or cancel.
 */
package com.teldeto.enterprisep.newitem.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义的右侧联系人Index滑动监听栏
 *
 */
public class IndexSideBar extends View {


    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 索引字符："#" 加 26个字母
    public static String[] indexLabels = {"#", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"};


    /**
     * Index of the label under the finger, or -1 when not touching; used only to skip repeat
     * reports.
     */
    private int choose = -1;
    private Paint characterPaint;
    private Paint mPaint;
    private Rect textRect;
    private float cellHeight;
    private int width, height;
    /**
     * Highlighted cell. It starts at 0, so "#" is highlighted before any touch, and it is not
     * reset on release, so the last label stays highlighted.
     */
    private int indexTouch = 0;
    private final int INDEX_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

    public IndexSideBar(Context context) {
        super(context);
        init(context);
    }

    public IndexSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textRect = new Rect();
        characterPaint = new Paint();
        characterPaint.setTextSize(INDEX_SIZE);
        characterPaint.setAntiAlias(true);
        characterPaint.setFakeBoldText(true);
        characterPaint.setColor(Color.parseColor("#FF777777"));

        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF006AFF"));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 尺寸变化时重新计算
        if (changed) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            // For example, a height of 540 px gives 540 / 27 labels = 20 px per cell.
            cellHeight = height * 1.0f / indexLabels.length;
            characterPaint.setTextSize(INDEX_SIZE);
        }
    }

    private void drawCharacters(final Canvas canvas) {
        // A circle of radius 15 px, centred horizontally (integer half-width plus 2) and
        // vertically in the highlighted cell.
        canvas.drawCircle(width / 2 + 2, indexTouch * cellHeight + cellHeight / 2, 15, mPaint);
        for (int i = 0; i < indexLabels.length; i++) {
            if (i == indexTouch) {
                characterPaint.setColor(Color.parseColor("#FFFFFFFF"));
            } else {
                characterPaint.setColor(Color.parseColor("#777777"));
            }
            String chara = indexLabels[i];
            // 返回包围整个字符串的最小的一个Rect区域
            characterPaint.getTextBounds(chara, 0, chara.length(), textRect);
            float x = (width - textRect.width()) / 2.0f;
            // Puts the text baseline so the glyph box sits centred in cell i. For example, with a
            // cellHeight of 20 and a text height of 10, the baseline is at 15 + 20·i.
            float y = (cellHeight + textRect.height()) / 2 + i * cellHeight;
            canvas.drawText(chara, x, y, characterPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCharacters(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // For example, with a height of 540 and y = 110, this gives 110 / 540 × 27 = 5.5, which
        // truncates to 5, or "E". Since the cast truncates toward zero, a y slightly above the top
        // still maps to 0.
        final int c = (int) (y / getHeight() * indexLabels.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                if (listener != null) {
                    listener.onTouchUpLetterChanged();
                }
                break;

            default:
                if (oldChoose != c) {
                    // Drops indices outside the labels, such as y at or below the bottom, so the
                    // highlight stays unchanged.
                    if (c >= 0 && c < indexLabels.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged(indexLabels[c]);
                        }
                        choose = c;
                        indexTouch = c;
                        invalidate();
                    }
                }
                break;
        }
        // Always consumes the event, so the bar keeps getting the rest of the gesture.
        return true;
    }

    /**
     * 向外公开的方法
     */
    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    /**
     * 接口
     *
     */
    public interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);

        public void onTouchUpLetterChanged();
    }

}
