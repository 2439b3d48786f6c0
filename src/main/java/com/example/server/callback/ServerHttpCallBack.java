/*
 * Receives the report request's JSON response, or a JSON error on failure.
 */
package com.example.server.callback;

import org.json.JSONObject;

/**
 * 上报请求结果
 */
public interface ServerHttpCallBack {
    void onSuccess(JSONObject response);
    void onFailure(JSONObject error);
}
