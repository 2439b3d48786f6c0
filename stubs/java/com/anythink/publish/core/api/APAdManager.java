// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: one in-memory ad
// manager. A load fills the placement's cache with one ad (reported to the placement's ad-source
// listener, else the format's) and answers on the main Looper; a show takes the ad out of the cache
// and reports shown, (rewarded video) rewarded, then closed. Nothing is fetched and no ad is drawn
// except the placeholder views of banners and native ads.
package com.anythink.publish.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.banner.api.APBannerAd;
import com.anythink.publish.banner.api.APBannerAdLoadListener;
import com.anythink.publish.interstitial.api.APInterstitialListener;
import com.anythink.publish.nativead.api.APNativeAd;
import com.anythink.publish.rewardvideo.api.APRewardVideoListener;
import com.anythink.publish.splash.api.APSplashAdLoadListener;
import com.anythink.publish.splash.api.APSplashEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class APAdManager {
    static final String SPLASH = "Splash";
    static final String REWARDED_VIDEO = "RewardedVideo";
    static final String NATIVE = "Native";
    static final String INTERSTITIAL = "Interstitial";
    static final String BANNER = "Banner";
    private static final APAdManager instance = new APAdManager();
    private static final APExtraInfo NORMAL_POOL = new APExtraInfo(2);

    private final Map<String, APAdSourceStatusListener> formatListeners = new LinkedHashMap<>();
    private final Map<String, APAdSourceStatusListener> sourceListeners = new LinkedHashMap<>();
    private final Map<String, String> formats = new LinkedHashMap<>();
    private final Map<String, List<ATAdInfo>> caches = new LinkedHashMap<>();

    public static APAdManager getInstance() {
        return instance;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public synchronized void setAdSourceStatusListenerForSplash(APAdSourceStatusListener listener) {
        formatListeners.put(SPLASH, listener);
    }

    public synchronized void setAdSourceStatusListenerForRewardVideo(APAdSourceStatusListener listener) {
        formatListeners.put(REWARDED_VIDEO, listener);
    }

    public synchronized void setAdSourceStatusListenerForNative(APAdSourceStatusListener listener) {
        formatListeners.put(NATIVE, listener);
    }

    public synchronized void setAdSourceStatusListenerForInterstitial(APAdSourceStatusListener listener) {
        formatListeners.put(INTERSTITIAL, listener);
    }

    public synchronized void setAdSourceStatusListenerForBanner(APAdSourceStatusListener listener) {
        formatListeners.put(BANNER, listener);
    }

    public synchronized void setAdSourceStatusListenerForPlacementId(String placementId, APAdSourceStatusListener listener) {
        sourceListeners.put(placementId, listener);
    }

    public APAdCacheInfo checkAdCachesForSplash(String placementId) {
        return checkAdCaches(placementId);
    }

    public APAdCacheInfo checkAdCachesForBanner(String placementId) {
        return checkAdCaches(placementId);
    }

    public APAdCacheInfo checkAdCachesForInterstitial(String placementId) {
        return checkAdCaches(placementId);
    }

    public APAdCacheInfo checkAdCachesForNative(String placementId) {
        return checkAdCaches(placementId);
    }

    public APAdCacheInfo checkAdCachesForRewardVideo(String placementId) {
        return checkAdCaches(placementId);
    }

    private synchronized APAdCacheInfo checkAdCaches(String placementId) {
        return new APAdCacheInfo(new ArrayList<>(cache(placementId)));
    }

    public boolean isAdReadyForSplash(String placementId) {
        return !checkAdCaches(placementId).getCachesForPlacement().isEmpty();
    }

    public boolean isAdReadyForInterstitial(String placementId) {
        return isAdReadyForSplash(placementId);
    }

    public boolean isAdReadyForRewardVideo(String placementId) {
        return isAdReadyForSplash(placementId);
    }

    public void entryAdScenarioForSplash(String placementId) {
        APSDK.log("entry scenario " + placementId);
    }

    public void entryAdScenarioForInterstitial(String placementId) {
        entryAdScenarioForSplash(placementId);
    }

    public void entryAdScenarioForNative(String placementId) {
        entryAdScenarioForSplash(placementId);
    }

    public void entryAdScenarioForRewardVideo(String placementId) {
        entryAdScenarioForSplash(placementId);
    }

    public void loadSplash(Activity activity, String placementId, APSplashAdLoadListener listener) {
        load(placementId, SPLASH, () -> listener.onAdLoadSuccess(placementId, false, NORMAL_POOL),
                error -> listener.onAdLoadFail(placementId, error));
    }

    public void loadBanner(Activity activity, String placementId, APBannerAdLoadListener listener) {
        load(placementId, BANNER, () -> listener.onAdLoadSuccess(placementId, new APBannerAd(activity, placementId, peek(placementId), bannerHeight(placementId)), NORMAL_POOL),
                error -> listener.onAdLoadFail(placementId, error));
    }

    public void loadInterstitial(Activity activity, String placementId, APAdLoadListener listener) {
        load(placementId, INTERSTITIAL, listener);
    }

    public void loadNative(Activity activity, String placementId, APAdLoadListener listener) {
        load(placementId, NATIVE, listener);
    }

    public void loadRewardVideo(Activity activity, String placementId, APAdLoadListener listener) {
        load(placementId, REWARDED_VIDEO, listener);
    }

    private void load(String placementId, String format, APAdLoadListener listener) {
        load(placementId, format, () -> listener.onAdLoadSuccess(placementId, NORMAL_POOL),
                error -> listener.onAdLoadFail(placementId, error));
    }

    private void load(String placementId, String format, Runnable loaded, Consumer<AdError> failed) {
        synchronized (this) {
            formats.put(placementId, format);
        }
        post(() -> {
            if (!APSDK.initialized) {
                failed.accept(new AdError("2001", "SDK not initialized"));
                return;
            }
            fill(placementId);
            loaded.run();
        });
    }

    /** Puts one ad in an empty cache, telling the ad-source listener. Runs on the main Looper. */
    private void fill(String placementId) {
        ATAdInfo info;
        APAdSourceStatusListener listener;
        synchronized (this) {
            if (!cache(placementId).isEmpty()) {
                return;
            }
            String format = formats.containsKey(placementId) ? formats.get(placementId) : "";
            info = new ATAdInfo(placementId, format);
            listener = sourceListeners.containsKey(placementId) ? sourceListeners.get(placementId) : formatListeners.get(format);
            cache(placementId).add(info);
        }
        APSDK.log("filled " + info);
        if (listener != null) {
            listener.onAdSourceAttempt(info);
            listener.onAdSourceLoadFilled(info);
        }
    }

    /** After init: fills each placement that has its own listener, as the SDK's own preload. */
    void preload(APAdPreloadListener listener) {
        post(() -> {
            List<String> placementIds;
            synchronized (this) {
                placementIds = new ArrayList<>(sourceListeners.keySet());
            }
            placementIds.remove(null);
            for (String placementId : placementIds) {
                fill(placementId);
                if (listener != null) {
                    listener.onAdLoadSuccess(placementId);
                }
            }
            if (listener != null) {
                listener.onFinished();
            }
        });
    }

    private List<ATAdInfo> cache(String placementId) {
        List<ATAdInfo> cache = caches.get(placementId);
        if (cache == null) {
            cache = new ArrayList<>();
            caches.put(placementId, cache);
        }
        return cache;
    }

    private synchronized ATAdInfo peek(String placementId) {
        return cache(placementId).get(0);
    }

    private static int bannerHeight(String placementId) {
        Map<String, Object> extra = APSDK.localExtras.get(placementId);
        if (extra == null) {
            extra = APSDK.localExtras.get(BANNER);
        }
        Object height = extra == null ? null : extra.get("key_height");
        return height instanceof Integer ? (Integer) height : 0;
    }

    /** Takes the placement's loaded ad out of the cache, or null when none is loaded. */
    public synchronized ATAdInfo take(String placementId) {
        List<ATAdInfo> cache = cache(placementId);
        return cache.isEmpty() ? null : cache.remove(0);
    }

    public void showSplash(Activity activity, String placementId, ViewGroup container, APSplashEventListener listener) {
        ATAdInfo info = take(placementId);
        if (info != null) {
            post(() -> {
                listener.onAdShow(placementId, info, NORMAL_POOL);
                listener.onAdDismiss(placementId, info, NORMAL_POOL);
            });
        }
    }

    public void showInterstitial(Activity activity, String placementId, APInterstitialListener listener) {
        ATAdInfo info = take(placementId);
        if (info != null) {
            post(() -> {
                listener.onInterstitialAdShow(placementId, info, NORMAL_POOL);
                listener.onInterstitialAdClose(placementId, info, NORMAL_POOL);
            });
        }
    }

    public void showRewardVideo(Activity activity, String placementId, APRewardVideoListener listener) {
        ATAdInfo info = take(placementId);
        if (info != null) {
            post(() -> {
                listener.onRewardedVideoAdPlayStart(placementId, info, NORMAL_POOL);
                listener.onRewardedVideoAdPlayEnd(placementId, info, NORMAL_POOL);
                listener.onReward(placementId, info, NORMAL_POOL);
                listener.onRewardedVideoAdClosed(placementId, info, NORMAL_POOL);
            });
        }
    }

    public APNativeAd getNativeAd(String placementId) {
        ATAdInfo info = take(placementId);
        return info == null ? null : new APNativeAd(placementId, info, NORMAL_POOL);
    }
}
