/*
 * Keeps one ThinkingAnalyticsSDK instance in a static field and sets user properties on it.
 * initThinkingDataSDK must run before setIsConversionUserByChannel, which calls user_set on the
 * stored instance.
 */
package com.example.thinkingSdk;

import android.content.Context;
import android.text.TextUtils;

import com.example.bean.RiskControlAppInfo;

import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数数SDK
 */
public class TDTracker {
    private static ThinkingAnalyticsSDK instance;

    public static void initThinkingDataSDK(Context context, String appId, String serverUrl) {
        instance = ThinkingAnalyticsSDK.sharedInstance(context, appId, serverUrl);
    }

    public static ThinkingAnalyticsSDK getInstance() {
        return instance;
    }

    /**
     * 有投放渠道的用户记为买量用户
     */
    public static void setIsConversionUserByChannel() {
        JSONObject json = new JSONObject();
        try {
            // A null or empty delivery_channel sets false; any other value sets true.
            json.put("is_conversion_user", !TextUtils.isEmpty(RiskControlAppInfo.delivery_channel));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        instance.user_set(json);
    }
}
