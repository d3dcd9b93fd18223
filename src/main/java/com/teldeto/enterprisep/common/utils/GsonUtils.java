package com.teldeto.enterprisep.common.utils;

import com.google.gson.Gson;

/**
 * Json 与对象的互转
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    // Returns null for a null or empty string.
    public static <T> T object(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
