/*
 * Copies a JSONObject's top-level keys into a map of strings: a nested object becomes its JSON
 * text, and JSONObject.NULL becomes the string null.
 */
package com.example.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON转Map，值取字符串形式
 */
public class JsonConverter {
    public static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, String.valueOf(json.opt(key)));
        }
        return map;
    }
}
