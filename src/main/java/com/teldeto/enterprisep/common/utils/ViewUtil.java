/*
 * Stateless view helpers for visibility, dp-to-pixel conversion and bitmap scaling.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class ViewUtil {

    // gone 为 true 时隐藏，否则显示
    public static void gone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    // 缩放图片到指定宽高
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
