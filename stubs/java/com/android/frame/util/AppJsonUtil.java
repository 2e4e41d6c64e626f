// Stand-in for the com.android.frame library (util.AppJsonUtil), written for this project.
package com.android.frame.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** Reads single values from a JSON object text. */
public class AppJsonUtil {
    /** The value under key as text, or "" when the text is no JSON object or lacks the key. */
    public static String getString(String json, String key) {
        try {
            Object parsed = JSON.parse(json);
            if (parsed instanceof JSONObject) {
                String value = ((JSONObject) parsed).getString(key);
                return value == null ? "" : value;
            }
        } catch (RuntimeException e) {
            // not JSON: no value
        }
        return "";
    }
}
