/*
 * Fetches an ad scene id from the server, then configures and starts the ad SDK and reports
 * preload results as tracking events. init requests the ad space and, whether that request
 * succeeds or fails, calls goOn. goOn stores the placement list, registers status listeners per ad
 * type and per placement, sets custom and splash extras, installs the preload listener and
 * initialises the SDK. The static time stamp set in goOn is the baseline for the "take" durations
 * the preload callbacks report. mPlacementIdList is read by the success callback to attach
 * placement names to each event.
 */
package com.example.topon;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APAdPreloadListener;
import com.anythink.publish.core.api.APSDK;
import com.example.HGRiskControlSystemCenter;
import com.example.bean.AdSceneId;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.SDKKey;
import com.example.bean.StandardResponseModel;
import com.example.db.UserEcpmDBUtils;
import com.example.log.Logger;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;
import com.example.topon.listener.AdSourceStatusListener;
import com.example.topon.utils.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ToponManager {
    /**
     * Set true only at the end of goOn, after APSDK.init has returned; nothing here resets it.
     */
    private static boolean topon_is_init;
    /**
     * Replaced by the caller's list in goOn. Each map is read for the keys "mPlacementId",
     * "adpos_name" and "ad_scenes_name".
     */
    public static List<Map<String, String>> mPlacementIdList = new ArrayList<>();
    /**
     * Wall-clock milliseconds taken in goOn just before the preload listener is set. Callbacks
     * subtract it to get "take": time 1000 and a callback at 3500 gives take 2500.
     */
    public static long time;

    /**
     * The scene id request is asynchronous, and goOn runs from both its success and error paths.
     * SDK setup therefore proceeds even without a scene id, and init itself returns before any of
     * it happens.
     */
    public static void init(Activity activity, List<Map<String, String>> placementIdList) {
        //广告位获取;
        ApiRequest.getAdvertisingSpace(new RequestCallback<StandardResponseModel<AdSceneId>>() {
            @Override
            public void onResponse(StandardResponseModel<AdSceneId> response) {
                // On an unsuccessful response ad_scene_id keeps whatever value it already held.
                if (response.isSuccessful()) {
                    RiskControlAppInfo.ad_scene_id = response.getData().getAdSceneId();
                }
                goOn(activity, placementIdList);
            }

            @Override
            public void onError(String errorMsg) {
                goOn(activity, placementIdList);

            }
        });

    }

    /**
     * Public, so it can also be called directly without fetching the scene id. The preload
     * listener and splash extras are both set before APSDK.init is called.
     */
    public static void goOn(Activity activity, List<Map<String, String>> placementIdList) {
        mPlacementIdList = placementIdList;
        //调试是否开启
        APSDK.setLogDebug(Boolean.parseBoolean(SDKKey.log.getKey()));
        Logger.i("topon:CP SDK version: " + APSDK.getSDKVersionName());
        //设置广告源状态监听器
        APAdManager.getInstance().setAdSourceStatusListenerForSplash(new AdSourceStatusListener(AdSourceStatusListener.TYPE_HIGH_PRICE, null));

        APAdManager.getInstance().setAdSourceStatusListenerForRewardVideo(new AdSourceStatusListener(AdSourceStatusListener.TYPE_HIGH_PRICE, null));

        APAdManager.getInstance().setAdSourceStatusListenerForNative(new AdSourceStatusListener(AdSourceStatusListener.TYPE_HIGH_PRICE, null));

        APAdManager.getInstance().setAdSourceStatusListenerForInterstitial(new AdSourceStatusListener(AdSourceStatusListener.TYPE_HIGH_PRICE, null));

        APAdManager.getInstance().setAdSourceStatusListenerForBanner(new AdSourceStatusListener(AdSourceStatusListener.TYPE_HIGH_PRICE, null));

        // Each placement gets a TYPE_NORMAL listener holding its own info map; a map without
        // "mPlacementId" passes null as the id.
        for (Map<String, String> placementInfo : placementIdList) {
            APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(placementInfo.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, placementInfo));
        }

        Map<String, Object> customMap = new HashMap<>();
        customMap.put("channel", RiskControlAppInfo.channel);
        customMap.put("user_number", RiskControlAppInfo.abtest_id2);
        APSDK.initCustomMap(customMap);
        // Reset on every goOn call, so "take" is always measured from the latest setup.
        time = System.currentTimeMillis();
        //设置预加载监听器;
        setPreloadListener(activity);

        Map<String, Object> platformMap = new HashMap<>();
        // The screen size is read from the activity's display metrics and passed to the SDK only
        // as splash extras, together with a fetch_timeout of 5000.
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
        platformMap.put("key_width", widthPixels);
        platformMap.put("key_height", heightPixels);
        platformMap.put("fetch_timeout", 5000);
        APSDK.setLocalExtraForSplash(platformMap);
        // Initialised with the application context rather than the activity itself.
        APSDK.init(activity.getApplicationContext(), SDKKey.ToponAppId.getKey(), SDKKey.ToponAppKey.getKey());

        topon_is_init = true;
    }

    public static boolean getToponIsInit() {
        return topon_is_init;
    }

    /**
     * The activity is captured by the listener and used for the local ecpm database write.
     */
    private static void setPreloadListener(Activity activity) {
        APSDK.setPreloadListener(new APAdPreloadListener() {
            @Override
            public void onAdLoadSuccess(String placementId) {
                // Runs only for the scene id placement fetched in init. The ecpm is stored locally
                // only when nonzero, but it is still passed to the callback and sent to the server
                // when it is zero.
                if (placementId.equals(RiskControlAppInfo.ad_scene_id)) {
                    if (RiskControlAppInfo.ad_scene_id_ecpm != 0) {
                        UserEcpmDBUtils.saveDatabase(activity, String.valueOf(RiskControlAppInfo.ad_scene_id_ecpm));
                    }

                    if (HGRiskControlSystemCenter.ecpmCallBack != null) {
                        HGRiskControlSystemCenter.ecpmCallBack.onEcpm(RiskControlAppInfo.ad_scene_id_ecpm);
                    }
                    ApiRequest.setUserEcpm(String.valueOf(RiskControlAppInfo.ad_scene_id_ecpm));
                }

                // Any exception from a JSON put or the cache lookup skips the rest of the loop,
                // but the load is still logged afterwards.
                try {
                    for (Map<String, String> placementInfo : mPlacementIdList) {
                        if (placementId.equals(placementInfo.get("mPlacementId"))) {
                            JSONObject properties = new JSONObject();
                            properties.put("adpos_id", placementId);
                            properties.put("adpos_name", placementInfo.get("adpos_name"));
                            properties.put("ad_scenes_name", placementInfo.get("ad_scenes_name"));
                            long take = System.currentTimeMillis() - time;
                            properties.put("take", take);
                            // The count comes from the splash cache for this placement, whatever
                            // the loaded ad type is.
                            properties.put("fill_count", String.valueOf(APAdManager.getInstance().checkAdCachesForSplash(placementId).getCachesForPlacement().size()));
                            properties.put("unit_request_num", "1");
                            properties.put("preload_type", "1");
                            // If several entries match the placement, the last one's
                            // req_session_id wins. An entry without "placementId" throws
                            // NullPointerException, which is caught below, so that event is not
                            // sent.
                            for (Map<String, String> requestInfo : AdInfo.placementIdInfo) {
                                if (requestInfo.get("placementId").equals(placementId)) {
                                    properties.put("req_session_id", requestInfo.get("req_session_id"));
                                }
                            }
                            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Logger.i("topon_preload:onAdLoadSuccess----> " + placementId);
            }

            @Override
            public void onAdLoadFail(String placementId, AdError adError) {
                // A failed load reports only the id and a fill_count of "0", with no take or
                // names.
                JSONObject properties = new JSONObject();
                try {
                    properties.put("adpos_id", placementId);
                    properties.put("fill_count", "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);

                Logger.e("topon_preload:onAdLoadFail----> " + placementId + ", " + adError.getFullErrorInfo());
            }

            @Override
            public void onHighPriceAdLoadSuccess(String adType, String placementId) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("adpos_id", placementId);
                    long take = System.currentTimeMillis() - time;
                    properties.put("take", take);
                    // ad_num is the String form of an int, so it is non-empty and fill_count gets
                    // the size again.
                    String ad_num = String.valueOf(APAdManager.getInstance().checkAdCachesForSplash(placementId).getCachesForPlacement().size());
                    properties.put("fill_count", !ad_num.isEmpty() ? String.valueOf(APAdManager.getInstance().checkAdCachesForSplash(placementId).getCachesForPlacement().size()) : "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The event is sent even if a put failed, carrying only the properties added
                // before the failure.
                HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);
                Logger.i("topon_preload:onHighPriceAdLoadSuccess----> " + adType + ", " + placementId);
            }

            @Override
            public void onHighPriceAdLoadFail(String adType, String placementId, AdError adError) {
                JSONObject properties = new JSONObject();
                try {
                    properties.put("adpos_id", placementId);
                    properties.put("fill_count", "0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A high-price failure sends the same minimal event as a normal failure.
                HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);
                Logger.i("topon_preload:onHighPriceAdLoadFail----> " + adType + ", " + placementId + ", " + adError);
            }

            @Override
            public void onFinished() {
                // Marks the end of preloading; only logged, and no event is sent.
                Logger.i("topon_preload:onFinished----");
            }
        });
    }
}
