/*
 * Looks up a key in the application's manifest meta-data on every call and returns it as a String,
 * int or long. The int and long readers go through the String reader, so a missing key or an
 * unreadable value falls back to the caller's default.
 */
package com.teldeto.enterprisep.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取清单 meta-data 中的配置，没有配置时用默认值
 */
public class TeldetoUtil {

    public static String getConfigStringValue(String key, Context context, String defValue) {
        Object value = getMetaData(context, key);
        return value == null ? defValue : value.toString();
    }

    public static int getConfigStringValueInt(String key, Context context, int defValue) {
        try {
            // The default is passed as text, so a missing key parses back to itself. A value such
            // as "abc" throws NumberFormatException, and defValue is returned instead.
            return Integer.parseInt(getConfigStringValue(key, context, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static long getConfigStringValueLong(String key, Context context, long defValue) {
        try {
            return Long.parseLong(getConfigStringValue(key, context, String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private static Object getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (Exception e) {
            return null;
        }
    }
}
