/*
 * Receives the cancellation request's JSON response, or a JSON error object on failure.
 */
package com.example.cancleaccount.callback;

import org.json.JSONObject;

/**
 * 注销请求结果
 */
public interface CancleAccountHttpCallBack {
    void onSuccess(JSONObject response);
    void onFailure(JSONObject error);
}
