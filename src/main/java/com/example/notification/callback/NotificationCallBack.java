/*
 * Receives the JSON holding the agreement and privacy policy URLs, or a JSON error.
 */
package com.example.notification.callback;

import org.json.JSONObject;

/**
 * 用户协议与隐私政策地址
 */
public interface NotificationCallBack {
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
