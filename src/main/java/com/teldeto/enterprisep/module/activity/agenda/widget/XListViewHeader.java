/*
 * A pull-to-refresh header whose height is set through the layout height of an inner container,
 * with a bottom-aligned body so the hint shows as it is pulled open. setState swaps between a
 * rotating arrow and a progress bar and changes the hint text for the normal, ready and refreshing
 * states. A default visible height is added to every height passed to setVisiableHeight and taken
 * away again in getVisiableHeight, so callers work only with the pulled part.
 */
package com.teldeto.enterprisep.module.activity.agenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.teldeto.R;

// 头部下拉刷新布局控件
public class XListViewHeader extends LinearLayout {
	/**
	 * State codes passed to setState; mState holds the current one and starts at STATE_NORMAL.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	/**
	 * Duration of each arrow rotation, in milliseconds.
	 */
	private final int ROTATE_ANIM_DURATION = 180;
	private int mState = STATE_NORMAL;
	private LinearLayout mContainer;
	private ImageView mArrowImageView;
	private ProgressBar mProgressBar;
	private TextView mHintTextView;
	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;
	private int mDefaultVisiableHeight = 0;// 默认可见高度，叠加在头部布局高度上

	public XListViewHeader(Context context) {
		super(context);
		initView(context); //初始化View
	}

	public XListViewHeader(Context context, AttributeSet attrs) { //xml方法参数，自动调用第二个参数
		super(context, attrs);
		initView(context); //初始化View
	}

	private void initView(Context context) {
		// The container starts at height 0, so the header stays hidden until setVisiableHeight
		// gives it room.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header1, null);//添加头部布局
		addView(mContainer, lp);//添加View
		setGravity(Gravity.BOTTOM);//设置布局显示位置，底部

		mArrowImageView = (ImageView)findViewById(R.id.xlistview_header_arrow);
		mHintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
		mProgressBar = (ProgressBar)findViewById(R.id.xlistview_header_progressbar);

		// Turns the arrow from 0 to -180 degrees about its centre; fillAfter keeps it turned after
		// the animation ends, and mRotateDownAnim turns it back.
		mRotateUpAnim = new RotateAnimation(0.0f, -180f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateUpAnim.setFillAfter(true);
		mRotateDownAnim = new RotateAnimation(-180f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
		mRotateDownAnim.setFillAfter(true);
	}

	//设置布局状态：0正常，1准备，2刷新
	public void setState(int state) {
		// Repeating the current state does nothing, so an arrow animation is not restarted while
		// the user keeps pulling.
		if (state == mState) return ;
		
		if (state == STATE_REFRESHING) {	// 显示进度
			// Clearing the animation drops the kept rotation before the arrow is hidden in favour
			// of the progress bar.
			mArrowImageView.clearAnimation();
			mArrowImageView.setVisibility(View.INVISIBLE);
			mProgressBar.setVisibility(View.VISIBLE);
		} else {	// 显示箭头图片
			mArrowImageView.setVisibility(View.VISIBLE);
			mProgressBar.setVisibility(View.INVISIBLE);
		}
		
		switch(state){
		case STATE_NORMAL:
			if (mState == STATE_READY) { //如果之前是准备模式，箭头转回向下
				mArrowImageView.startAnimation(mRotateDownAnim);
			}
			// After refreshing, clearing again makes the arrow reappear unrotated, pointing down,
			// with no animation.
			if (mState == STATE_REFRESHING) {
				mArrowImageView.clearAnimation();
			}
			mHintTextView.setText(R.string.xlistview_header_hint_normal);//恢复提示语
			break;
		case STATE_READY:
			if (mState != STATE_READY) {//如果是正常模式，需要改为向上的箭头
				mArrowImageView.clearAnimation();
				mArrowImageView.startAnimation(mRotateUpAnim);
				mHintTextView.setText(R.string.xlistview_header_hint_ready);//改变提示语
			}
			break;
		case STATE_REFRESHING:
			mHintTextView.setText(R.string.xlistview_header_hint_loading); //改变提示语
			break;
		default:
		}
		
		// The new state is stored last because the switch above compares it with the old one.
		mState = state;
	}
	
	
	public void setDefaultVisiableHeight(int height) {
		if (height < 0) {//负值按0处理
			height = 0;
		}
		if (mDefaultVisiableHeight != height) {
			mDefaultVisiableHeight = height;
			// A changed default resets the header to show only the new default height.
			setVisiableHeight(0);//先隐藏头部布局
		}
	}
	
	// 获取头部布局高度
	public int getVisiableHeight() {
		// Example: container height 150 with default 30 returns 120.
		return mContainer.getHeight() - mDefaultVisiableHeight;
	}
	
	// 设置头部布局高度
	public void setVisiableHeight(int height) {
		if (height < 0) {
			height = 0;
		}

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
		// Negative requests are clamped to 0 first; for example, 50 with default 30 sets the
		// container to 80.
		lp.height = height + mDefaultVisiableHeight;
		mContainer.setLayoutParams(lp);
	}
	
}
