/*
 * Draws a seven-band funnel chart and reports taps on it. Each band is a trapezoid narrower than
 * the one above it, with a centred caption, a coloured connector line, and a pill-shaped count
 * badge near the right edge of the window. calculate() turns each value in mMoneys into a clamped
 * band height and a side inset. onDraw then runs draw1..draw7 and drawLine1..drawLine7 in turn;
 * the draw methods share a running cursor (mLastX, mLastY, mLastWidth), so each band starts on the
 * bottom edge of the one before it. Each drawN also stores the hit boxes that onTouchEvent tests,
 * so taps can only match after the first draw. Counts come in through setCountValue and taps go
 * out through FunnelViewOnClickListener.
 */
package com.teldeto.enterprisep.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.util.XPopupUtils;
import com.teldeto.R;
import com.teldeto.enterprisep.common.constant.APPConfig;
import com.teldeto.enterprisep.common.utils.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing AnimatorUpdateListener lets a ValueAnimator drive recalculation and redraw through
 * onAnimationUpdate; the animated value itself is never read.
 */
public class FunnelView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * One Path per band, built again from scratch on every draw pass.
     */
    private Path mPath1, mPath2, mPath3, mPath4, mPath5, mPath6, mPath7;
    /**
     * mPaint1..mPaint7 are the solid fill colours of the bands. mPaintLine is shared by all seven
     * connectors, so each drawLineN sets its colour again before drawing.
     */
    private Paint mPaint1, mPaint2, mPaint3, mPaint4, mPaint5, mPaint6, mPaint7, mPaintLine, mPaintText;

    /**
     * Set once in the constructor from the window width, not from the view's measured width. Badge
     * and connector x positions therefore follow the window even when the view is narrower.
     */
    private float pmWidth = 0;//屏幕总宽度
    /**
     * Despite the name, this is the right-hand x coordinate of the first band's top edge, not a
     * width. The top edge runs from startOffsetX to here, which is 220dp across.
     */
    private final float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics());

    /**
     * Reference height that a value equal to maxMoney maps to before clamping. For example, a
     * value of 7 out of 7 gives 230dp, which is then cut down to maxLineH.
     */
    private final float mTotalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230, getResources().getDisplayMetrics());

    /**
     * Fixed at 1, so every height and clamp limit that is multiplied by it stays unchanged.
     */
    private final float phaseX = 1f;

    /**
     * Running cursor shared by draw1..draw7. It holds the width of the last band's bottom edge,
     * the x of its bottom-left corner and the y of its bottom edge; the next band uses these as
     * its top edge.
     */
    private float mLastWidth;
    private float mLastX;
    private float mLastY;

    /**
     * Per-band height and horizontal inset of each slanted side, filled by calculate() and read by
     * the matching drawN.
     */
    private float mPath1AngleWidth;
    private float mPath1Height;
    private float mPath2AngleWidth;
    private float mPath2Height;
    private float mPath3AngleWidth;
    private float mPath3Height;
    private float mPath4AngleWidth;
    private float mPath4Height;
    private float mPath5AngleWidth;
    private float mPath5Height;
    private float mPath6AngleWidth;
    private float mPath6Height;
    private float mPath7AngleWidth;
    private float mPath7Height;

    //最高梯形的高度
    private final float maxLineH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, getResources().getDisplayMetrics());
    //最矮梯形的高度
    private final float minLineH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

    /**
     * Top-left corner of the first band; every later band is placed relative to it through the
     * cursor.
     */
    private final float startOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    private final float startOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

    /**
     * Added to the connector start x for bands 1 to 6, so those lines begin just right of the band
     * edge.
     */
    private final float lineStartOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    private final float textStartOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());

    /**
     * Start point of each connector, the midpoint of the band's right slanted side. drawN writes
     * it and drawLineN reads it, so drawN must run first in each pair.
     */
    private float mPath1LineStartX, mPath1LineStartY;
    private float mPath2LineStartX, mPath2LineStartY;
    private float mPath3LineStartX, mPath3LineStartY;
    private float mPath4LineStartX, mPath4LineStartY;
    private float mPath5LineStartX, mPath5LineStartY;
    private float mPath6LineStartX, mPath6LineStartY;
    private float mPath7LineStartX, mPath7LineStartY;
    /**
     * Ratio of band height to side inset. For example, a 32dp tall band gets a 10dp inset on each
     * side, so its bottom edge is 20dp narrower than its top.
     */
    public static final float ANGLE_SCALE = 3.2f;

    /**
     * This is in raw pixels, not dp, so the badge area takes a different share of the screen at
     * different densities.
     */
    private final int padding = 160;//右侧数字标签区域的宽度

    /**
     * Also in raw pixels; it is taken off both the top and bottom of the badge rectangle.
     */
    private final int paddingOval = 15;//数字标签背景的上下内缩

    /**
     * Divisor for every value in calculate(). setData sets it to 7 for seven values of 1.
     */
    private int maxMoney;

    /**
     * Index 0 to 6 maps to bands 1 to 7, and entries past index 6 fall outside the switch in
     * calculate(). If there are fewer entries, the remaining bands keep whatever heights they had
     * before, which is 0 at first.
     */
    private List<Integer> mMoneys = new ArrayList<>();

    private final int textAlpha = 255;

    /**
     * Computes band geometry, then builds the paints. It reads the context field, so the
     * constructor must assign that field before calling this.
     */
    private void init() {
        // Heights and insets must exist before the first onDraw, because the draw methods read
        // them directly.
        setData();


        mPaint1 = new Paint();
        mPaint2 = new Paint();
        mPaint3 = new Paint();
        mPaint4 = new Paint();
        mPaint5 = new Paint();
        mPaint6 = new Paint();
        mPaint7 = new Paint();
        mPaintLine = new Paint();
        mPaintText = new Paint();
        mPaint1.setColor(Color.parseColor("#D566CF"));
        mPaint1.setStyle(Paint.Style.FILL);
        mPaint1.setDither(true);
        mPaint1.setAntiAlias(true);
        mPaint2.setColor(Color.parseColor("#FF3266"));
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setDither(true);
        mPaint2.setAntiAlias(true);
        mPaint3.setColor(Color.parseColor("#50D2C2"));
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setDither(true);
        mPaint3.setAntiAlias(true);
        mPaint4.setColor(Color.parseColor("#606ADA"));
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setDither(true);
        mPaint4.setAntiAlias(true);
        mPaint5.setColor(Color.parseColor("#6462A5"));
        mPaint5.setStyle(Paint.Style.FILL);
        mPaint5.setDither(true);
        mPaint5.setAntiAlias(true);
        mPaint6.setColor(Color.parseColor("#8B88FF"));
        mPaint6.setStyle(Paint.Style.FILL);
        mPaint6.setDither(true);
        mPaint6.setAntiAlias(true);
        mPaint7.setColor(Color.parseColor("#FFB258"));
        mPaint7.setStyle(Paint.Style.FILL);
        mPaint7.setDither(true);
        mPaint7.setAntiAlias(true);
        // The colour and width set here are replaced in every drawLineN before the paint is used.
        mPaintLine.setColor(Color.parseColor("#A8ADB2"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(2);

        // Uses the context field rather than getContext(); if init() ran before that field was
        // set, this would be a null dereference.
        mPaintText.setColor(ContextCompat.getColor(context, R.color.text_white));
        mPaintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mPaintText.setAntiAlias(true);
        mPaintText.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Loads seven equal values with a divisor of 7 and recomputes the geometry. It does not
     * invalidate, so a caller that changes data after layout must request a redraw itself.
     */
    public void setData() {
        List<Integer> moneys = new ArrayList<>();
        moneys.add(1);
        moneys.add(1);
        moneys.add(1);
        moneys.add(1);
        moneys.add(1);
        moneys.add(1);
        moneys.add(1);
        mMoneys = moneys;
        maxMoney = 7;
        calculate();
    }

    /**
     * Maps each value to a band height and then to an inset. For example, with value 1 and
     * maxMoney 7: 230dp × 1/7 ≈ 32.9dp, which lies between the 20dp and 42dp limits and is kept,
     * giving an inset of 32.9 / 3.2 ≈ 10.3dp. A value of 0 would be raised to the 20dp minimum.
     */
    private void calculate() {
        for (int i = 0; i < mMoneys.size(); i++) {
            // The float cast is needed because integer division would give 0 for every value below
            // maxMoney, pinning those bands to the minimum height.
            float scale = mMoneys.get(i) / (float) maxMoney;
            switch (i) {
                case 0:
                    mPath1Height = mTotalHeight * scale * phaseX;

                    // Clamping keeps every band between 20dp and 42dp tall, whatever the spread of
                    // values, so small stages stay readable and large ones cannot overflow.
                    if (mPath1Height < minLineH * phaseX) {
                        mPath1Height = minLineH * phaseX;
                    } else if (mPath1Height > maxLineH * phaseX) {
                        mPath1Height = maxLineH * phaseX;
                    }
                    // Inset is always height divided by ANGLE_SCALE, so all slanted sides have the
                    // same slope.
                    mPath1AngleWidth = mPath1Height / ANGLE_SCALE;
                    break;
                case 1:
                    mPath2Height = mTotalHeight * scale * phaseX;
                    if (mPath2Height < minLineH * phaseX) {
                        mPath2Height = minLineH * phaseX;
                    } else if (mPath2Height > maxLineH * phaseX) {
                        mPath2Height = maxLineH * phaseX;
                    }
                    mPath2AngleWidth = mPath2Height / ANGLE_SCALE;
                    break;
                case 2:
                    mPath3Height = mTotalHeight * scale * phaseX;
                    if (mPath3Height < minLineH * phaseX) {
                        mPath3Height = minLineH * phaseX;
                    } else if (mPath3Height > maxLineH * phaseX) {
                        mPath3Height = maxLineH * phaseX;
                    }
                    mPath3AngleWidth = mPath3Height / ANGLE_SCALE;
                    break;
                case 3:
                    mPath4Height = mTotalHeight * scale * phaseX;
                    if (mPath4Height < minLineH * phaseX) {
                        mPath4Height = minLineH * phaseX;
                    } else if (mPath4Height > maxLineH * phaseX) {
                        mPath4Height = maxLineH * phaseX;
                    }
                    mPath4AngleWidth = mPath4Height / ANGLE_SCALE;
                    break;

                case 4:
                    mPath5Height = mTotalHeight * scale * phaseX;
                    if (mPath5Height < minLineH * phaseX) {
                        mPath5Height = minLineH * phaseX;
                    } else if (mPath5Height > maxLineH * phaseX) {
                        mPath5Height = maxLineH * phaseX;
                    }
                    mPath5AngleWidth = mPath5Height / ANGLE_SCALE;
                    break;
                case 5:
                    mPath6Height = mTotalHeight * scale * phaseX;
                    if (mPath6Height < minLineH * phaseX) {
                        mPath6Height = minLineH * phaseX;
                    } else if (mPath6Height > maxLineH * phaseX) {
                        mPath6Height = maxLineH * phaseX;
                    }
                    mPath6AngleWidth = mPath6Height / ANGLE_SCALE;
                    break;
                case 6:
                    mPath7Height = mTotalHeight * scale * phaseX;
                    if (mPath7Height < minLineH * phaseX) {
                        mPath7Height = minLineH * phaseX;
                    } else if (mPath7Height > maxLineH * phaseX) {
                        mPath7Height = maxLineH * phaseX;
                    }
                    mPath7AngleWidth = mPath5Height / ANGLE_SCALE;
                    break;
            }
        }
    }

    /**
     * Code-only constructor; it chains down to the three-argument form so setup happens in one
     * place.
     */
    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Kept for the ContextCompat colour lookup in init().
     */
    private final Context context;

    public FunnelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Writes the window width into a static config field shared with other code, then reads it
        // back into pmWidth; the order of these two steps matters.
        APPConfig.SCREENWIDTH = XPopupUtils.getWindowWidth(getContext());
        init();
        // Fixed for the life of the view, so a later change in window size is not reflected in the
        // layout.
        pmWidth = APPConfig.SCREENWIDTH;
        Log.d("teldetoEnterprisep","---------width---"+pmWidth);
    }


    /**
     * Hit boxes for each band. drawN first writes the badge bounds here and copies them into the
     * matching _r fields, then overwrites these with the band's bounding rectangle.
     */
    private float startX1, startY1, maxX1, maxY1;
    private float startX2, startY2, maxX2, maxY2;
    private float startX3, startY3, maxX3, maxY3;
    private float startX4, startY4, maxX4, maxY4;
    private float startX5, startY5, maxX5, maxY5;
    private float startX6, startY6, maxX6, maxY6;
    private float startX7, startY7, maxX7, maxY7;

    /**
     * Counts shown in the seven badges; they stay 0 until setCountValue is called.
     */
    private int text1 = 0;
    private int text2 = 0;
    private int text3 = 0;
    private int text4 = 0;
    private int text5 = 0;
    private int text6 = 0;
    private int text7 = 0;

    /**
     * Draws a connector from just right of band 1's slanted side to the left edge of the badge
     * area at pmWidth - padding.
     */
    private void drawLine1(Canvas canvas) {
        // The colour must be set again here because mPaintLine still holds whatever colour the
        // previous connector used.
        mPaintLine.setColor(Color.parseColor("#D566CF"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath1LineStartX + lineStartOffsetX, mPath1LineStartY,
                pmWidth - padding, mPath1LineStartY,
                mPaintLine);
    }

    private void drawLine2(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#FF3266"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath2LineStartX + lineStartOffsetX, mPath2LineStartY,
                pmWidth - padding, mPath2LineStartY,
                mPaintLine);
    }

    private void drawLine3(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#50D2C2"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath3LineStartX + lineStartOffsetX, mPath3LineStartY,
                pmWidth - padding, mPath3LineStartY,
                mPaintLine);
    }

    private void drawLine4(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#606ADA"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath4LineStartX + lineStartOffsetX, mPath4LineStartY,
                pmWidth - padding, mPath4LineStartY,
                mPaintLine);
    }

    private void drawLine5(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#6462A5"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath5LineStartX + lineStartOffsetX, mPath5LineStartY,
                pmWidth - padding, mPath5LineStartY,
                mPaintLine);
    }

    private void drawLine6(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#8D88FF"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);
        canvas.drawLine(mPath6LineStartX + lineStartOffsetX, mPath6LineStartY,
                pmWidth - padding, mPath6LineStartY,
                mPaintLine);
    }

    private void drawLine7(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#FFB258"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3f);

        canvas.drawLine(mPath7LineStartX, mPath7LineStartY,
                pmWidth - padding, mPath7LineStartY,
                mPaintLine);
    }

    /**
     * Centres a caption in the given box. The box is filled with a transparent colour, so only the
     * white 12sp text is visible.
     */
    private void setMainText(Canvas canvas, float startX, float startY, float maxX, float maxY, String text) {
        //设置矩形的上下左右坐标
        Rect rect = new Rect((int) startX,
                (int) startY,
                (int) maxX,
                (int) maxY);
        //设置画笔
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setStrokeWidth(3);
        background.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        background.setColor(Color.TRANSPARENT);//设置为透明色
        //画矩形
        canvas.drawRect(rect, background);

        background.setColor(Color.WHITE);

        Paint.FontMetricsInt fontMetrics = background.getFontMetricsInt();//获取text的FontMetricsInt
        // Puts the text's vertical centre on the box's centre. For example, with top 20, bottom
        // 60, font top -30 and bottom 8: (60 + 20 - 8 + 30) / 2 = 51.
        int baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;//得到baseLine
        background.setTextAlign(Paint.Align.CENTER);//设置text的对齐方式
        canvas.drawText(text, rect.centerX(), //设置text在x方向居中
                baseline, //baseLine
                background);//画笔
    }

    /**
     * Draws a rounded badge and centres the count text in it. The rectangle spans from startX to
     * 40px short of maxX, and is shrunk by paddingOval at the top and bottom.
     */
    private void setTextBG(Canvas canvas, float startX, float startY, float maxX, float maxY, String text, int color) {
        //设置矩形的上下左右坐标
        RectF rect = new RectF((int) startX,
                (int) startY + paddingOval,
                (int) maxX - 40,
                (int) maxY - paddingOval);
        //设置画笔
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setStrokeWidth(3);
        background.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        background.setColor(color);//设置颜色
        //画圆角矩形
        canvas.drawRoundRect(rect, ((int) (rect.bottom - rect.top)), (int) (rect.bottom - rect.top), background);
        background.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = background.getFontMetricsInt();//获取text的FontMetricsInt
        // Same vertical-centring formula as in setMainText, here using the 14sp font metrics.
        int baseline = (int) ((rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        background.setTextAlign(Paint.Align.CENTER);//设置text的对齐方式
        canvas.drawText(text, rect.centerX(), //设置text在x方向居中
                baseline, //baseLine
                background);//画笔
    }

    /**
     * Draws the first band, anchored at the fixed start offsets. It seeds the cursor that
     * draw2..draw7 consume, so it must run before them in every frame.
     */
    private void draw1(Canvas canvas) {


        mLastX = startOffsetX;
        mLastY = startOffsetY + mPath1Height;
        mPath1 = new Path();
        mPath1.moveTo(startOffsetX, startOffsetY);
        // The top edge runs to maxWidth; the bottom corners then move inward by the inset on each
        // side.
        mPath1.lineTo(maxWidth, startOffsetY);
        mPath1.lineTo(maxWidth - mPath1AngleWidth, startOffsetY + mPath1Height);
        mPath1.lineTo(startOffsetX + mPath1AngleWidth, startOffsetY + mPath1Height);
        mPath1.close();
        canvas.drawPath(mPath1, mPaint1);
        // The caption box is the band's full bounding rectangle, so the text centres between the
        // outer top corners.
        setMainText(canvas, startOffsetX, startOffsetY, maxWidth, startOffsetY + mPath1Height, "无需求");
        // The badge covers the same vertical range as its band, which keeps each count level with
        // its stage.
        setTextBG(canvas, pmWidth - padding, startOffsetY, pmWidth, startOffsetY + mPath1Height, text1 + "", Color.parseColor("#D667CE"));
        // Badge hit box in view coordinates. These four values go into the _r fields before the
        // same names are reused for the band box below.
        startX1 = pmWidth - padding;
        startY1 = startOffsetY + paddingOval;
        maxX1 = pmWidth - 40;
        maxY1 = startOffsetY + mPath1Height + paddingOval;
        startX1_r = startX1;
        startY1_r = startY1;
        maxX1_r = maxX1;
        maxY1_r = maxY1;

        // The band hit box is the bounding rectangle, so taps in the empty corner triangles beside
        // the slanted sides still count as band 1.
        startX1 = startOffsetX;
        startY1 = startOffsetY;
        maxX1 = maxWidth;
        maxY1 = startOffsetY + mPath1Height;

        // Bottom-edge width of band 1. For example, with an inset of 10.3dp: 250 - 30 - 2 × 10.3 ≈
        // 199.4dp.
        mLastWidth = maxWidth - mPath1AngleWidth - startOffsetX - mPath1AngleWidth;
        mLastX = startOffsetX + mPath1AngleWidth;
        mLastY = startOffsetY + mPath1Height;
        // Midpoint of the right slanted side: bottom-right x plus half the inset, at half the band
        // height. For example, with the numbers above: 40.3 + 199.4 + 5.1 ≈ 244.8dp.
        mPath1LineStartX = mLastX + mLastWidth + mPath1AngleWidth / 2;
        mPath1LineStartY = mLastY - mPath1Height / 2;
    }

    /**
     * Draws the second band from the cursor left by draw1, then moves the cursor to its own bottom
     * edge for draw3.
     */
    private void draw2(Canvas canvas) {
        mPath2 = new Path();
        mPath2.moveTo(mLastX, mLastY);
        mPath2.lineTo(mLastX + mLastWidth, mLastY);
        mPath2.lineTo(mLastX + mLastWidth - mPath2AngleWidth, mLastY + mPath2Height);
        mPath2.lineTo(mLastX + mPath2AngleWidth, mLastY + mPath2Height);
        mPath2.close();
        canvas.drawPath(mPath2, mPaint2);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath2Height, "输单");
        // Badge y range follows the cursor, so each badge sits level with its band whatever the
        // earlier heights were.
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath2Height, text2 + "", Color.parseColor("#FF3266"));

        startX2 = pmWidth - padding;
        startY2 = mLastY + paddingOval;
        maxX2 = pmWidth - 40;
        maxY2 = mLastY + mPath2Height - paddingOval;
        startX2_r = startX2;
        startY2_r = startY2;
        maxX2_r = maxX2;
        maxY2_r = maxY2;

        startX2 = mLastX;
        startY2 = mLastY;
        maxX2 = mLastX + mLastWidth;
        maxY2 = mLastY + mPath2Height;

        // Each band narrows the cursor width by twice its own inset. For example, 199.4dp - 2 ×
        // 10.3 ≈ 178.8dp.
        mLastWidth = mLastWidth - mPath2AngleWidth - mPath2AngleWidth;
        mLastX = mLastX + mPath2AngleWidth;
        mLastY = mLastY + mPath2Height;
        // Uses the updated cursor: bottom-right of this band plus half its inset gives the
        // right-side midpoint.
        mPath2LineStartX = mLastX + mLastWidth + mPath2AngleWidth / 2;
        mPath2LineStartY = mLastY - mPath2Height / 2;

    }

    /**
     * Third band, drawn on the cursor from draw2 and then moved on for draw4.
     */
    private void draw3(Canvas canvas) {
        mPath3 = new Path();
        mPath3.moveTo(mLastX, mLastY);
        mPath3.lineTo(mLastX + mLastWidth, mLastY);
        mPath3.lineTo(mLastX + mLastWidth - mPath3AngleWidth, mLastY + mPath3Height);
        mPath3.lineTo(mLastX + mPath3AngleWidth, mLastY + mPath3Height);
        mPath3.close();
        canvas.drawPath(mPath3, mPaint3);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath3Height, "初步沟通");
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath3Height, text3 + "", Color.parseColor("#50D2C2"));
        startX3 = pmWidth - padding;
        startY3 = mLastY + paddingOval;
        maxX3 = pmWidth - 40;
        maxY3 = mLastY + mPath3Height - paddingOval;
        startX3_r = startX3;
        startY3_r = startY3;
        maxX3_r = maxX3;
        maxY3_r = maxY3;

        startX3 = mLastX;
        startY3 = mLastY;
        maxX3 = mLastX + mLastWidth;
        maxY3 = mLastY + mPath3Height;
        mLastWidth = mLastWidth - mPath3AngleWidth - mPath3AngleWidth;
        mLastX = mLastX + mPath3AngleWidth;
        mLastY = mLastY + mPath3Height;
        mPath3LineStartX = mLastX + mLastWidth + mPath3AngleWidth / 2;
        mPath3LineStartY = mLastY - mPath3Height / 2;


    }

    /**
     * Fourth band, drawn on the cursor from draw3 and then moved on for draw5.
     */
    private void draw4(Canvas canvas) {
        mPath4 = new Path();
        mPath4.moveTo(mLastX, mLastY);
        mPath4.lineTo(mLastX + mLastWidth, mLastY);
        mPath4.lineTo(mLastX + mLastWidth - mPath4AngleWidth, mLastY + mPath4Height);
        mPath4.lineTo(mLastX + mPath4AngleWidth, mLastY + mPath4Height);
        mPath4.close();
        canvas.drawPath(mPath4, mPaint4);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath4Height, "确认需求");
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath4Height, text4 + "", Color.parseColor("#606ADA"));

        startX4 = pmWidth - padding;
        startY4 = mLastY + paddingOval;
        maxX4 = pmWidth - 40;
        maxY4 = mLastY + mPath4Height - paddingOval;
        startX4_r = startX4;
        startY4_r = startY4;
        maxX4_r = maxX4;
        maxY4_r = maxY4;

        startX4 = mLastX;
        startY4 = mLastY;
        maxX4 = mLastX + mLastWidth;
        maxY4 = mLastY + mPath4Height;
        mLastWidth = mLastWidth - mPath4AngleWidth * 2;
        mLastX = mLastX + mPath4AngleWidth;
        mLastY = mLastY + mPath4Height;
        mPath4LineStartX = mLastX + mLastWidth + mPath4AngleWidth / 2;
        mPath4LineStartY = mLastY - mPath4Height / 2;

    }

    /**
     * Fifth band, drawn on the cursor from draw4 and then moved on for draw6.
     */
    private void draw5(Canvas canvas) {
        mPath5 = new Path();
        mPath5.moveTo(mLastX, mLastY);
        mPath5.lineTo(mLastX + mLastWidth, mLastY);
        mPath5.lineTo(mLastX + mLastWidth - mPath5AngleWidth, mLastY + mPath5Height);
        mPath5.lineTo(mLastX + mPath5AngleWidth, mLastY + mPath5Height);
        mPath5.close();
        canvas.drawPath(mPath5, mPaint5);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath5Height, "报价");
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath5Height, text5 + "", Color.parseColor("#6462A5"));
        startX5 = pmWidth - padding;
        startY5 = mLastY + paddingOval;
        maxX5 = pmWidth - 40;
        maxY5 = mLastY + mPath5Height - paddingOval;
        startX5_r = startX5;
        startY5_r = startY5;
        maxX5_r = maxX5;
        maxY5_r = maxY5;

        startX5 = mLastX;
        startY5 = mLastY;
        maxX5 = mLastX + mLastWidth;
        maxY5 = mLastY + mPath5Height;
        mLastWidth = mLastWidth - mPath5AngleWidth * 2;
        mLastX = mLastX + mPath5AngleWidth;
        mLastY = mLastY + mPath5Height;
        mPath5LineStartX = mLastX + mLastWidth + mPath5AngleWidth / 2;
        mPath5LineStartY = mLastY - mPath5Height / 2;

    }

    /**
     * Sixth band, drawn on the cursor from draw5 and then moved on for draw7.
     */
    private void draw6(Canvas canvas) {
        mPath6 = new Path();
        mPath6.moveTo(mLastX, mLastY);
        mPath6.lineTo(mLastX + mLastWidth, mLastY);
        mPath6.lineTo(mLastX + mLastWidth - mPath6AngleWidth, mLastY + mPath6Height);
        mPath6.lineTo(mLastX + mPath6AngleWidth, mLastY + mPath6Height);
        mPath6.close();
        canvas.drawPath(mPath6, mPaint6);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath6Height, "面谈");
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath6Height, text6 + "", Color.parseColor("#8D88FF"));
        startX6 = pmWidth - padding;
        startY6 = mLastY + paddingOval;
        maxX6 = pmWidth - 40;
        maxY6 = mLastY + mPath6Height - paddingOval;
        startX6_r = startX6;
        startY6_r = startY6;
        maxX6_r = maxX6;
        maxY6_r = maxY6;

        startX6 = mLastX;
        startY6 = mLastY;
        maxX6 = mLastX + mLastWidth;
        maxY6 = mLastY + mPath6Height;
        mLastWidth = mLastWidth - mPath6AngleWidth * 2;
        mLastX = mLastX + mPath6AngleWidth;
        mLastY = mLastY + mPath6Height;
        mPath6LineStartX = mLastX + mLastWidth + mPath6AngleWidth / 2;
        mPath6LineStartY = mLastY - mPath6Height / 2;

    }

    /**
     * Last band. It moves the cursor down but leaves mLastWidth and mLastX unchanged, since no
     * band follows.
     */
    private void draw7(Canvas canvas) {
        mPath7 = new Path();
        mPath7.moveTo(mLastX, mLastY);
        mPath7.lineTo(mLastX + mLastWidth, mLastY);
        mPath7.lineTo(mLastX + mLastWidth - mPath7AngleWidth, mLastY + mPath7Height);
        mPath7.lineTo(mLastX + mPath7AngleWidth, mLastY + mPath7Height);
        mPath7.close();
        canvas.drawPath(mPath7, mPaint7);
        setMainText(canvas, mLastX, mLastY, mLastX + mLastWidth, mLastY + mPath7Height, "成单");
        setTextBG(canvas, pmWidth - padding, mLastY, pmWidth, mLastY + mPath7Height, text7 + "", Color.parseColor("#FFB258"));

        startX7 = pmWidth - padding;
        startY7 = mLastY + paddingOval;
        maxX7 = pmWidth - 40;
        maxY7 = mLastY + mPath7Height - paddingOval;
        startX7_r = startX7;
        startY7_r = startY7;
        maxX7_r = maxX7;
        maxY7_r = maxY7;

        startX7 = mLastX;
        startY7 = mLastY;
        maxX7 = mLastX + mLastWidth;
        maxY7 = mLastY + mPath7Height;
        mLastY = mLastY + mPath7Height;
        // With the width unchanged, this x is the top-right corner of band 7, not the midpoint of
        // its slanted side.
        mPath7LineStartX = mLastX + mLastWidth;
        mPath7LineStartY = mLastY - mPath7Height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        draw1(canvas);
        drawLine1(canvas);
        draw2(canvas);
        drawLine2(canvas);
        draw3(canvas);
        drawLine3(canvas);
        draw4(canvas);
        drawLine4(canvas);
        draw5(canvas);
        drawLine5(canvas);
        draw6(canvas);
        drawLine6(canvas);
        draw7(canvas);
        drawLine7(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //刷新
        calculate();
        postInvalidate();
    }

    /**
     * Region hit by the last ACTION_DOWN: -1 for none, 1 to 7 for a band, 11 to 77 (the band
     * number written twice) for its badge.
     */
    private int tag = -1;

    /**
     * Last touch coordinates, reused by the down, up and cancel branches.
     */
    float startX;

    float startY;


    /**
     * Badge hit boxes, copied in each drawN before the band boxes overwrite the shared fields.
     */
    private float startX1_r, startY1_r, maxX1_r, maxY1_r;
    private float startX2_r, startY2_r, maxX2_r, maxY2_r;
    private float startX3_r, startY3_r, maxX3_r, maxY3_r;
    private float startX4_r, startY4_r, maxX4_r, maxY4_r;
    private float startX5_r, startY5_r, maxX5_r, maxY5_r;
    private float startX6_r, startY6_r, maxX6_r, maxY6_r;
    private float startX7_r, startY7_r, maxX7_r, maxY7_r;

    //按下时记录命中的区域,抬起时仍在同一区域才回调点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared first so a down outside every region leaves no stale match from an
                // earlier gesture.
                tag = -1;
                startX = event.getX();
                startY = event.getY();
                // Bands are tested in order, and the first box that contains the point wins. The
                // bounds are strict, so points exactly on a shared edge match neither band. Before
                // the first draw all boxes are zero and nothing can match.
                if (startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1) {
                    tag = 1;
                } else if (startX > startX2 && startX < maxX2 &&
                        startY > startY2 && startY < maxY2) {
                    tag = 2;
                } else if (startX > startX3 && startX < maxX3 &&
                        startY > startY3 && startY < maxY3) {
                    tag = 3;
                } else if (startX > startX4 && startX < maxX4 &&
                        startY > startY4 && startY < maxY4) {
                    tag = 4;
                } else if (startX > startX5 && startX < maxX5 &&
                        startY > startY5 && startY < maxY5) {
                    tag = 5;
                } else if (startX > startX6 && startX < maxX6 &&
                        startY > startY6 && startY < maxY6) {
                    tag = 6;
                } else if (startX > startX7 && startX < maxX7 &&
                        startY > startY7 && startY < maxY7) {
                    tag = 7;
                }




                // Badge boxes are tested after the band boxes. If a point lies in both, the badge
                // value replaces the band value.
                if (startX > startX1_r && startX < maxX1_r &&
                        startY > startY1_r && startY < maxY1_r) {
                    tag = 11;
                } else if (startX > startX2_r && startX < maxX2_r &&
                        startY > startY2_r && startY < maxY2_r) {
                    tag = 22;
                } else if (startX > startX3_r && startX < maxX3_r &&
                        startY > startY3_r && startY < maxY3_r) {
                    tag = 33;
                } else if (startX > startX4_r && startX < maxX4_r &&
                        startY > startY4_r && startY < maxY4_r) {
                    tag = 44;
                } else if (startX > startX5_r && startX < maxX5_r &&
                        startY > startY5_r && startY < maxY5_r) {
                    tag = 55;
                } else if (startX > startX6_r && startX < maxX6_r &&
                        startY > startY6_r && startY < maxY6_r) {
                    tag = 66;
                } else if (startX > startX7_r && startX < maxX7_r &&
                        startY > startY7_r && startY < maxY7_r) {
                    tag = 77;
                }

                break;
            // A cancelled gesture resets tag to -1 before running the same two rounds of region
            // checks as ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                tag = -1;
                if (funnelViewOnClickListener == null) {
                    return true;
                }
                startX = event.getX();
                startY = event.getY();
                if (startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1) {
                    if (tag == 1) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX2 && startX < maxX2 &&
                        startY > startY2 && startY < maxY2) {
                    if (tag == 2) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX3 && startX < maxX3 &&
                        startY > startY3 && startY < maxY3) {
                    if (tag == 3) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX4 && startX < maxX4 &&
                        startY > startY4 && startY < maxY4) {
                    if (tag == 4) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX5 && startX < maxX5 &&
                        startY > startY5 && startY < maxY5) {
                    if (tag == 5) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX6 && startX < maxX6 &&
                        startY > startY6 && startY < maxY6) {
                    if (tag == 6) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX7 && startX < maxX7 &&
                        startY > startY7 && startY < maxY7) {
                    if (tag == 7) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                }

                if (startX > startX1_r && startX < maxX1_r &&
                        startY > startY1_r && startY < maxY1_r) {
                    if (tag == 11) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX2_r && startX < maxX2_r &&
                        startY > startY2_r && startY < maxY2_r) {
                    if (tag == 22) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX3_r && startX < maxX3_r &&
                        startY > startY3_r && startY < maxY3_r) {
                    if (tag == 33) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX4_r && startX < maxX4_r &&
                        startY > startY4_r && startY < maxY4_r) {
                    if (tag == 44) {
                        funnelViewOnClickListener.onClick(tag);
                    }


                } else if (startX > startX5_r && startX < maxX5_r &&
                        startY > startY5_r && startY < maxY5_r) {
                    if (tag == 55) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX6_r && startX < maxX6_r &&
                        startY > startY6_r && startY < maxY6_r) {
                    if (tag == 66) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX7_r && startX < maxX7_r &&
                        startY > startY7_r && startY < maxY7_r) {
                    if (tag == 77) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                }

                tag = -1;
                break;
            // A click is delivered only when the up lands in the same region the down matched. For
            // example, down in band 3 and up in band 4 reaches the band 4 branch with tag 3, so no
            // call is made.
            case MotionEvent.ACTION_UP:
                // With no listener it returns early without clearing tag; the next ACTION_DOWN
                // resets it anyway.
                if (funnelViewOnClickListener == null) {
                    return true;
                }
                startX = event.getX();
                startY = event.getY();
                if (startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1) {
                    if (tag == 1) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX2 && startX < maxX2 &&
                        startY > startY2 && startY < maxY2) {
                    if (tag == 2) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX3 && startX < maxX3 &&
                        startY > startY3 && startY < maxY3) {
                    if (tag == 3) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX4 && startX < maxX4 &&
                        startY > startY4 && startY < maxY4) {
                    if (tag == 4) {
                        funnelViewOnClickListener.onClick(tag);
                    }
                } else if (startX > startX5 && startX < maxX5 &&
                        startY > startY5 && startY < maxY5) {
                    if (tag == 5) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX6 && startX < maxX6 &&
                        startY > startY6 && startY < maxY6) {
                    if (tag == 6) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX7 && startX < maxX7 &&
                        startY > startY7 && startY < maxY7) {
                    if (tag == 7) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                }

                // The badge round is separate from the band round, so one up event can check both.
                // Only the round whose value matches tag can call the listener.
                if (startX > startX1_r && startX < maxX1_r &&
                        startY > startY1_r && startY < maxY1_r) {
                    if (tag == 11) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX2_r && startX < maxX2_r &&
                        startY > startY2_r && startY < maxY2_r) {
                    if (tag == 22) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX3_r && startX < maxX3_r &&
                        startY > startY3_r && startY < maxY3_r) {
                    if (tag == 33) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX4_r && startX < maxX4_r &&
                        startY > startY4_r && startY < maxY4_r) {
                    if (tag == 44) {
                        funnelViewOnClickListener.onClick(tag);
                    }


                } else if (startX > startX5_r && startX < maxX5_r &&
                        startY > startY5_r && startY < maxY5_r) {
                    if (tag == 55) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX6_r && startX < maxX6_r &&
                        startY > startY6_r && startY < maxY6_r) {
                    if (tag == 66) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                } else if (startX > startX7_r && startX < maxX7_r &&
                        startY > startY7_r && startY < maxY7_r) {
                    if (tag == 77) {
                        funnelViewOnClickListener.onClick(tag);
                    }

                }

                // Cleared so that no later up event can reuse this gesture's match.
                tag = -1;
                break;
        }
        return true;
    }


    /**
     * Receives 1 to 7 for a band tap and 11 to 77 for a tap on that band's badge.
     */
    public interface FunnelViewOnClickListener {
        void onClick(int tag);
    }

    /**
     * Null until a listener is set; onTouchEvent checks for null before using it.
     */
    FunnelViewOnClickListener funnelViewOnClickListener;

    /**
     * A null argument is ignored, so an existing listener cannot be removed through this method.
     */
    public void setFunnelViewOnClickListener(FunnelViewOnClickListener funnelViewOnClickListener) {
        if (funnelViewOnClickListener == null) {
            return;
        }
        this.funnelViewOnClickListener = funnelViewOnClickListener;
    }

    /**
     * Stores the seven badge counts in band order and redraws. invalidate() must be called on the
     * UI thread; from other threads postInvalidate is the matching call.
     */
    public void setCountValue(int text1, int text2, int text3, int text4, int text5, int text6, int text7) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        invalidate();
    }

}
