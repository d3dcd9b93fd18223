/*
 * Joins the first candidate word of each ws entry in a speech dictation JSON result into one
 * string.
 */
package com.teldeto.enterprisep.common.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析讯飞听写结果
 */
public class JsonParser {

    // The result holds words under ws[].cw[0].w; they are joined in order.
    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            TeldeToLog.e("parseIatResult " + e.getMessage());
        }
        return ret.toString();
    }
}
