package com.melrarel.sipdialer.compatibility;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window calls that differ between Android versions.
 */
public class Compatibility {

    public static void setShowWhenLocked(Activity activity, boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(enable);
        } else if (enable) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    public static void enterPipMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }
}
