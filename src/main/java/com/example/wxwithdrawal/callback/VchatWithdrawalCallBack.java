package com.example.wxwithdrawal.callback;

import org.json.JSONObject;

/**
 * Result of a WeChat withdrawal, given as JSON for both outcomes.
 */
public interface VchatWithdrawalCallBack {
    /**
     * onSuccess gets the raw response body parsed into JSON.
     */
    void onSuccess(JSONObject response);
    void onFail(JSONObject error);
}
