/*
 * Resizes the activity's content view to the visible window area whenever a layout pass changes
 * the visible bottom edge, so fullscreen pages keep their fields above the soft keyboard. The
 * constructor registers the listener, and the listener compares against the last bottom it saw.
 */
package com.teldeto.enterprisep.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏页面弹出软键盘时，把内容区域缩到键盘上方，避免输入框被遮住
 */
public class GlobalLayoutUtil {
    private final View mChildOfContent;
    private final ViewGroup.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public GlobalLayoutUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Skipping unchanged values avoids a requestLayout on every pass, which would fire this
        // listener again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A difference above a quarter of the screen is taken as the keyboard being shown.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // Example: root height 2000 and visible bottom 1200 give a difference of 800,
                // which is more than 500, so the height becomes 1200.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
