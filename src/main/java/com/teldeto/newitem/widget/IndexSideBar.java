/*
 * Draws a vertical index of "#" and A to Z in equal cells of the view's height, and reports which
 * entry a finger is over. Touches map y to a cell index, notify the listener when the index
 * changes, and move a filled circle behind the highlighted entry. Lifting the finger sends a
 * separate callback. The cell sizes are set in onLayout, so drawing depends on a layout having
 * run.
 */
package com.teldeto.newitem.widget;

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
 * @ Description: 自定义侧边字母栏
 */
public class IndexSideBar extends View {
    /**
     * 保存需要显示的字符
     */
    public static String[] b = {"#","A", "B","C","D","E","F","G","H","I","J","K" ,"L", "M","N", "O", "P","Q","R", "S","T" , "U","V","W","X","Y","Z"};
    /**
     * 字体画笔
     */
    private Paint characterPaint;
    /**
     * 高亮画笔
     */
    private Paint mPaint;
    /**
     * 文字边界
     */
    private Rect textRect;
    /**
     * 控件高度
     */
    private int height;
    /**
     * 控件宽度
     */
    private int width;
    /**
     *列表项高度
     */
    private float cellHeight;
    /**
     * 索引文字的大小
     */
    private int INDEX_SIZE;
    /**
     * Called from dispatchTouchEvent once per index change while touching, and once on release or
     * cancel.
     */
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**设置默认选择项*/
    private int choose = -1;
    /**高亮显示的字母下标*/
    private int indexTouch = 0;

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
        // Converts 10sp to pixels for the current display density.
        INDEX_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());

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
        // Cell height is the height over the 27 entries, so 540 px gives 20 px per entry. Width
        // and cell height stay zero until the first changed layout.
        if (changed) {
            width = getMeasuredWidth();
            height = getMeasuredHeight();
            //每个字母的高度
            cellHeight = height * 1.0f / b.length;
            characterPaint.setTextSize(INDEX_SIZE);
        }
    }

    private void drawCharacters(Canvas canvas) {
        // The circle has a fixed 15 px radius and is centered in the highlighted cell; it starts
        // on "#" because indexTouch begins at 0.
        canvas.drawCircle(width/2+2,indexTouch*cellHeight+(cellHeight/2),15,mPaint);
        for (int i = 0; i < b.length; i++) {
            if (i ==indexTouch) {
                characterPaint.setColor(Color.parseColor("#FFFFFFFF"));
            } else {
                characterPaint.setColor(Color.parseColor("#777777"));
            }

            String text = b[i];
            characterPaint.getTextBounds(text, 0, text.length(), textRect);
            float x = (width - textRect.width()) / 2.0f;
            // y is the baseline: the cell top plus half of the cell and text heights. For cell 20,
            // text height 10 and i=0 this gives 15, which centers the glyph bounds in the cell.
            float y = cellHeight * i + (cellHeight + textRect.height()) / 2;
            canvas.drawText(text,x, y, characterPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCharacters(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();//当前Y坐标
        final int c = choose;
        final OnTouchingLetterChangedListener touchingLetterChangedListener = onTouchingLetterChangedListener;
        // Scales y over the total height to the entry count. For example, y=105 in a 540 px view
        // gives 5.25, truncated to 5, which is "E". A slightly negative y truncates to 0, while a
        // y past the bottom gives 27 or more and is skipped below.
        final int index = (int) (y / getHeight() * b.length);//计算当前选择的字母下标
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resetting choose lets the next touch report the same entry again. indexTouch is
            // kept, so the circle stays on the last entry.
            choose = -1;
            invalidate();
            if (touchingLetterChangedListener != null)
                touchingLetterChangedListener.onTouchUpLetterChanged();
        } else {
            // Comparing with choose suppresses repeated callbacks while the finger stays inside
            // one cell.
            if (c != index) {
                //点击字母在索引内
                if (index >= 0 && index < b.length) {
                    if (touchingLetterChangedListener != null) {
                        touchingLetterChangedListener.onTouchingLetterChanged(b[index]);
                    }
                    choose = index;
                    indexTouch = index;
                    invalidate();
                }
            }
        }
        // Every event is consumed, even outside the entry range, so the bar keeps receiving the
        // whole gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
        void onTouchUpLetterChanged();
    }
}
