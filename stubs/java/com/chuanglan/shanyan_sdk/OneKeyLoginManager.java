// Stand-in for the Shanyan one-key login SDK (not available here): no carrier one-key login can be had here, so
// openLoginAuth answers a failure code (not 1000) on the main thread and the program falls back to
// its other login; no auth page is ever shown.
package com.chuanglan.shanyan_sdk;

import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** Failure code: one-key login is not available on this device. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private ShanYanUIConfig authThemeConfig;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        authThemeConfig = config;
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener,
                              OneKeyLoginListener loginListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE,
                        "{\"innerDesc\":\"one-key login is not available on this device\"}");
            }
        });
    }

    public void finishAuthActivity() {
    }

    public void unregisterOnClickPrivacyListener() {
    }

    public void removeAllListener() {
    }
}
