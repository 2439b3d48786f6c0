/*
 * Callback with one JSON object for success and another for failure.
 */
package com.example.callback;

import org.json.JSONObject;

public interface AlipayWithdrawalCallBack {
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
