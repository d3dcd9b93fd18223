/*
 * Draws a seven-layer funnel chart: stacked trapezoids, each with a centred stage label, a
 * coloured rounded badge holding a count near the right edge, and a line joining the two. Layer
 * heights come from calculate(), which turns each value's share of maxMoney into a clamped height
 * and a matching side inset. onDraw() then calls draw1…draw7 in order, and each one reads and
 * advances the shared mLastX/mLastY/mLastWidth cursor. While drawing, each layer also stores the
 * layer and badge rectangles that onTouchEvent() later tests. A touch reports a code only if DOWN
 * and UP land in the same rectangle.
 */
package com.teldeto.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldeto.R;
import com.teldeto.common.constant.APPConfig;
import com.teldeto.common.utils.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：漏斗
 */
public class FunnelView extends View implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Ratio of a layer's height to its side inset. A 32.86dp-tall layer is drawn 10.27dp narrower
     * on each side at its bottom edge than at its top.
     */
    public static final float ANGLE_SCALE = 3.2f;
    /**
     * Each drawN() replaces its path with a new Path on every frame, so these only hold the
     * outline from the last draw.
     */
    private Path mPath1;
    private Path mPath2;
    private Path mPath3;
    private Path mPath4;
    private Path mPath5;
    private Path mPath6;
    private Path mPath7;
    /**
     * One fill paint per layer. They are configured once in init() and only read afterwards.
     */
    private Paint mPaint1;
    private Paint mPaint2;
    private Paint mPaint3;
    private Paint mPaint4;
    private Paint mPaint5;
    private Paint mPaint6;
    private Paint mPaint7;
    /**
     * Shared by all seven drawLineN() methods. Each of them sets colour, style and width again
     * before drawing, so the calls can run in any order.
     */
    private Paint mPaintLine;
    private Paint mPaintText;

    /**
     * Raw value per layer. Index i drives layer i+1, and entries past index 6 are ignored by
     * calculate().
     */
    private List<Integer> mMoneys = new ArrayList<>();
    /**
     * Divisor that turns each value into a 0..1 share. Float division by zero gives an infinite
     * share for a nonzero value, which the clamp in mResultH() then caps at maxLineH.
     */
    private int maxMoney;

    //计算单位高度和宽度所需的值
    private float mPath1Height, mPath2Height, mPath3Height, mPath4Height, mPath5Height, mPath6Height, mPath7Height;
    /**
     * Horizontal inset of each layer's bottom corners, always height / ANGLE_SCALE. Each layer
     * below starts narrower by twice this amount.
     */
    private float mPath1AngleWidth, mPath2AngleWidth, mPath3AngleWidth, mPath4AngleWidth, mPath5AngleWidth, mPath6AngleWidth, mPath7AngleWidth;
    /**
     * Animation progress from 0 to 1. It scales both the raw height and the min/max clamp, so
     * every layer grows in proportion from zero to full height.
     */
    private float phaseX = 1f;//动画

    /**
     * Pixel value of 230dp. A layer's unclamped height is its share of this, so seven equal shares
     * fill it exactly.
     */
    private float mTotalHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230f,
            getResources().getDisplayMetrics());
    /**
     * Used as the x coordinate of the top layer's right edge, not as a width. The top edge runs
     * from startOffsetX (30dp) to here, which is 220dp.
     */
    private float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250f,
            getResources().getDisplayMetrics());
    /**
     * Upper clamp for a single layer's height before phaseX is applied.
     */
    private float maxLineH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f,
            getResources().getDisplayMetrics());
    /**
     * Lower clamp, so even a zero value gets a visible 20dp band.
     */
    private float minLineH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
            getResources().getDisplayMetrics());
    /**
     * Left x and top y of the first layer. Every other position is derived from these through the
     * cursor fields.
     */
    private float startOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f,
            getResources().getDisplayMetrics());
    private float startOffsetY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f,
            getResources().getDisplayMetrics());
    /**
     * Gap added to the right of a layer's edge before its connector line begins.
     */
    private float lineStartOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
            getResources().getDisplayMetrics());
    private float textStartOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f,
            getResources().getDisplayMetrics());
    /**
     * Right reference for badges and connector lines. It holds the screen width rather than this
     * view's measured width.
     */
    private float pmWidth = 0;
    /**
     * Running cursor for the stack. After drawN() it holds the bottom edge of layer N: left x, y
     * and width. That bottom edge is where layer N+1's top edge goes.
     */
    private float mLastWidth;
    private float mLastX;
    private float mLastY;
    private int textAlpha = 255;
    private Context context;

    /**
     * Start points of the connector lines, written by drawN() and read by drawLineN() within the
     * same onDraw() pass.
     */
    private float mPath1LineStartX, mPath2LineStartX, mPath3LineStartX, mPath4LineStartX, mPath5LineStartX, mPath6LineStartX, mPath7LineStartX;
    private float mPath1LineStartY, mPath2LineStartY, mPath3LineStartY, mPath4LineStartY, mPath5LineStartY, mPath6LineStartY, mPath7LineStartY;

    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers have already converted the dp sizes by the time this body runs, which
     * calculate() (reached through init()) relies on.
     */
    public FunnelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be set before init(), whose text-colour lookup reads this field.
        this.context = context;
        // Overwrites the static APPConfig.SCREENWIDTH, so every FunnelView built refreshes that
        // shared value.
        APPConfig.SCREENWIDTH = PhoneUtil.getInstance(getContext()).getScreenWidth();
        init();
        // Set after init(), which is harmless because init() only computes heights and paints.
        // Nothing positional is computed until onDraw().
        pmWidth = (float) APPConfig.SCREENWIDTH;
        Log.d("teldetoEnterprisep","---------width---"+pmWidth);
    }

    /**
     * Seeds all seven layers with the same value, so every layer gets an equal height.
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
        // With seven values of 1, each layer's share is 1/7.
        maxMoney = 7;
        // Heights must exist before the first onDraw(). Here each is 230dp / 7 ≈ 32.86dp, which
        // lies between the 20dp and 42dp clamps.
        calculate();
    }

    /**
     * Recomputes every layer's height and inset from mMoneys, maxMoney and the current phaseX. It
     * is called at setup and on every animation frame.
     */
    private void calculate() {
        for (int i = 0; i < mMoneys.size(); i++) {
            // Share of the maximum. For example, 1 / 7 ≈ 0.143.
            float mMoney = (float) mMoneys.get(i) / (float) maxMoney;
            switch (i) {
                case 0:
                    mPath1Height = mResultH(mMoney, mPath1Height);
                    mPath1AngleWidth = mResultW(mPath1Height);
                    break;
                case 1:
                    mPath2Height = mResultH(mMoney, mPath2Height);
                    mPath2AngleWidth = mResultW(mPath2Height);
                    break;
                case 2:
                    mPath3Height = mResultH(mMoney, mPath3Height);
                    mPath3AngleWidth = mResultW(mPath3Height);
                    break;
                case 3:
                    mPath4Height = mResultH(mMoney, mPath4Height);
                    mPath4AngleWidth = mResultW(mPath4Height);
                    break;
                case 4:
                    mPath5Height = mResultH(mMoney, mPath5Height);
                    mPath5AngleWidth = mResultW(mPath5Height);
                    break;
                case 5:
                    mPath6Height = mResultH(mMoney, mPath6Height);
                    mPath6AngleWidth = mResultW(mPath6Height);
                    break;
                case 6:
                    mPath7Height = mResultH(mMoney, mPath7Height);
                    mPath7AngleWidth = mResultW(mPath5Height);
                    break;
            }
        }
    }

    /**
     * The second argument is overwritten before it is read, so the result depends only on mMoney,
     * mTotalHeight and phaseX.
     */
    private float mResultH(float mMoney, float mPath1Height) {
        // At phaseX 0.5 with share 1/7: 0.143 × 230dp × 0.5 ≈ 16.43dp. That is inside the halved
        // clamps of 10dp to 21dp, so it stands.
        mPath1Height = mMoney * mTotalHeight * phaseX;
        if (mPath1Height < minLineH * phaseX) {
            mPath1Height = minLineH * phaseX;//最小的时候为固定值的百分比
        } else if (mPath1Height > maxLineH * phaseX) {
            mPath1Height = maxLineH * phaseX;
        }
        return mPath1Height;
    }

    /**
     * 32.86dp / 3.2 ≈ 10.27dp of inset per side.
     */
    private float mResultW(float mPath1Height) {
        float mPath1AngleWidth = mPath1Height / ANGLE_SCALE;
        return mPath1AngleWidth;
    }

    /**
     * Computes the initial layer sizes, then builds the layer paints and the line paint. Text
     * paints for labels and badges are created separately inside setMainText() and setTextBG().
     */
    private void init() {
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
        mPaint1.setDither(true);//防抖动
        mPaint1.setAntiAlias(true);//抗锯齿

        mPaint2.setColor(Color.parseColor("#FF3266"));//深红色
        mPaint2.setStyle(Paint.Style.FILL);
        mPaint2.setDither(true);//防抖动
        mPaint2.setAntiAlias(true);//抗锯齿

        mPaint3.setColor(Color.parseColor("#50D2C2"));//浅绿色
        mPaint3.setStyle(Paint.Style.FILL);
        mPaint3.setDither(true);//防抖动
        mPaint3.setAntiAlias(true);//抗锯齿

        mPaint4.setColor(Color.parseColor("#606ADA"));//蓝色
        mPaint4.setStyle(Paint.Style.FILL);
        mPaint4.setDither(true);//防抖动
        mPaint4.setAntiAlias(true);//抗锯齿

        mPaint5.setColor(Color.parseColor("#6462A5"));//深紫色
        mPaint5.setStyle(Paint.Style.FILL);
        mPaint5.setDither(true);//防抖动
        mPaint5.setAntiAlias(true);//抗锯齿

        mPaint6.setColor(Color.parseColor("#8B88FF"));//浅紫色
        mPaint6.setStyle(Paint.Style.FILL);
        mPaint6.setDither(true);//防抖动
        mPaint6.setAntiAlias(true);//抗锯齿

        mPaint7.setColor(Color.parseColor("#FFB258"));//橘黄色
        mPaint7.setStyle(Paint.Style.FILL);
        mPaint7.setDither(true);//防抖动
        mPaint7.setAntiAlias(true);//抗锯齿
        //分割线
        mPaintLine.setColor(Color.parseColor("#A8ADB2"));
        // The colour and width set here are replaced by each drawLineN() before any line is drawn.
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(2);

        mPaintText.setColor(ContextCompat.getColor(context, R.color.text_white));
        mPaintText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14f, getResources().getDisplayMetrics()));
        mPaintText.setAntiAlias(true);
        mPaintText.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * 绘制直线
     */
    private void drawLine1(Canvas canvas) {
        // Starts the line at the middle of layer 1's right slanted edge plus a small gap. It ends
        // at the left edge of the badge, pmWidth - padding.
        mPaintLine.setColor(Color.parseColor("#D566CF"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        // mPath1LineStartX is the x at half the height of the layer's right edge. lineStartOffsetX
        // moves the start just outside the fill.
        float startX = mPath1LineStartX + lineStartOffsetX;
        float startY = mPath1LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine2(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#FF3266"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        float startX = mPath2LineStartX +lineStartOffsetX;
        float startY = mPath2LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine3(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#50D2C2"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        float startX = mPath3LineStartX +lineStartOffsetX;
        float startY = mPath3LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine4(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#606ADA"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        float startX = mPath4LineStartX + lineStartOffsetX;
        float startY = mPath4LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine5(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#6462A5"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        float startX = mPath5LineStartX + lineStartOffsetX;
        float startY = mPath5LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine6(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#8D88FF"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        float startX = mPath6LineStartX +lineStartOffsetX;
        float startY = mPath6LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    private void drawLine7(Canvas canvas) {
        mPaintLine.setColor(Color.parseColor("#FFB258"));
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setStrokeWidth(3);
        // Unlike layers 1–6, the start x here is the one draw7() stored (its top-right corner x)
        // with no extra gap added.
        float startX = mPath7LineStartX ;
        float startY = mPath7LineStartY;
        canvas.drawLine(startX, startY, pmWidth-padding,startY, mPaintLine);
    }

    /**
     * Draws str horizontally centred in the given box, whose corners are truncated to whole
     * pixels. The text is white at 12sp.
     */
    private void setMainText(Canvas canvas,float startX,float startY,float endX,float endY,String str) {
        int left = (int) startX;
        int top = (int) startY;
        int right = (int) endX;
        int bottom = (int) endY;
        Rect targetRect = new Rect(left, top, right,bottom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                12f, getResources().getDisplayMetrics()));
        paint.setColor(Color.TRANSPARENT);
        canvas.drawRect(targetRect, paint);

        String text = str;
        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Vertical centring: the box centre is (top + bottom) / 2, and shifting it by half of
        // (ascent top + descent bottom) puts the glyph box's middle on that centre.
        int baseline = (targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, paint);
    }

    /**
     * Draws a filled rounded badge in the given colour with str centred in white at 14sp. The
     * badge is inset 15px at top and bottom and ends 40px before endX.
     */
    private void setTextBG(Canvas canvas,float startX,float startY,float endX,float endY,String str,int color) {
        int left = (int) startX;
        // These insets match the badge hit rectangles stored by drawN(), so the drawn badge and
        // its touch area coincide.
        int top = (int) startY+paddingOval;
        int right = (int) endX-40;
        int bottom = (int) endY-paddingOval;
        RectF targetRect = new RectF(left, top, right,bottom);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(3);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14f, getResources().getDisplayMetrics()));
        paint.setColor(color);
        // The corner radius equals the full badge height, so the short ends are drawn fully
        // rounded.
        canvas.drawRoundRect(targetRect,  (int)(targetRect.bottom - targetRect.top), (int)(targetRect.bottom - targetRect.top), paint);
        String text = str;
        paint.setColor(Color.WHITE);
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Same centring formula as setMainText(), but with float bounds truncated to an int
        // baseline.
        int baseline =(int) ((targetRect.bottom + targetRect.top - fontMetrics.bottom - fontMetrics.top) / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, targetRect.centerX(), baseline, paint);
    }

    /**
     * Raw pixels, not dp. Badges span from pmWidth - 160 to pmWidth - 40, which is 120px whatever
     * the screen density.
     */
    private int padding=160;
    /**
     * Raw pixel inset at the top and bottom of each badge. A 32.86dp layer at density 3 (≈98.6px)
     * gets a badge about 68.6px tall.
     */
    private int paddingOval=15;
    /**
     * 无需求
     * @param canvas
     */
    private void draw1(Canvas canvas) {
        // Draws the top layer from the fixed origin. Every later layer depends on the cursor
        // values this method leaves behind.
        mLastX = startOffsetX;
        mLastY = startOffsetY + mPath1Height;
        mPath1 = new Path();
        // Trapezoid from the full top edge down to a bottom edge inset by mPath1AngleWidth on each
        // side.
        mPath1.moveTo(startOffsetX, startOffsetY);
        mPath1.lineTo(maxWidth, startOffsetY);
        mPath1.lineTo(maxWidth - mPath1AngleWidth, startOffsetY + mPath1Height);
        mPath1.lineTo(startOffsetX + mPath1AngleWidth, startOffsetY + mPath1Height);
        mPath1.close();
        canvas.drawPath(mPath1, mPaint1);
        setMainText(canvas,startOffsetX,startOffsetY,maxWidth,startOffsetY + mPath1Height,"无需求");

        setTextBG(canvas,pmWidth-padding,startOffsetY,pmWidth,startOffsetY + mPath1Height,""+text1,Color.parseColor("#D667CE"));
        // Badge hit area for layer 1. Its bottom subtracts paddingOval, like the other layers.
        startX1_r = pmWidth - padding;
        startY1_r = startOffsetY+paddingOval;
        maxX1_r = pmWidth - 40;
        maxY1_r = startOffsetY+mPath1Height-paddingOval;

        // The layer's tap area is its bounding box, so the empty triangles beside the slanted
        // edges also count as hits.
        startX1 = startOffsetX;
        startY1 = startOffsetY;
        maxX1 = maxWidth;
        maxY1 = startOffsetY + mPath1Height;

        // Bottom-edge width. With the default data this is 220dp - 2 × 10.27dp ≈ 199.46dp, and
        // that becomes layer 2's top width.
        mLastWidth = maxWidth - mPath1AngleWidth - startX1 - mPath1AngleWidth;
        mLastX = startX1 + mPath1AngleWidth;
        mLastY = startY1 + mPath1Height;
        // The bottom-right corner plus half the inset is the x of the right edge at mid-height.
        // The y is half a layer above the bottom.
        mPath1LineStartX = mLastX + mLastWidth + mPath1AngleWidth/2;
        mPath1LineStartY = mLastY  - mPath1Height/2;
    }

    /**
     * 输单
     * @param canvas
     */
    private void draw2(Canvas canvas) {
        // The top edge reuses layer 1's bottom edge from the cursor, so draw1() must run first in
        // the same pass.
        mPath2 = new Path();
        mPath2.moveTo(mLastX, mLastY);
        mPath2.lineTo(mLastX + mLastWidth, mLastY);
        mPath2.lineTo(mLastX + mLastWidth - mPath2AngleWidth, mLastY + mPath2Height);
        mPath2.lineTo(mLastX + mPath2AngleWidth, mLastY + mPath2Height);
        mPath2.close();
        canvas.drawPath(mPath2, mPaint2);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath2Height,"输单");

        // Badge rows share each layer's vertical span, so each badge lines up with its trapezoid.
        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath2Height,""+text2, Color.parseColor("#FF3266"));
        startX2_r = pmWidth - padding;
        startY2_r = mLastY+paddingOval;
        maxX2_r = pmWidth - 40;
        maxY2_r = mLastY+mPath2Height-paddingOval;

        // Bounding box of this layer's outline, used for layer taps. Its top edge is layer 1's
        // bottom, and the strict comparisons in onTouchEvent() exclude that shared line.
        startX2 = mLastX;
        startY2 = mLastY;
        maxX2 = mLastX + mLastWidth ;
        maxY2 = mLastY + mPath2Height;

        // Narrows by both side insets. With the default data: 199.46dp - 20.54dp ≈ 178.92dp.
        mLastWidth = mLastWidth - mPath2AngleWidth - mPath2AngleWidth;
        mLastX += mPath2AngleWidth;
        mLastY += mPath2Height;
        mPath2LineStartX = mLastX + mLastWidth + mPath2AngleWidth/2;
        mPath2LineStartY = mLastY  - mPath2Height/2;
    }

    /**
     * 初步沟通
     * @param canvas
     */
    private void draw3(Canvas canvas) {
        // Same construction as draw2(), starting from the cursor left by draw2().
        mPath3 = new Path();
        mPath3.moveTo(mLastX, mLastY);
        mPath3.lineTo(mLastX + mLastWidth, mLastY);
        mPath3.lineTo(mLastX + mLastWidth - mPath3AngleWidth, mLastY + mPath3Height);
        mPath3.lineTo(mLastX + mPath3AngleWidth, mLastY + mPath3Height);
        mPath3.close();
        canvas.drawPath(mPath3, mPaint3);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath3Height,"初步沟通");

        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath3Height,""+text3,Color.parseColor("#50D2C2"));
        startX3_r = pmWidth - padding;
        startY3_r = mLastY+paddingOval;
        maxX3_r = pmWidth - 40;
        maxY3_r = mLastY+mPath3Height-paddingOval;
        startX3 = mLastX;
        startY3 = mLastY;
        maxX3 = mLastX + mLastWidth ;
        maxY3 = mLastY + mPath3Height;

        // Moves the cursor to this layer's bottom edge for draw4().
        mLastWidth = mLastWidth - mPath3AngleWidth - mPath3AngleWidth;
        mLastX += mPath3AngleWidth;
        mLastY += mPath3Height;
        mPath3LineStartX = mLastX + mLastWidth + mPath3AngleWidth/2;
        mPath3LineStartY = mLastY  - mPath3Height/2;
    }

    /**
     * 确认需求
     * @param canvas
     */
    private void draw4(Canvas canvas) {
        // Same construction, starting from layer 3's bottom edge.
        mPath4 = new Path();
        mPath4.moveTo(mLastX, mLastY);
        mPath4.lineTo(mLastX + mLastWidth, mLastY);
        mPath4.lineTo(mLastX + mLastWidth - mPath4AngleWidth, mLastY + mPath4Height);
        mPath4.lineTo(mLastX + mPath4AngleWidth, mLastY + mPath4Height);
        mPath4.close();
        canvas.drawPath(mPath4, mPaint4);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath4Height,"确认需求");

        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath4Height,""+text4,Color.parseColor("#606ADA"));
        startX4_r = pmWidth - padding;
        startY4_r = mLastY+paddingOval;
        maxX4_r = pmWidth - 40;
        maxY4_r = mLastY+mPath4Height-paddingOval;
        startX4 = mLastX;
        startY4 = mLastY;
        maxX4 = mLastX + mLastWidth;
        maxY4 = mLastY + mPath4Height;
        // With equal default heights, every layer trims about 20.54dp, so the funnel narrows
        // linearly.
        mLastWidth = mLastWidth - mPath4AngleWidth * 2;
        mLastX += mPath4AngleWidth;
        mLastY += mPath4Height;
        mPath4LineStartX = mLastX + mLastWidth + mPath4AngleWidth/2;
        mPath4LineStartY = mLastY  - mPath4Height/2;

    }

    /**
     * 报价
     * @param canvas
     */
    private void draw5(Canvas canvas) {
        // Same construction, starting from layer 4's bottom edge.
        mPath5 = new Path();
        mPath5.moveTo(mLastX, mLastY);
        mPath5.lineTo(mLastX + mLastWidth, mLastY);
        mPath5.lineTo(mLastX + mLastWidth - mPath5AngleWidth, mLastY + mPath5Height);
        mPath5.lineTo(mLastX + mPath5AngleWidth, mLastY + mPath5Height);
        mPath5.close();
        canvas.drawPath(mPath5, mPaint5);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath5Height,"报价");

        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath5Height,""+text5,Color.parseColor("#6462A5"));
        startX5_r = pmWidth - padding;
        startY5_r = mLastY+paddingOval;
        maxX5_r = pmWidth - 40;
        maxY5_r = mLastY+mPath5Height-paddingOval;
        startX5 = mLastX;
        startY5 = mLastY;
        maxX5 = mLastX + mLastWidth;
        maxY5 = mLastY + mPath5Height;
        // Narrows the cursor for layer 6.
        mLastWidth = mLastWidth - mPath5AngleWidth * 2;
        mLastX += mPath5AngleWidth;
        mLastY += mPath5Height;
        mPath5LineStartX = mLastX + mLastWidth + mPath5AngleWidth/2;
        mPath5LineStartY = mLastY  - mPath5Height/2;

    }


    /**
     * 面谈
     * @param canvas
     */
    private void draw6(Canvas canvas) {
        // Same construction, starting from layer 5's bottom edge.
        mPath6 = new Path();
        mPath6.moveTo(mLastX, mLastY);
        mPath6.lineTo(mLastX + mLastWidth, mLastY);
        mPath6.lineTo(mLastX + mLastWidth - mPath6AngleWidth, mLastY + mPath6Height);
        mPath6.lineTo(mLastX + mPath6AngleWidth, mLastY + mPath6Height);
        mPath6.close();
        canvas.drawPath(mPath6, mPaint6);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath6Height,"面谈");

        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath6Height,""+text6,Color.parseColor("#8D88FF"));
        startX6_r = pmWidth - padding;
        startY6_r = mLastY+paddingOval;
        maxX6_r = pmWidth - 40;
        maxY6_r = mLastY+mPath6Height-paddingOval;
        startX6 = mLastX;
        startY6 = mLastY;
        maxX6 = mLastX + mLastWidth;
        maxY6 = mLastY + mPath6Height;
        // After this, the cursor holds layer 7's top edge, about 96.8dp wide with the default
        // data.
        mLastWidth = mLastWidth - mPath6AngleWidth * 2;
        mLastX += mPath6AngleWidth;
        mLastY += mPath6Height;
        mPath6LineStartX = mLastX + mLastWidth + mPath6AngleWidth/2;
        mPath6LineStartY = mLastY  - mPath6Height/2;

    }

    /**
     * 成单
     * @param canvas
     */
    private void draw7(Canvas canvas) {
        // Last layer. It advances only the y cursor, because nothing is stacked below it.
        mPath7 = new Path();
        mPath7.moveTo(mLastX, mLastY);
        mPath7.lineTo(mLastX + mLastWidth, mLastY);
        mPath7.lineTo(mLastX + mLastWidth - mPath7AngleWidth, mLastY + mPath7Height);
        mPath7.lineTo(mLastX + mPath7AngleWidth, mLastY + mPath7Height);
        mPath7.close();
        canvas.drawPath(mPath7, mPaint7);
        setMainText(canvas,mLastX,mLastY,mLastX + mLastWidth,mLastY + mPath7Height,"成单");

        setTextBG(canvas,pmWidth-padding,mLastY,pmWidth,mLastY + mPath7Height,""+text7,Color.parseColor("#FFB258"));
        startX7_r = pmWidth - padding;
        startY7_r = mLastY+paddingOval;
        maxX7_r = pmWidth - 40;
        maxY7_r = mLastY+mPath7Height-paddingOval;
        startX7 = mLastX;
        startY7 = mLastY;
        maxX7 = mLastX + mLastWidth;
        maxY7 = mLastY + mPath7Height;
        // With the default data, the funnel's bottom sits at 20dp + 7 × 32.86dp = 250dp from the
        // view's top.
        mLastY += mPath7Height;
        // Uses the width at layer 7's top edge, so this x is its top-right corner, not the middle
        // of its slanted edge.
        mPath7LineStartX = mLastX + mLastWidth ;
        mPath7LineStartY = mLastY  - mPath7Height/2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order is required. Each drawN() consumes the cursor from the previous layer, and
        // each drawLineN() reads the start point its drawN() just stored. The touch rectangles
        // stay zero until the first pass, so no touch matches before then.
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
        // Uses the default measurement. Drawing positions come from fixed dp sizes and the screen
        // width rather than from the measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Fraction of the animation elapsed, from 0 to 1. calculate() then scales every height by
        // it.
        phaseX = animation.getAnimatedFraction();
        calculate();
        // Schedules a redraw. Unlike invalidate(), this may be called from a thread other than the
        // UI thread.
        postInvalidate();
    }

    /**
     * Touch coordinates of the current event, overwritten on DOWN, UP and CANCEL.
     */
    float startX;
    float startY;
    /**
     * Layer bounding boxes, written during onDraw(). They are zero until the first draw, so the
     * strict comparisons fail for every touch before then.
     */
    private float startX1, startY1, maxX1,  maxY1, startX2, startY2,  maxX2, maxY2, startX3, startY3,  maxX3, maxY3,
            startX4, startY4,  maxX4,  maxY4, startX5, startY5,  maxX5, maxY5, startX6, startY6,  maxX6,  maxY6,
            startX7, startY7,  maxX7,maxY7;
    /**
     * Badge rectangles, matching the rounded rects drawn by setTextBG().
     */
    private float startX1_r, startY1_r, maxX1_r,  maxY1_r, startX2_r, startY2_r,  maxX2_r, maxY2_r, startX3_r, startY3_r,  maxX3_r, maxY3_r,
            startX4_r, startY4_r,  maxX4_r,  maxY4_r, startX5_r, startY5_r,  maxX5_r, maxY5_r, startX6_r, startY6_r,  maxX6_r,  maxY6_r,
            startX7_r, startY7_r,  maxX7_r,maxY7_r;

    /**
     * Region hit on DOWN: 1–7 for a layer, 11, 22 … 77 for the matching badge, -1 for none.
     */
    private int tag=-1;


    /**
     * Receives the region code stored in tag: a layer number 1–7, or that number repeated twice
     * (11–77) for its badge.
     */
    public interface FunnelViewOnClickListener {
        void onClick(int num);
    }

    FunnelViewOnClickListener funnelViewOnClickListener;

    /**
     * A null argument is ignored, so an existing listener cannot be cleared through this method.
     */
    public void setFunnelViewOnClickListener(FunnelViewOnClickListener l) {
        if (l == null) {
            return;
        }
        funnelViewOnClickListener = l;
    }

    /**
     * Badge counts, drawn as decimal strings by drawN().
     */
    private int text1=0,text2=0,text3=0,text4=0,text5=0,text6=0,text7=0;

    /**
     * Arguments map in order to layers 1–7.
     */
    public void setCountValue(int count1,int count2,int count3,int count4,int count5,int count6,int count7){
        this.text1=count1;
        this.text2=count2;
        this.text3=count3;
        this.text4=count4;
        this.text5=count5;
        this.text6=count6;
        this.text7=count7;
        // invalidate() must be called on the UI thread. Callers on other threads would need
        // postInvalidate().
        this.invalidate();
    }

    /**
     * DOWN records which region was hit, and UP only reports it when the pointer is
     * still inside that same region, so a press that slides from one layer to another reports
     * nothing. Badge checks run after layer checks, so a point inside both reports the badge code.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each if-else chain stops at the first matching rectangle. Adjacent layers only touch
        // along a shared edge, and the strict comparisons exclude that edge.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN :
                // Clears any region left over from a gesture that never reached UP.
                tag=-1;
                startX=event.getX();
                startY=event.getY();
                if(startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1){
                    tag=1;
                }
                else if(startX > startX2 && startX < maxX2 && startY > startY2 && startY < maxY2){
                    tag=2;
                }
                else if(startX > startX3 && startX < maxX3 && startY > startY3 && startY < maxY3){
                    tag=3;
                }
                else if(startX > startX4 && startX < maxX4 && startY > startY4 && startY < maxY4){
                    tag=4;
                }
                else if(startX > startX5 && startX < maxX5 && startY > startY5 && startY < maxY5){
                    tag=5;
                }
                else if(startX > startX6 && startX < maxX6 && startY > startY6 && startY < maxY6){
                    tag=6;
                }
                else if(startX > startX7 && startX < maxX7 && startY > startY7 && startY < maxY7){
                    tag=7;
                }

                if (startX > startX1_r && startX < maxX1_r && startY > startY1_r && startY < maxY1_r) {
                    tag=11;
                }
                else if(startX > startX2_r && startX < maxX2_r && startY > startY2_r && startY < maxY2_r){
                    tag=22;
                }
                else if(startX > startX3_r && startX < maxX3_r && startY > startY3_r && startY < maxY3_r){
                    tag=33;
                }
                else if(startX > startX4_r && startX < maxX4_r && startY > startY4_r && startY < maxY4_r){
                    tag=44;
                }
                else if(startX > startX5_r && startX < maxX5_r && startY > startY5_r && startY < maxY5_r){
                    tag=55;
                }
                else if(startX > startX6_r && startX < maxX6_r && startY > startY6_r && startY < maxY6_r){
                    tag=66;
                }
                else if(startX > startX7_r && startX < maxX7_r && startY > startY7_r && startY < maxY7_r){
                    tag=77;
                }
                break;
            case MotionEvent.ACTION_UP :
                // With no listener, nothing is tested. tag keeps its value until the next DOWN
                // resets it.
                if (null == funnelViewOnClickListener) {
                    return true;
                }
                startX = event.getX();
                startY = event.getY();
                // Both the position and the stored tag must match. A DOWN on layer 1 that lifts on
                // layer 2 fails here and in every later branch.
                if (startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1 && tag==1) {
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX2 && startX < maxX2 && startY > startY2 && startY < maxY2 && tag==2){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX3 && startX < maxX3 && startY > startY3 && startY < maxY3 && tag==3){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX4 && startX < maxX4 && startY > startY4 && startY < maxY4 && tag==4){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX5 && startX < maxX5 && startY > startY5 && startY < maxY5 && tag==5){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX6 && startX < maxX6 && startY > startY6 && startY < maxY6 && tag==6){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX7 && startX < maxX7 && startY > startY7 && startY < maxY7 && tag==7){
                    funnelViewOnClickListener.onClick(tag);
                }

                else if (startX > startX1_r && startX < maxX1_r && startY > startY1_r && startY < maxY1_r && tag==11) {
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX2_r && startX < maxX2_r && startY > startY2_r && startY < maxY2_r && tag==22){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX3_r && startX < maxX3_r && startY > startY3_r && startY < maxY3_r && tag==33){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX4_r && startX < maxX4_r && startY > startY4_r && startY < maxY4_r && tag==44){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX5_r && startX < maxX5_r && startY > startY5_r && startY < maxY5_r && tag==55){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX6_r && startX < maxX6_r && startY > startY6_r && startY < maxY6_r && tag==66){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX7_r && startX < maxX7_r && startY > startY7_r && startY < maxY7_r && tag==77){
                    funnelViewOnClickListener.onClick(tag);
                }
                // Clears the recorded region so a later UP without a fresh DOWN cannot report it.
                tag=-1;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards the region recorded on DOWN.
                tag=-1;
                if (null == funnelViewOnClickListener) {
                    return true;
                }
                startX = event.getX();
                startY = event.getY();
                if (startX > startX1 && startX < maxX1 && startY > startY1 && startY < maxY1 && tag==1) {
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX2 && startX < maxX2 && startY > startY2 && startY < maxY2 && tag==2){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX3 && startX < maxX3 && startY > startY3 && startY < maxY3 && tag==3){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX4 && startX < maxX4 && startY > startY4 && startY < maxY4 && tag==4){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX5 && startX < maxX5 && startY > startY5 && startY < maxY5 && tag==5){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX6 && startX < maxX6 && startY > startY6 && startY < maxY6 && tag==6){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX7 && startX < maxX7 && startY > startY7 && startY < maxY7 && tag==7){
                    funnelViewOnClickListener.onClick(tag);
                }

                else if (startX > startX1_r && startX < maxX1_r && startY > startY1_r && startY < maxY1_r && tag==11) {
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX2_r && startX < maxX2_r && startY > startY2_r && startY < maxY2_r && tag==22){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX3_r && startX < maxX3_r && startY > startY3_r && startY < maxY3_r && tag==33){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX4_r && startX < maxX4_r && startY > startY4_r && startY < maxY4_r && tag==44){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX5_r && startX < maxX5_r && startY > startY5_r && startY < maxY5_r && tag==55){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX6_r && startX < maxX6_r && startY > startY6_r && startY < maxY6_r && tag==66){
                    funnelViewOnClickListener.onClick(tag);
                }
                else if(startX > startX7_r && startX < maxX7_r && startY > startY7_r && startY < maxY7_r && tag==77){
                    funnelViewOnClickListener.onClick(tag);
                }
                tag=-1;
                break;
        }
        // Returning true for every action, including DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }


}
