/*
 * Reports a user event or an ad play to the risk-control server and, for ad plays, hands back how
 * many times that ad type has been shown. reportToServer builds a JSON payload from the event, the
 * ad type and device and app values held in RiskControlAppInfo, then posts it through a new
 * HttpUtils whose callback runs on the main thread. A successful reply overwrites the four
 * per-type counters in RiskControlAppInfo, and then the counter matching adType is passed to the
 * caller's AdShowTimesCallBack.
 */
package com.example.server;

import android.app.Activity;
import android.provider.Settings;

import com.example.bean.RiskControlAppInfo;
import com.example.server.callback.AdShowTimesCallBack;
import com.example.server.callback.ServerHttpCallBack;
import com.example.server.utils.DeviceUtil;
import com.example.server.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AD_ strings are both sent as ad_type and matched against the reply; AD_EMPTY marks an event
 * that has no ad.
 */
public class SdkToServer {
    public static String EVENT_PASSED = "passed";
    public static String EVENT_WITHDRAW = "withdraw";
    public static String EVENT_AD_PLAY = "ad_play";

    public static String AD_EMPTY = "";
    public static String AD_Splash = "open_screen";
    public static String AD_Reward = "incentive_video";
    public static String AD_FeedAd = "information_stream";
    public static String AD_InterstitialFull = "insert_screen";

    /**
     * eventValue must be non-null. adType must also be non-null whenever a callback is given,
     * because it is compared with equals after the reply arrives, so callers pass AD_EMPTY rather
     * than null.
     */
    public static void reportToServer(Activity activity, String eventValue, String adType, AdShowTimesCallBack adShowTimesCallBack) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject keyBehavior=new JSONObject();
            if (eventValue.equals(EVENT_AD_PLAY)) {
                // event code by ad type: splash 1, interstitial 2, reward 3, feed 4, others 3
                int event = 2;
                // Example: "information_stream" gives event 4, while an unknown string such as
                // "banner" falls to the default and gives 3, the same code as a reward video.
                switch (adType) {
                    case "open_screen":
                        event = 1;
                        break;
                    case "insert_screen":
                        event = 2;
                        break;
                    case "incentive_video":
                        event = 3;
                        break;
                    case "information_stream":
                        event = 4;
                        break;
                    default:
                        event = 3;
                        break;
                }
                jsonObject.put("event", event);
                jsonObject.put("ecpm", RiskControlAppInfo.ad_ecpm_estimate);
                jsonObject.put("ad_scene_id", RiskControlAppInfo.placement_id);
                jsonObject.put("ad_type", adType);
                keyBehavior.put("what", "ad_play");
            } else {
                // Every non-ad event shares event code 5 and is told apart only by the eventValue
                // placed under type.
                jsonObject.put("event", 5);
                jsonObject.put("ad_type","");
                keyBehavior.put("what", "other");
                jsonObject.put("type", eventValue);
            }

            keyBehavior.put("deviceid", RiskControlAppInfo.deviceId);
            keyBehavior.put("imei", RiskControlAppInfo.imei);
            keyBehavior.put("androidid", Settings.System.getString(activity.getContentResolver(), "android_id"));
            keyBehavior.put("oaid", RiskControlAppInfo.msa_oaid);
            keyBehavior.put("bundleid", activity.getApplication().getPackageName());
            keyBehavior.put("ip", DeviceUtil.getIpAddress(activity));
            // validateV6 waits for its background lookup, so this value is this call's.
            keyBehavior.put("ipv6", DeviceUtil.validateV6());
            // The timezone is fixed at "+8" whatever the device is set to.
            keyBehavior.put("tz", "+8");
            keyBehavior.put("ryosversion", RiskControlAppInfo.osVersionName);
            keyBehavior.put("app_version", RiskControlAppInfo.appVersion);
            keyBehavior.put("lib_version",  "3.0.2");
            keyBehavior.put("timestamp",  System.currentTimeMillis());
            keyBehavior.put("isreyundefaultevent", "1");
            jsonObject.put("hot_cloud_key_behavior_report", keyBehavior);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh HttpUtils is created for each report because an AsyncTask instance can be
        // executed only once.
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.connect(RiskControlAppInfo.getURL() + "sdk/v1/key_behavior/key_behaviors/hot_cloud_key_behavior_report", "post", jsonObject, activity, new ServerHttpCallBack() {
            @Override
            public void onSuccess(JSONObject response) {
                if (adShowTimesCallBack != null) {
                    JSONObject data = null;
                    try {
                        // The data field holds JSON as a string and is parsed again; if that parse
                        // or any counter lookup fails, the counters not yet assigned keep their
                        // earlier values, and the stored value is still reported below.
                        data = new JSONObject(response.getString("data"));
                        RiskControlAppInfo.open_screen_count = data.getInt("open_screen_count");
                        RiskControlAppInfo.incentive_video_count = data.getInt("incentive_video_count");
                        RiskControlAppInfo.information_stream_count = data.getInt("information_stream_count");
                        RiskControlAppInfo.insert_screen_count = data.getInt("insert_screen_count");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Only the four known ad types produce a callback; AD_EMPTY and any other
                    // string get none.
                    if (!adType.equals(SdkToServer.AD_EMPTY)) {
                        if (adType.equals(SdkToServer.AD_Splash)) {
                            adShowTimesCallBack.onAdShowTimes(RiskControlAppInfo.open_screen_count);
                        } else if (adType.equals(SdkToServer.AD_Reward)) {
                            adShowTimesCallBack.onAdShowTimes(RiskControlAppInfo.incentive_video_count);
                        } else if (adType.equals(SdkToServer.AD_FeedAd)) {
                            adShowTimesCallBack.onAdShowTimes(RiskControlAppInfo.information_stream_count);
                        } else if (adType.equals(SdkToServer.AD_InterstitialFull)) {
                            adShowTimesCallBack.onAdShowTimes(RiskControlAppInfo.insert_screen_count);
                        }
                    }
                }
            }

            // Failures, including a reply whose status is not 200, are ignored, so the caller's
            // callback is not invoked for them.
            @Override
            public void onFailure(JSONObject error) {

            }
        });
    }
}
