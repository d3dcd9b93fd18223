/*
 * Forwards debug, info and error messages to android.util.Log; String.valueOf turns a null message
 * into the text "null", so the platform call always gets a string.
 */
package com.teldeto.enterprisep.common.utils;

/**
 * android.util.Log 的封装
 */
public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(msg), tr);
    }
}
