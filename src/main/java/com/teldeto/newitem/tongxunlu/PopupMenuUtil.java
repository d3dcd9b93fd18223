/*
 * A full-screen, non-focusable popup menu shown at the bottom of a parent view. It has a rotating
 * button and three item rows that slide up when it opens and down when it closes. _show builds the
 * window through _createView and initLayout, places it above the navigation bar and starts the
 * open animation. Tapping the button area runs _rlClickAction, which reverses the animations and
 * calls _close 300 ms later. Taps on the rows are reported to callPopListener as codes 5, 6 and 7.
 * The listener, the toast and the animation values live in fields and carry over from one show to
 * the next, including on the instance shared through getInstance.
 */
package com.teldeto.newitem.tongxunlu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.teldeto.R;
import com.teldeto.common.utils.PhoneUtil;

/**
 * Each _show that opens the menu inflates a fresh layout and a fresh PopupWindow, even when called
 * on the shared instance.
 */
public class PopupMenuUtil {

    private View rootVew;
    /**
     * Set to null by _close. _isShowing treats null as not showing.
     */
    private PopupWindow popupWindow;
    private LinearLayout llBeiZhu, llTiXiang, llLuYin;
    private RelativeLayout rlClick;
    private ImageView ivBtn;
    private callPopListener listener;

    /**
     * Computed on the first _createView from that context's screen density and then reused. The
     * keyframes 210dp-in-pixels, 60, -30, -30, 0 start each row below its place, overshoot upward
     * by 30 px and settle at 0.
     */
    float[] animatorProperty = null;
    int top = 0, bottom = 0;
    Toast toast = null;

    /**
     * The JVM creates INSTANCE the first time this holder class is touched, which is on the first
     * getInstance call.
     */
    private static class MenuUtilHolder {
        public static PopupMenuUtil INSTANCE = new PopupMenuUtil();
    }

    public PopupMenuUtil() {

    }

    public static PopupMenuUtil getInstance() {
        return MenuUtilHolder.INSTANCE;
    }

    private void _createView(Context context) {
        rootVew = LayoutInflater.from(context).inflate(R.layout.xiangqing_popup_menu, null);
        // MATCH_PARENT in both directions makes the window cover the whole area of the parent
        // window.
        popupWindow = new PopupWindow(rootVew, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Not focusable and not outside-touchable, so touches on the window are handled only by
        // the menu's own views.
        popupWindow.setFocusable(false);
        // With clipping off, the window may extend past the screen edges when offset by the
        // navigation bar height.
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 设置空背景
        popupWindow.setOutsideTouchable(false);

        // 动画数值(rootview)
        if (animatorProperty == null) {
            top = PopupMenuUtil.dip2px(context, 310);
            bottom = PopupMenuUtil.dip2px(context, 210);
            animatorProperty = new float[]{bottom, 60, -30, -30, 0};
        }
        initLayout(context);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 210dp at density
        // 3.0 gives 630.5, which becomes 630.
        return (int) (dpValue * scale + 0.5f);
    }

    private void initLayout(Context context) {
        rlClick = (RelativeLayout) rootVew.findViewById(R.id.pop_rl_click);
        ivBtn = (ImageView) rootVew.findViewById(R.id.pop_iv_img);
        llBeiZhu = (LinearLayout) rootVew.findViewById(R.id.ll_beizhu);
        llTiXiang = (LinearLayout) rootVew.findViewById(R.id.ll_tixing);
        llLuYin = (LinearLayout) rootVew.findViewById(R.id.ll_luyin);

        // Index 0 marks the button area, which closes the menu instead of notifying the listener.
        MViewClick click = new MViewClick(0, context);
        rlClick.setOnClickListener(click);

        // This row is hidden, but it still gets a click handler and takes part in both animations.
        llTiXiang.setVisibility(View.GONE);

        click = new MViewClick(5, context);
        llBeiZhu.setOnClickListener(click);
        click = new MViewClick(6, context);
        llTiXiang.setOnClickListener(click);
        click = new MViewClick(7, context);
        llLuYin.setOnClickListener(click);
    }

    public void setListener(callPopListener listener) {
        this.listener = listener;
    }

    private void showToast(Context context, String msg) {
        // A single Toast is reused, so a new message replaces the one on screen instead of
        // queueing behind it.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    // 打开弹出窗口
    private void _openPopupWindowAction() {
        // Turns the button 135 degrees over 200 ms. The close action turns it back from 135 to 0.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 135);
        rotation.setDuration(200);
        rotation.start();

        // The first row rises over 500 ms and the other two over 430 ms, so they arrive at
        // different times.
        _startAnimation(llBeiZhu, 500, animatorProperty);
        _startAnimation(llTiXiang, 430, animatorProperty);
        _startAnimation(llLuYin, 430, animatorProperty);
    }

    public void _rlClickAction() {
        // This guard covers a call made before any _show has run initLayout.
        if ((ivBtn != null) && (rlClick != null)) {
            ObjectAnimator rotation = ObjectAnimator.ofFloat(ivBtn, "rotation", 135, 0);
            rotation.setDuration(300);
            rotation.start();
            // Slides each row down from 0 to bottom pixels, the same distance the open animation
            // starts from.
            _closeAnimation(llBeiZhu, 300, bottom);
            _closeAnimation(llTiXiang, 200, bottom);
            _closeAnimation(llLuYin, 200, bottom);
            // Dismissal waits 300 ms, the length of the longest close animation, so the rows
            // finish moving before the window goes.
            rlClick.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    private class MViewClick implements View.OnClickListener {
        public int index;
        public Context context;

        public MViewClick(int index, Context context) {
            this.index = index;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // Any index other than 0 goes to the listener and leaves the menu open.
            if (index == 0) {
                _rlClickAction();
            } else {
                if (listener != null) {
                    listener.clickItemListener(index);
                }
            }
        }
    }

    public void _show(Context context, View parent) {
        // A second call while the menu is open is ignored, so only one window exists at a time.
        if (_isShowing()) {
            return;
        }
        _createView(context);
        if ((popupWindow != null) && (!popupWindow.isShowing())) {
            // Anchored at the bottom with a y offset of the navigation bar height minus 8 px.
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, PhoneUtil.getNavigationBarHeight(context) - 8);
            _openPopupWindowAction();
        }
    }

    public void _close() {
        if ((popupWindow != null) && (popupWindow.isShowing())) {
            popupWindow.dismiss();
            // Cleared so that _isShowing reports false and the next _show builds a fresh window.
            popupWindow = null;
        }
    }

    public boolean _isShowing() {
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }

    private void _closeAnimation(View view, int duration, int displacement) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, displacement);
        animator.setDuration(duration);
        animator.start();
    }

    private void _startAnimation(final View view, int duration, float[] displacement) {
        // The float array is passed as keyframes, so the row passes through every value in order.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", displacement);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Receives 5, 6 or 7 for the three item rows. The button area never reaches this listener.
     */
    public interface callPopListener {
        void clickItemListener(int value);
    }

}
