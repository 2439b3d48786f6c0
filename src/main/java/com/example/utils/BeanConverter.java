/*
 * Parses a response body string into a JSONObject. On a JSON error it prints the trace and returns
 * an empty object.
 */
package com.example.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应体转JSON
 */
public class BeanConverter {
    /**
     * 解析失败时返回空对象
     */
    public static JSONObject toJsonObject(String rawBody) {
        try {
            return new JSONObject(rawBody);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }
}
