/*
 * Keeps three separate private preference files, for settings, cached data and the device id,
 * behind one pair of helpers. save picks the typed put from the value's runtime class, and read
 * picks the typed get from the default's class. A key must be read with a default of the same type
 * it was written with; an Integer read with a String default makes getString throw
 * ClassCastException.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取。put/get 存应用设置，putCache/getCache 存缓存数据，
 * putPhoneIMEI/getPhoneIMEI 单独存设备号。值的类型由传入的值或默认值决定。
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    private static final String CACHE_NAME = "share_cache";
    private static final String IMEI_NAME = "share_imei";

    public static void put(Context context, String key, Object value) {
        save(context, FILE_NAME, key, value);
    }

    public static <T> T get(Context context, String key, T defaultObject) {
        return read(context, FILE_NAME, key, defaultObject);
    }

    public static void remove(Context context, String key) {
        sp(context, FILE_NAME).edit().remove(key).apply();
    }

    public static void putCache(Context context, String key, Object value) {
        save(context, CACHE_NAME, key, value);
    }

    public static <T> T getCache(Context context, String key, T defaultObject) {
        return read(context, CACHE_NAME, key, defaultObject);
    }

    public static void removeCache(Context context, String key) {
        sp(context, CACHE_NAME).edit().remove(key).apply();
    }

    public static void putPhoneIMEI(Context context, String key, Object value) {
        save(context, IMEI_NAME, key, value);
    }

    public static <T> T getPhoneIMEI(Context context, String key, T defaultObject) {
        return read(context, IMEI_NAME, key, defaultObject);
    }

    private static SharedPreferences sp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // Any type other than Integer, Boolean, Float and Long is stored as its string form.
    private static void save(Context context, String name, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, name).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A Double is stored as text, for example 1.5 as "1.5", and must be read back with a
            // String default; a null value stores null, which the platform treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background and returns at once; a read made right after it
        // in the same process still sees the new value from memory.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(Context context, String name, String key, T defaultObject) {
        SharedPreferences sp = sp(context, name);
        Object value;
        if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default takes this branch and returns null when the key is missing.
            value = sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
        // The cast is unchecked, so with a Double default of 1.5 the stored string is returned and
        // the caller's assignment to Double fails.
        return (T) value;
    }
}
