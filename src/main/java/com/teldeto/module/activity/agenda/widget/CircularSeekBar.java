/*
 * Circular slider drawn as a ring. onMeasure fits a square ring into the view's smaller side.
 * onDraw paints a full background ring, then a filled pie sweeping clockwise from 12 o'clock by
 * `angle`, then an inner disc that leaves only a band barWidth wide, plus a marker bitmap where
 * the sweep ends. Touches go through onTouchEvent into get_JiaoDu, which turns finger positions
 * into clockwise degrees and adds them to the dial value biaoji_d, clamped between
 * zuixiao_keyong_jiaodu and 359; moved then hands that value to setAngle. setAngle and setProgress
 * convert between degrees and progress units out of maxProgress, guard each other with
 * CALLED_FROM_ANGLE and notify the listener when progress actually changes.
 */
package com.teldeto.module.activity.agenda.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teldeto.R;

public class CircularSeekBar extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the arc at 12 o'clock, which is
     * the 0° that get_JiaoDu measures from.
     */
    private int startAngle = 270;
    private int width;
    private int height;
    /**
     * Sweep of the progress arc in whole degrees, truncated by setAngle; onDraw also uses it to
     * place the marker.
     */
    private int angle;
    private float cx;
    private float cy;
    private float outerRadius;
    private float innerRadius;
    private int barWidth = 5;
    private Paint circleColor;
    private Paint innerColor;
    private Paint circleRing;
    private RectF rect = new RectF();
    private float left;
    private float top;
    private float right;
    private float bottom;
    private float dx;
    private float dy;
    private float startPointX;
    private float startPointY;
    private float markPointX;
    private float markPointY;
    private int progress;
    private int progressPercent;
    /**
     * Progress units for a full turn; setAngle maps 90° to 25% and 360 units.
     */
    private float maxProgress = 1440.0f;
    private float min_pro;
    private OnSeekChangeListener mListener = new OnSeekChangeListener() {
        @Override
        public void onProgressChange(CircularSeekBar bar, int progress) {}
    };
    private Bitmap progressMark;
    private Bitmap progressMarkPressed;

    private Context mContext ;

    /**
     * Touch tolerance in pixels, added outside the ring and subtracted inside it by moved; with
     * radii 150 and 145, touches from 45 to 250 px from the center count.
     */
    private float adjustmentFactor = 100.0f;

    private boolean IS_PRESSED = false;
    /**
     * Set while setAngle calls setProgress, so setProgress does not convert the value back into an
     * angle and call setAngle again.
     */
    private boolean CALLED_FROM_ANGLE = false;
    private boolean SHOW_SEEKBAR = true;

    private float biaoji_d;//小表盘的度数（0-359）
    private float zuixiao_keyong_jiaodu;//最小可用角度（小表盘）
    private float max_donePercent;//能绘制的最大进度值百分比，大于这个值不能绘制
    private float last_d;//记录上一次触摸的角度d（0-360）
    private float change_d;//记录小表盘相比于原来的变化角度

    /**
     * Quadrants are numbered clockwise from the upper right (1 upper right, 2 lower right, 3 lower
     * left, 4 upper left); -1 means no earlier quadrant in this gesture.
     */
    private int last_xiangxian;//记录上次滑动的象限
    /**
     * Once false, get_JiaoDu rejects every event until ACTION_UP sets it back to true.
     */
    private boolean can_change;//防止多次扭转时，连改变数字的改为0改为1

    /**
     * All three constructors build the same state; the bitmaps must be loaded here because onDraw
     * reads their sizes on the first frame.
     */
    public CircularSeekBar(Context context) {
        super(context);
        circleColor = new Paint();
        innerColor = new Paint();
        circleRing = new Paint();

        circleColor.setColor(getResources().getColor(R.color.riqilan_lanse));
        innerColor.setColor(Color.parseColor("#999999"));
        circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

        circleColor.setAntiAlias(true);
        innerColor.setAntiAlias(true);
        circleRing.setAntiAlias(true);

        circleColor.setStrokeWidth(5);
        innerColor.setStrokeWidth(5);
        circleRing.setStrokeWidth(5);

        circleColor.setStyle(Paint.Style.FILL);
        // Cap checked in setAngle: an angle is applied only while its percentage is below 99.9, so
        // 359° (99.7%) passes and 360° does not.
        max_donePercent = 99.9f;
        change_d = 0;
        last_xiangxian = -1;
        can_change = true;
        mContext = context;
        initDrawable();
    }

    public CircularSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        circleColor = new Paint();
        innerColor = new Paint();
        circleRing = new Paint();

        circleColor.setColor(getResources().getColor(R.color.riqilan_lanse));
        innerColor.setColor(Color.parseColor("#999999"));
        circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

        circleColor.setAntiAlias(true);
        innerColor.setAntiAlias(true);
        circleRing.setAntiAlias(true);

        circleColor.setStrokeWidth(5);
        innerColor.setStrokeWidth(5);
        circleRing.setStrokeWidth(5);

        circleColor.setStyle(Paint.Style.FILL);
        max_donePercent = 99.9f;
        change_d = 0;
        last_xiangxian = -1;
        can_change = true;
        mContext = context;
        initDrawable();
    }

    public CircularSeekBar(Context context, AttributeSet attributeSet,
                           int defStyle) {
        super(context, attributeSet, defStyle);
        circleColor = new Paint();
        innerColor = new Paint();
        circleRing = new Paint();

        circleColor.setColor(getResources().getColor(R.color.riqilan_lanse));
        innerColor.setColor(Color.parseColor("#999999"));
        circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

        circleColor.setAntiAlias(true);
        innerColor.setAntiAlias(true);
        circleRing.setAntiAlias(true);

        circleColor.setStrokeWidth(5);
        innerColor.setStrokeWidth(5);
        circleRing.setStrokeWidth(5);

        circleColor.setStyle(Paint.Style.FILL);
        max_donePercent = 99.9f;
        change_d = 0;
        last_xiangxian = -1;
        can_change = true;
        mContext = context;
        initDrawable();
    }

    /**
     * Decodes both marker bitmaps through mContext; getXFromAngle and getYFromAngle read the sizes
     * of both.
     */
    public void initDrawable(){
        progressMark = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.scrubber_control_normal_holo);
        progressMarkPressed = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.scrubber_control_pressed_holo);
    }

    /**
     * Example: a 400×300 view gives min 300, center (200,150), outerRadius 150, innerRadius 145
     * and arc rect (50,0,350,300). cx and cy come from integer division, so odd sizes round down.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.width = getMeasuredWidth();
        this.height = getMeasuredHeight();
        int min;
        if (this.width <= this.height) {
            min = this.width;
        } else {
            min = this.height;
        }
        this.cx = this.width / 2;
        this.cy = this.height / 2;
        this.outerRadius = (min / 2);
        this.innerRadius = this.outerRadius - this.barWidth;
        this.left = this.cx - this.outerRadius;
        this.right = this.cx + this.outerRadius;
        this.top = this.cy - this.outerRadius;
        this.bottom = this.cy + this.outerRadius;
        // Start and mark points begin at 12 o'clock; onDraw recomputes the mark point on every
        // frame while the marker is shown.
        this.startPointX = this.cx;
        this.startPointY = this.cy - this.outerRadius;
        this.markPointX = this.cx;
        this.markPointY = this.cy - this.outerRadius;
        this.rect.set(this.left, this.top, this.right, this.bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order matters: the pie arc is filled to the center, and the inner disc drawn
        // after it hides everything except the outer band.
        canvas.drawCircle(this.cx, this.cy, this.outerRadius,
                this.circleRing);
        canvas.drawArc(this.rect, this.startAngle, this.angle, true,
                this.circleColor);
        canvas.drawCircle(this.cx, this.cy, this.innerRadius,
                this.innerColor);
        if(SHOW_SEEKBAR){
            // dx and dy are the top-left position that drawMarkerAtProgress uses. The marker sits
            // on the ring where the arc ends.
            this.markPointX = (float) (this.cx + this.outerRadius * Math.cos(Math.toRadians(this.startAngle + this.angle)));
            this.markPointY = (float) (this.cy + this.outerRadius * Math.sin(Math.toRadians(this.startAngle + this.angle)));
            this.dx = getXFromAngle();
            this.dy = getYFromAngle();
            drawMarkerAtProgress(canvas);
        }
    }

    public void drawMarkerAtProgress(Canvas canvas) {
        if (this.IS_PRESSED) {
            canvas.drawBitmap(progressMarkPressed, this.dx, this.dy,null);
        } else {
            canvas.drawBitmap(progressMark, this.dx, this.dy, null);
        }
    }

    /**
     * Subtracts half the wider bitmap, so the normal and pressed markers share one anchor centred
     * on the mark point; the halving is integer division.
     */
    public float getXFromAngle() {
        int width1 = progressMark.getWidth();
        int width2 = progressMarkPressed.getWidth();
        int newWidth = 0;
        if (width1 > width2){
            newWidth = width1;
        } else {
            newWidth = width2;
        }
        return this.markPointX - newWidth / 2;
    }

    /**
     * Same centring as getXFromAngle, using the taller of the two bitmaps.
     */
    public float getYFromAngle() {
        int height1 = progressMark.getHeight();
        int height2 = progressMarkPressed.getHeight();
        int newHeight = 0;
        if (height1 > height2){
            newHeight = height1;
        } else {
            newHeight = height2;
        }
        return this.markPointY - newHeight / 2;
    }

    public int getAngle() {
        return this.angle;
    }

    /**
     * Degrees become a percent and then progress units: 90° gives 25%, and 25/100 × 1440 = 360
     * units. The angle field is stored before the cap check, but percent, progress and redraw are
     * updated only below max_donePercent.
     */
    public void setAngle(double angle) {
        this.angle = (int) angle;
        double progress = angle / 360 * 100;
        long newProgress = (long) (progress / 100.0 * getMaxProgress());
        if (progress < this.max_donePercent) {
            setProgressPercent(Math.round((float) progress));
            // The flag keeps setProgress from converting back into an angle; setProgress also
            // clears it after notifying.
            this.CALLED_FROM_ANGLE = true;
            setProgress(Math.round(newProgress));
            this.CALLED_FROM_ANGLE = false;
            invalidate();
        }
    }

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        this.mListener = listener;
    }

    public OnSeekChangeListener getSeekBarChangeListener() {
        return this.mListener;
    }

    public int getBarWidth() {
        return this.barWidth;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public float getMaxProgress() {
        return this.maxProgress;
    }

    /**
     * True once the dial value has reached 358° or more, which is at or next to its 359 clamp.
     */
    public boolean getBool_SHOW(){
        return biaoji_d>=358;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getProgress() {
        return this.progress;
    }

    /**
     * Acts only when the value changes, so the nested call from setAngle with the same number does
     * nothing. A value from outside becomes an integer percent and then whole degrees: 720 of 1440
     * gives 50% and 180°, and setAngle(180) calls back with 720, which is ignored. The listener
     * then receives getProgress().
     */
    public void setProgress(int progress) {
        if (!(this.progress == progress)) {
            this.progress = progress;
            if (!this.CALLED_FROM_ANGLE) {
                int newProgress = (int) (progress * 100 / this.maxProgress);
                int newAngle = newProgress * 360 / 100;
                setAngle(newAngle);
                setProgressPercent(newProgress);
            }
            this.mListener.onProgressChange(this, getProgress());
            this.CALLED_FROM_ANGLE = false;
        }
    }

    public int getProgressPercent() {
        return this.progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setRingBackgroundColor(int color) {
        this.circleRing.setColor(color);
    }

    public void setBackGroundColor(int color) {
        this.innerColor.setColor(color);
    }

    public void setProgressColor(int color) {
        this.circleColor.setColor(color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // getLast makes last_d the touch angle, so the change is zero and the arc does not
            // move before a MOVE.
            case MotionEvent.ACTION_DOWN:
                get_JiaoDu(x, y, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A rejected rotation is still drawn when the dial is pinned exactly at 359 or at
                // the minimum, so the marker snaps to the limit.
                if (!get_JiaoDu(x, y, false)) {
                    if ((this.biaoji_d == 359 || this.biaoji_d == this.zuixiao_keyong_jiaodu)) {
                        moved(x, y, false, this.biaoji_d);
                    }
                } else {
                    moved(x, y, false, this.biaoji_d);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the lock and the delta lets the next gesture rotate again, even if this
                // one hit a limit while crossing 12 o'clock.
                this.can_change = true;
                this.change_d = 0;
                boolean turn = get_JiaoDu(x, y, false);
                if (!turn && (this.biaoji_d == 359 || this.biaoji_d == this.zuixiao_keyong_jiaodu)) {
                    moved(x, y, false, this.biaoji_d);
                    this.last_xiangxian = -1;
                }
                // The acceptance result is passed as is_in. An accepted final rotation only clears
                // the pressed state and redraws; a rejected one inside the band applies biaoji_d
                // as the angle.
                moved(x, y, turn, this.biaoji_d);
                // Forgets the quadrant so the next gesture makes no wrap correction against this
                // one.
                this.last_xiangxian = -1;
                break;
        }
        return true;
    }

    /**
     * @return 是否可转动
     */
    private boolean get_JiaoDu(float x, float y, boolean getLast) {
        // Measures the touch in degrees clockwise from 12 o'clock (0–360), keeps it continuous
        // across 12 o'clock, adds the change since last_d to biaoji_d, and returns false when that
        // is clamped or rotation is locked. atan of |dy/dx| gives 0–90; for (cx+50, cy-50) it is
        // 45, which the quadrant 1 branch turns into 90-45 = 45. Points exactly on a horizontal or
        // vertical line through the center match no branch and keep this raw value.
        float jiaodu = (float) (Math.abs(Math.atan((y - this.cy) / (x - this.cx))) / Math.PI * 180);
        if (x > this.cx && y > this.cy) {//第２象限
            // Lower right: 90 at 3 o'clock up to 180 at 6 o'clock.
            jiaodu += 90;
            if (this.last_xiangxian != 2) {
                this.last_xiangxian = 2;
            }
        }
        if (x < this.cx && y < this.cy) {//第４象限
            jiaodu += 270;
            if (this.last_xiangxian != 4) {
                if (this.can_change) {
                    // Arriving from quadrant 1 means the finger crossed 12 o'clock
                    // counterclockwise. Subtracting 360 turns 350 into -10 so it follows a small
                    // last_d, unless the dial already sits at its minimum, which locks rotation
                    // for the rest of the gesture.
                    if (this.last_xiangxian == 1) {
                        if (this.biaoji_d == this.zuixiao_keyong_jiaodu) {
                            this.can_change = false;
                        } else {
                            jiaodu-=360;
                        }
                    }
                }
                this.last_xiangxian = 4;
            }
            // After such a crossing last_d is negative; adding 360 returns it to this quadrant's
            // range for later events, so -10 becomes 350.
            if (this.last_d < 0) {
                this.last_d = this.last_d + 360;
            }
        }
        if (x < this.cx && y > this.cy) {//第３象限
            // Lower left: 270 minus the raw value, so 180 at 6 o'clock and 270 at 9 o'clock.
            jiaodu = 90 - jiaodu + 180;
            if (this.last_xiangxian != 3) {
                this.last_xiangxian = 3;
            }
        }
        if (x > this.cx && y < this.cy) {//第１象限
            jiaodu = 90 - jiaodu;
            if (this.last_xiangxian != 1) {
                if (this.can_change){
                    // Crossing 12 o'clock clockwise: 10 becomes 370 to follow a last_d near 350,
                    // unless the dial is already at 359, which locks it.
                    if (this.last_xiangxian == 4){
                        if (this.biaoji_d < 359) {
                            jiaodu += 360;
                        } else {
                            this.can_change = false;
                        }
                    }
                }
                this.last_xiangxian = 1;
            }
            // Brings last_d back down from above 360 (370 becomes 10) once later events stay in
            // quadrant 1.
            if (this.last_d > 360) {
                this.last_d = this.last_d - 360;
            }
        }
        if (getLast) {
            this.last_d = jiaodu;
        }
        if (this.can_change) {
            // Catches a clockwise crossing the quadrant tracking did not adjust, such as last_d
            // 350 and jiaodu 5, so the change is 15 and not -345. A value already raised to 370 is
            // not raised again.
            if (this.last_d > 270 && jiaodu < 90) {//第１象限
                jiaodu += 360;
            }
            if (jiaodu - this.last_d >= 0) {//第一种情况,jiaodu>last_d,如90>15
                this.change_d = jiaodu - this.last_d;
                this.last_d = jiaodu;
                // Example: biaoji_d 90, last_d 45 and jiaodu 60 give a change of 15 and biaoji_d
                // 105; with biaoji_d 350 and a change of 12, the dial is pinned at 359 instead.
                if (this.biaoji_d + this.change_d < 359) {
                    this.biaoji_d += this.change_d;
                } else {
                    this.biaoji_d = 359;
                    return false;//最大了
                }
            } else {//第二种情况,jiaodu<last_d,如15<90
                this.change_d = this.last_d - jiaodu;
                this.last_d = jiaodu;
                // Backward turns subtract the change and pin at zuixiao_keyong_jiaodu; last_d
                // still follows the finger, so the next event measures from here.
                if (this.biaoji_d - this.change_d >= this.zuixiao_keyong_jiaodu) {
                    this.biaoji_d -= this.change_d;
                } else {
                    this.biaoji_d =  this.zuixiao_keyong_jiaodu;
                    return false;
                }
            }
            this.change_d = 0;
            return true;
        } else {
            // While locked, last_d is not updated and every event is rejected until ACTION_UP.
            return false;
        }
    }

    /**
     * Applies the dial value only when the touch is within adjustmentFactor pixels of the ring and
     * is_in is false; otherwise it releases the pressed marker and just redraws. The angle is
     * rounded to whole degrees before setAngle.
     */
    private void moved(float x, float y, boolean is_in, float angle) {
        float distance = (float) Math.sqrt(Math.pow(x - this.cx, 2.0) + Math
                .pow(y - this.cy, 2.0));
        if (distance < this.outerRadius + this.adjustmentFactor
                && distance > this.innerRadius - this.adjustmentFactor
                && !is_in) {
            this.IS_PRESSED = true;
            int newAngle = Math.round(angle);
            setAngle(newAngle);
        } else {
            this.IS_PRESSED = false;
            invalidate();
        }
    }

    public float getAdjustmentFactor() {
        return this.adjustmentFactor;
    }

    public void setAdjustmentFactor(float adjustmentFactor) {
        this.adjustmentFactor = adjustmentFactor;
    }

    /**
     * Showing or hiding affects only the marker; the arc is drawn either way, and neither call
     * redraws by itself.
     */
    public void ShowSeekBar() {
        SHOW_SEEKBAR = true;
    }

    public void hideSeekBar() {
        SHOW_SEEKBAR = false;
    }

    /**
     * Both values are progress units converted to degrees as progress / maxProgress × 360: with
     * 1440, 360 units set the dial to 90° and 120 units set the minimum to 30°. setProgress then
     * moves the arc to the first value if it differs from the current progress.
     */
    public void setMinProgress(float progress, float progress2){
        float angle = (float) (progress*100f/maxProgress*360.0);
        biaoji_d = ((float)angle)/100f;

        angle = (float) (progress2*100f/maxProgress*360.0);
        zuixiao_keyong_jiaodu = ((float)angle)/100f;

        setProgress((int)progress);
    }

    public interface OnSeekChangeListener {
        void onProgressChange(CircularSeekBar paramSeekBar, int paramInt);
    }
}
