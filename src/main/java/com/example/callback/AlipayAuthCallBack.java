/*
 * Callback receiving a JSON response on success or a JSON error on failure.
 */
package com.example.callback;

import org.json.JSONObject;

public interface AlipayAuthCallBack {
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
