/*
 * Shows a full-screen popup menu with a round button and text items. _show inflates a new layout
 * and PopupWindow, places it at the bottom above the navigation bar and runs the opening
 * animations: the button spins to 135 degrees while each item slides up from below, overshoots and
 * settles. Tapping the button reverses this and dismisses the window 300 ms later. Taps on the
 * items are passed to the registered callPopListener as codes 5, 6 and 7.
 */
package com.teldeto.enterprisep.newitem.tongxunlu;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.teldeto.R;
import com.teldeto.enterprisep.common.utils.PhoneUtil;

public class PopupMenuUtil {
    private PopupWindow popupWindow;

    float animatorProperty[] = null;

    int top = 0;
    int bottom = 0;
    Toast toast = null;

    private ImageView ivBtn;

    private TextView llLuYin;
    private TextView llBeiZhu;
    private TextView llTiXiang;

    private View rootVew;

    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round positive values to the
     * nearest pixel; e.g. 210 dp at density 2.75 gives 577.5 + 0.5 = 578 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void _createView(Context mContext) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        rootVew = inflater.inflate(R.layout.xiangqing_popup_menu, null);
        popupWindow = new PopupWindow(rootVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        // With clipping off, the window may be placed partly beyond the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        // The keyframes, top and bottom are computed only on the first show, so later shows reuse
        // the density of that first context. Each item starts bottom pixels below its place, rises
        // to 60, overshoots to -30, holds there, then lands on 0.
        if (animatorProperty == null) {
            top = dip2px(mContext, 310);
            bottom = dip2px(mContext, 210);
            float[] animator = {bottom, 60f, -30f, -30f, 0f};
            animatorProperty = animator;
        }
        initLayout(mContext);
    }

    private void initLayout(Context context) {
        ivBtn = rootVew.findViewById(R.id.pop_iv_img);

        llBeiZhu = rootVew.findViewById(R.id.ll_beizhu);
        llTiXiang = rootVew.findViewById(R.id.ll_tixing);
        llLuYin = rootVew.findViewById(R.id.ll_luyin);

        ivBtn.setOnClickListener(new MViewClick(0, context));

        // The reminder item is hidden but still gets its click listener and its animations.
        llTiXiang.setVisibility(View.GONE);//屏蔽提醒功能

        llBeiZhu.setOnClickListener(new MViewClick(5, context));
        llTiXiang.setOnClickListener(new MViewClick(6, context));
        llLuYin.setOnClickListener(new MViewClick(7, context));
    }

    private callPopListener listener;

    public void setListener(callPopListener listener) {
        this.listener = listener;
    }

    private void _openPopupWindowAction() {
        ObjectAnimator imgAnimator2 = ObjectAnimator.ofFloat(ivBtn, "rotation", 0, 135);
        imgAnimator2.setDuration(200);
        imgAnimator2.start();
        // All three animations start at once; the 500 ms duration makes the remark item settle
        // last.
        _startAnimation(llBeiZhu, 500, animatorProperty);//备注
        _startAnimation(llTiXiang, 430, animatorProperty);//提醒
        _startAnimation(llLuYin, 430, animatorProperty);//录音
    }

    public void _rlClickAction() {
        // Does nothing before the first _show, when the views don't exist yet.
        if (ivBtn != null) {
            ObjectAnimator imgAnimator = ObjectAnimator.ofFloat(ivBtn, "rotation", 135, 0);
            imgAnimator.setDuration(300);
            imgAnimator.start();
            // Items slide from translationY 0 down to bottom, whatever position the opening
            // animation left them in.
            _closeAnimation(llBeiZhu, 300, bottom);//备注
            _closeAnimation(llTiXiang, 200, bottom);//提醒
            _closeAnimation(llLuYin, 200, bottom);//录音
            // The 300 ms delay matches the longest closing animation, so the window is dismissed
            // only after the items have slid away.
            ivBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _close();
                }
            }, 300);
        }
    }

    //显示pop
    public void _show(Context context, View relativeView) {
        // Returning early while the menu is open keeps a second call from stacking another window
        // over the first.
        if (_isShowing()) {
            return;
        }
        // Every call that opens the menu inflates a new view and a new window.
        _createView(context);
        if (popupWindow != null && !popupWindow.isShowing()) {
            final int navigationBarHeight = PhoneUtil.getNavigationBarHeight(context);
            // A y offset of the navigation bar height minus 8 pixels lifts the bottom-anchored
            // window above that bar.
            popupWindow.showAtLocation(relativeView, Gravity.BOTTOM, 0, navigationBarHeight - 8);
            _openPopupWindowAction();
        }
    }

    //关闭pop
    public void _close() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean _isShowing() {
        if (popupWindow == null) return false;
        return popupWindow.isShowing();
    }


    private class MViewClick implements View.OnClickListener {

        public int index;
        public Context context;

        public MViewClick(int index, Context context) {
            this.context = context;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Index 0 is the round button, which closes the menu; other indices go to the listener
            // and are dropped when none is set.
            if (index == 0) {
                _rlClickAction();
            } else {
                if (listener != null) {
                    listener.clickItemListener(index);
                }
            }

        }

    }

    private void _closeAnimation(View view, int time, int top) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, top);
        animator.setDuration(time);
        animator.start();
    }

    private void _startAnimation(View view, int time, float... properties) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", properties);
        animator.setDuration(time);
        animator.start();
    }

    public interface callPopListener {
        void clickItemListener(int position);
    }
}
