/*
 * Returns the display width in pixels from the Context's resources.
 */
package com.teldeto.enterprisep.common.widget;

import android.content.Context;

/**
 * 侧滑条目用到的尺寸工具。
 */
public class RecyclerUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
