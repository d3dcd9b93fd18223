/*
 * Sends app messages to Logcat under one fixed tag at four levels and tells whether the running
 * build is debuggable. Every method is static and keeps no state.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.teldeto.enterprisep.YunApp;

/**
 * 应用日志，tag 固定为 TeldeTo
 */
public class TeldeToLog {
    private static final String TAG = "TeldeTo";

    // True when the installed app is a debug build.
    public static boolean isDebuggable() {
        // Returns false until YunApp.mContext is set, so calls made before that report false.
        return YunApp.mContext != null
                && (YunApp.mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void v(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.v(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, String.valueOf(msg), tr);
    }
}
