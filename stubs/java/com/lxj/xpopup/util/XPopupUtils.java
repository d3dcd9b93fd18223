// Stand-in for the XPopup library (not on Maven Central): screen size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
