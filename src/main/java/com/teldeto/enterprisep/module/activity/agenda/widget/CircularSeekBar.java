/*
 * Draws a circular seek control and turns finger drags around it into a progress value. onMeasure
 * takes the centre, radii and bounding square from the smaller side. onDraw paints a full ring, a
 * wedge sweeping angle degrees clockwise from twelve o'clock, an inner disc over the wedge, and a
 * marker bitmap at the arc end. setAngle and setProgress keep angle, progress and percent in step,
 * and CALLED_FROM_ANGLE keeps setProgress from calling back into setAngle. Touches go through
 * get_JiaoDu, which adds signed angle steps to biaoji_d, clamped between zuixiao_keyong_jiaodu and
 * 359, and then through moved, which applies that angle through setAngle.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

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

	private final Paint circleColor;
	private final Paint innerColor;
	private final Paint circleRing;

	private final RectF rect = new RectF();
	/**
	 * In Android arc angles, 0 is three o'clock and angles grow clockwise, so 270 starts the sweep
	 * at twelve o'clock.
	 */
	private final int startAngle = 270;
	/**
	 * setAngle skips progress updates at or above this percent, which is from about 359.64
	 * degrees.
	 */
	private final float max_donePercent = 99.9f;

	private int width;
	private int height;
	private float cx;
	private float cy;
	private int angle = 0;
	private float outerRadius;
	private int barWidth = 5;
	private float innerRadius;
	private float left;
	private float top;
	private float right;
	private float bottom;
	private float startPointX;
	private float startPointY;
	private float markPointX;
	private float markPointY;

	private float dx;
	private float dy;

	private int progress;
	/**
	 * biaoji_d is the dragged angle in degrees and zuixiao_keyong_jiaodu the lowest angle a drag
	 * may reach; setMinProgress sets both.
	 */
	private float biaoji_d, zuixiao_keyong_jiaodu;

	private float maxProgress = 1440;
	private int progressPercent;
	/**
	 * A no-op default lets setProgress notify without a null check. Setting a null listener makes
	 * the next progress change throw NullPointerException.
	 */
	private OnSeekChangeListener mListener = new OnSeekChangeListener() {
		@Override
		public void onProgressChange(CircularSeekBar view, int newProgress) {

		}
	};

	/**
	 * Extra pixels on either side of the ring within which a touch still moves the marker.
	 */
	private float adjustmentFactor = 100f;
	private boolean IS_PRESSED = false;
	private boolean CALLED_FROM_ANGLE = false;
	private boolean SHOW_SEEKBAR = true;
	private final Context mContext;
	private Bitmap progressMark;
	private Bitmap progressMarkPressed;
	/**
	 * last_d is the previous touch angle and change_d the latest step. last_xiangxian is the last
	 * quadrant (1 top-right, 2 bottom-right, 3 bottom-left, 4 top-left, -1 none). can_change is
	 * cleared to freeze a drag at a bound until release.
	 */
	private float last_d, change_d = 0;
	private int last_xiangxian = -1;
	private boolean can_change = true;

	/**
	 * Both bitmaps must be loaded before the first draw because the marker offsets read the sizes
	 * of both; each constructor calls this.
	 */
	public void initDrawable() {
		progressMark = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.scrubber_control_normal_holo);
		progressMarkPressed = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.scrubber_control_pressed_holo);
	}

	public CircularSeekBar(Context context) {
		super(context);

		circleColor = new Paint();
		innerColor = new Paint();
		circleRing = new Paint();

		circleColor.setColor(getResources().getColor(R.color.login_text));
		innerColor.setColor(Color.parseColor("#999999"));
		circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		circleColor.setStrokeWidth(5);
		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		circleColor.setStyle(Paint.Style.FILL);
		mContext = context;
		initDrawable();
	}

	public CircularSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		circleColor = new Paint();
		innerColor = new Paint();
		circleRing = new Paint();

		circleColor.setColor(getResources().getColor(R.color.login_text));
		innerColor.setColor(Color.parseColor("#999999"));
		circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		circleColor.setStrokeWidth(5);
		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		circleColor.setStyle(Paint.Style.FILL);
		mContext = context;
		initDrawable();
	}

	public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		circleColor = new Paint();
		innerColor = new Paint();
		circleRing = new Paint();

		circleColor.setColor(getResources().getColor(R.color.login_text));
		innerColor.setColor(Color.parseColor("#999999"));
		circleRing.setColor(getResources().getColor(R.color.xingdong_xuanzeshijian_weixuanzhong));

		circleColor.setAntiAlias(true);
		innerColor.setAntiAlias(true);
		circleRing.setAntiAlias(true);

		circleColor.setStrokeWidth(5);
		innerColor.setStrokeWidth(5);
		circleRing.setStrokeWidth(5);

		circleColor.setStyle(Paint.Style.FILL);
		mContext = context;
		initDrawable();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		width = this.getMeasuredWidth();
		height = this.getMeasuredHeight();

		// Example: 300 by 200 gives min 200, centre (150,100), outer radius 100, inner radius 95
		// with the default barWidth, and rect 50,0 to 250,200. Integer division truncates odd
		// sizes.
		int min = Math.min(width, height);

		cx = width / 2;
		cy = height / 2;

		outerRadius = min / 2;
		innerRadius = outerRadius - barWidth;

		left = cx - min / 2;
		right = cx + min / 2;
		top = cy - min / 2;
		bottom = cy + min / 2;

		startPointX = cx;
		startPointY = cy - min / 2;

		markPointX = cx;
		markPointY = cy - min / 2;

		rect.set(left, top, right, bottom);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Order matters: the full ring, then the wedge drawn to the centre, then the inner disc,
		// which covers all of the wedge except a barWidth band.
		canvas.drawCircle(cx, cy, outerRadius, circleRing);
		canvas.drawArc(rect, startAngle, angle, true, circleColor);
		canvas.drawCircle(cx, cy, innerRadius, innerColor);
		if (SHOW_SEEKBAR) {
			// The marker sits on the ring where the arc ends.
			markPointX = (float) (cx + outerRadius * Math.cos(Math.toRadians(startAngle + angle)));
			markPointY = (float) (cy + outerRadius * Math.sin(Math.toRadians(startAngle + angle)));
			dx = getXFromAngle();
			dy = getYFromAngle();
			drawMarkerAtProgress(canvas);
		}

		super.onDraw(canvas);
	}

	public void drawMarkerAtProgress(Canvas canvas) {
		if (IS_PRESSED) {
			canvas.drawBitmap(progressMarkPressed, dx, dy, null);
		} else {
			canvas.drawBitmap(progressMark, dx, dy, null);
		}
	}

	/**
	 * Subtracts half the larger of the two bitmap widths, so the marker stays centred on the arc
	 * end and does not shift when the pressed image is shown.
	 */
	public float getXFromAngle() {
		int widthTmp1 = progressMark.getWidth();
		int widthTmp2 = progressMarkPressed.getWidth();
		int widthTmp = widthTmp1 > widthTmp2 ? widthTmp1 : widthTmp2;
		return markPointX - widthTmp / 2;
	}

	public float getYFromAngle() {
		int heightTmp1 = progressMark.getHeight();
		int heightTmp2 = progressMarkPressed.getHeight();
		int heightTmp = heightTmp1 > heightTmp2 ? heightTmp1 : heightTmp2;
		return markPointY - heightTmp / 2;
	}

	public int getAngle() {
		return angle;
	}

	/**
	 * Example with maxProgress 1440: angle 90 gives 25 percent and progress 360. The angle is
	 * stored before the check, so at 99.9 percent or more only angle changes and no redraw is
	 * requested.
	 */
	public void setAngle(double angle) {
		this.angle = (int) angle;
		double progressPercent = (angle / 360) * 100;
		long newProgress = (long) ((progressPercent / 100) * this.getMaxProgress());

		if (progressPercent < (double) max_donePercent) {
			setProgressPercent(Math.round((float) progressPercent));
			CALLED_FROM_ANGLE = true;
			setProgress(Math.round(newProgress));
			CALLED_FROM_ANGLE = false;
			invalidate();
		}
	}

	public OnSeekChangeListener getSeekBarChangeListener() {
		return mListener;
	}

	public void setSeekBarChangeListener(OnSeekChangeListener listener) {
		this.mListener = listener;
	}

	public int getBarWidth() {
		return barWidth;
	}

	/**
	 * innerRadius is only recomputed in onMeasure, so a new width takes effect at the next layout.
	 */
	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	public float getMaxProgress() {
		return maxProgress;
	}

	public void setMaxProgress(float maxProgress) {
		this.maxProgress = maxProgress;
	}

	/**
	 * True once the dragged angle has reached 358 degrees or more.
	 */
	public boolean getBool_SHOW() {
		if (biaoji_d >= 358)
			return true;
		return false;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		if (this.progress != progress) {
			this.progress = progress;

			if (!CALLED_FROM_ANGLE) {
				// The percent and the angle are truncated to whole numbers, and the nested
				// setAngle then rewrites progress to match. setProgress(10) with max 1440 gives
				// percent 0, angle 0 and progress 0, and the listener hears 0 twice.
				int newPercent = (int) (this.progress * 100 / maxProgress);
				setAngle(newPercent * 360 / 100);
				setProgressPercent(newPercent);
			}

			mListener.onProgressChange(this, this.getProgress());
			CALLED_FROM_ANGLE = false;
		}
	}

	public int getProgressPercent() {
		return progressPercent;
	}

	public void setProgressPercent(int progressPercent) {
		this.progressPercent = progressPercent;
	}

	/**
	 * None of the colour setters invalidates, so a new colour shows at the next redraw.
	 */
	public void setRingBackgroundColor(int color) {
		circleRing.setColor(color);
	}

	public void setBackGroundColor(int color) {
		innerColor.setColor(color);

	}

	public void setProgressColor(int color) {
		circleColor.setColor(color);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			// A press only seeds last_d; the result is ignored.
			get_JiaoDu(x, y, true);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			boolean isIn = get_JiaoDu(x, y, false);
			// When get_JiaoDu clamps, the marker still moves if the angle sits at either bound, so
			// it stays pinned there.
			if (!isIn) {
				if (biaoji_d == 359 || biaoji_d == zuixiao_keyong_jiaodu)
					moved(x, y, false, biaoji_d);
			} else {
				moved(x, y, false, biaoji_d);
			}
			break;
		}
		case MotionEvent.ACTION_UP: {
			// Clearing the freeze first lets the release angle be taken even after a drag hit a
			// bound.
			can_change = true;
			change_d = 0;
			boolean isIn = get_JiaoDu(x, y, false);
			if (!isIn) {
				if (biaoji_d == 359 || biaoji_d == zuixiao_keyong_jiaodu) {
					moved(x, y, isIn, biaoji_d);
					last_xiangxian = -1;
				}
			} else {
				isIn = true;
			}
			// With isIn true, moved takes its else branch, so a release inside the range shows the
			// normal marker without changing the angle.
			moved(x, y, isIn, biaoji_d);
			last_xiangxian = -1;
			break;
		}

		}
		return true;
	}

	private boolean get_JiaoDu(float x, float y, boolean down) {
		// atan of the absolute slope gives 0 to 90 degrees from the horizontal axis. The branches
		// below turn it into a clockwise angle from twelve o'clock for each quadrant.
		float jiaodu = (float) (Math.abs(Math.atan((y - cy) / (x - cx))) / Math.PI * 180);
		if (x > cx && y > cy) {
			jiaodu = 90 + jiaodu;
			if (last_xiangxian != 2) {
				last_xiangxian = 2;
			}
		}
		// Top-left is 270 plus that value. Coming from the top-right subtracts 360, so a
		// counter-clockwise pass over the top reads as a small decrease, 355 becoming -5. At the
		// floor it freezes the drag instead.
		if (x < cx && y < cy) {
			jiaodu = 270 + jiaodu;
			if (last_xiangxian != 4) {
				if (can_change && last_xiangxian == 1) {
					if (biaoji_d == zuixiao_keyong_jiaodu) {
						can_change = false;
					} else
						jiaodu -= 360;
				}
				last_xiangxian = 4;
			}
			// Brings last_d back into range after a +360 shift made in the top-right branch.
			if (last_d < 0)
				last_d += 360;
		}
		if (x < cx && y > cy) {
			jiaodu = 90 - jiaodu + 180;
			if (last_xiangxian != 3) {
				last_xiangxian = 3;
			}
		}
		// Top-right is 90 minus that value. Coming from the top-left adds 360, so a clockwise pass
		// over the top reads as a small increase, 5 becoming 365. At 359 it freezes the drag
		// instead.
		if (x > cx && y < cy) {
			jiaodu = 90 - jiaodu;
			if (last_xiangxian != 1) {
				if (can_change && last_xiangxian == 4) {
					if (biaoji_d < 359) {
						jiaodu += 360;
					} else {
						can_change = false;
					}
				}
				last_xiangxian = 1;
			}
			if (last_d > 360)
				last_d -= 360;
		}
		if (down)
			last_d = jiaodu;
		if (!can_change)
			return false;
		// Handles a jump over the top between two samples with no quadrant change recorded: last_d
		// 350 and jiaodu 10 become a step of +20.
		if (last_d > 270 && jiaodu < 90)
			jiaodu = 360 + jiaodu;
		// Example: last_d 100, jiaodu 110 and biaoji_d 200 give change_d 10 and biaoji_d 210. A
		// step reaching 359 or going below the floor clamps and returns false.
		if (jiaodu - last_d >= 0) {
			change_d = jiaodu - last_d;
			last_d = jiaodu;
			if ((biaoji_d + change_d) < 359)
				biaoji_d += change_d;
			else {
				biaoji_d = 359;
				return false;
			}
		} else {
			change_d = last_d - jiaodu;
			last_d = jiaodu;
			if ((biaoji_d - change_d) >= zuixiao_keyong_jiaodu)
				biaoji_d -= change_d;
			else {
				biaoji_d = zuixiao_keyong_jiaodu;
				return false;
			}
		}
		change_d = 0;
		return true;
	}

	private void moved(float x, float y, boolean isin, float moved) {
		float distance = (float) Math.sqrt(Math.pow(x - cx, 2) + Math.pow(y - cy, 2));
		// Counts only touches within adjustmentFactor pixels of the ring. With radii 100 and 95
		// and a factor of 100, that is any distance under 200.
		if ((distance < outerRadius + adjustmentFactor) && (distance > innerRadius - adjustmentFactor) && !isin) {
			IS_PRESSED = true;
			setAngle(Math.round(moved));
		} else {
			IS_PRESSED = false;
			invalidate();
		}
	}

	public float getAdjustmentFactor() {
		return adjustmentFactor;
	}

	public void setAdjustmentFactor(float adjustmentFactor) {
		this.adjustmentFactor = adjustmentFactor;
	}

	public void ShowSeekBar() {
		SHOW_SEEKBAR = true;
	}

	public void hideSeekBar() {
		SHOW_SEEKBAR = false;
	}

	public void setMinProgress(float progress, float setProgress) {
		// Converts progress to degrees as progress / maxProgress * 360. With max 1440, progress
		// 360 starts the drag at 90 degrees and setProgress 180 sets a floor of 45.
		biaoji_d = (float) (100 * progress / maxProgress * 360.0) / 100;
		zuixiao_keyong_jiaodu = (float) (100 * setProgress / maxProgress * 360.0) / 100;
		setProgress((int) progress);
	}

	public interface OnSeekChangeListener {
		void onProgressChange(CircularSeekBar view, int newProgress);
	}
}
