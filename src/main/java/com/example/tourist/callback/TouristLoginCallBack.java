/*
 * Receives the guest login JSON response, or a JSON error object.
 */
package com.example.tourist.callback;

import org.json.JSONObject;

/**
 * 游客登录结果
 */
public interface TouristLoginCallBack {
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
