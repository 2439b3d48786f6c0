/*
 * Receives the WeChat login JSON response, or a JSON error object.
 */
package com.example.wxutils.callback;

import org.json.JSONObject;

/**
 * 微信登录结果
 */
public interface WXCallBack {
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
