// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: its set-up calls.
// It keeps the local extras (a banner takes its height from them) and, on init, has APAdManager
// preload the placements that have a listener.
package com.anythink.publish.core.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class APSDK {
    static final Map<String, Map<String, Object>> localExtras = Collections.synchronizedMap(new HashMap<>());
    static volatile boolean initialized;
    private static boolean logDebug;
    private static APAdPreloadListener preloadListener;

    public static void setLogDebug(boolean debug) {
        logDebug = debug;
    }

    static void log(String message) {
        if (logDebug) {
            Log.d("TopOn", message);
        }
    }

    /**
     * This stub always returns a fixed string, where the SDK reports its own version name.
     */
    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void initCustomMap(Map<String, Object> customMap) {
        ATSDK.initCustomMap(customMap);
    }

    public static void setLocalExtraForSplash(Map<String, Object> extra) {
        localExtras.put(APAdManager.SPLASH, extra);
    }

    public static void setLocalExtraForBanner(Map<String, Object> extra) {
        localExtras.put(APAdManager.BANNER, extra);
    }

    public static void setLocalExtraForInterstitial(Map<String, Object> extra) {
        localExtras.put(APAdManager.INTERSTITIAL, extra);
    }

    public static void setLocalExtraForNative(Map<String, Object> extra) {
        localExtras.put(APAdManager.NATIVE, extra);
    }

    public static void setLocalExtraForRewardVideo(Map<String, Object> extra) {
        localExtras.put(APAdManager.REWARDED_VIDEO, extra);
    }

    public static void setLocalExtraForPlacementId(String placementId, Map<String, Object> extra) {
        localExtras.put(placementId, extra);
    }

    public static void setPreloadListener(APAdPreloadListener listener) {
        preloadListener = listener;
    }

    public static void init(Context context, String appId, String appKey) {
        log("init " + appId + " in " + context.getPackageName());
        initialized = true;
        APAdManager.getInstance().preload(preloadListener);
    }
}
