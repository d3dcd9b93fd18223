package com.teldeto.enterprisep.newclick;

import android.view.View;

/**
 * 判断同一个 View 是否被快速重复点击
 */
public class ClickUtil {
    static final long DEFAULT_INTERVAL = 1000;

    private static long mLastClickTime;
    private static int mLastClickViewId;

    /**
     * A click counts as a repeat when it hits the same view id as the previous click within
     * intervalMillis. The time and view of every click that is let through are remembered.
     */
    public static boolean isFastDoubleClick(View v, long intervalMillis) {
        int viewId = v.getId();
        long time = System.currentTimeMillis();
        long timeInterval = Math.abs(time - mLastClickTime);
        if (timeInterval < intervalMillis && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
