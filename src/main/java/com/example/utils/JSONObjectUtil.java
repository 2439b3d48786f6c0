/*
 * Builds failure JSON objects. getOnFail puts its first argument under "status" and its second
 * under "message", and ignores any others, so with no arguments it returns an empty object.
 * getCodeError feeds a CodeEnum's code and description into it.
 */
package com.example.utils;

import com.example.mun.CodeEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectUtil {
    public static JSONObject getOnFail(Object... objects) {
        JSONObject object = new JSONObject();
        for (int i = 0; i < objects.length; i++) {
            try {
                if (i == 0) {
                    object.put("status", objects[i]);
                }
                if (i == 1) {
                    object.put("message", objects[i]);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public static JSONObject getCodeError(CodeEnum code) {
        return getOnFail(code.getCode(), code.getDes());
    }
}
