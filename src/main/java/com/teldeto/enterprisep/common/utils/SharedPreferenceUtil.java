/*
 * Reads and writes single String or long values in a SharedPreferences file picked by name and
 * mode on each call. Nothing is cached, so every call looks the file up again through the Context.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;

/**
 * 按文件名存取 SharedPreferences
 */
public class SharedPreferenceUtil {

    public static void saveSharepreferenceString(Context context, int mode, String name, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // the caller gets no success result.
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }

    // Returns null when the key was never saved.
    public static String getSharedPreferencesString(Context context, int mode, String name, String key) {
        return context.getSharedPreferences(name, mode).getString(key, null);
    }

    public static void saveSharedpreferenceLong(Context context, int mode, String name, String key, long value) {
        context.getSharedPreferences(name, mode).edit().putLong(key, value).apply();
    }

    public static long getSharedPreferencesLong(Context context, int mode, String name, String key, long defValue) {
        return context.getSharedPreferences(name, mode).getLong(key, defValue);
    }
}
