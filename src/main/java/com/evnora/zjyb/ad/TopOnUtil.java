/*
 * Central singleton for loading, showing and dropping ads, all addressed by a config key that
 * TopOnParams resolves. loadAd validates the key and then takes one of two paths. When boPlay is
 * false it fakes a finished show by firing callbacks directly. Otherwise it builds the manager
 * chosen by adModel and registers it under the key in one of five maps. showAd and removeAd later
 * find that manager by the same key, checking the maps in a fixed order: splash, reward, native,
 * interstitial, banner. boPlay starts false, so setBoPlay(true) must run before any real ad is
 * loaded or shown.
 */
package com.evnora.zjyb.ad;

import android.app.Activity;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.example.callback.AdCallBack;
import com.example.topon.bannerAd.BannerAdManager;
import com.example.topon.interstitialAd.InterstitialAdManager;
import com.example.topon.nativeAd.NativeAdManager;
import com.example.topon.rewardAd.RewardAdManager;
import com.example.topon.splashAd.SplashAdManager;
import com.evnora.util.ToastUtil;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TopOnUtil {
    private static TopOnUtil topOnUtil;

    /**
     * Gate for all real ad activity; while false, loadAd simulates completion and showAd hides the
     * container.
     */
    private boolean boPlay = false;

    /**
     * One map per ad type, keyed by the loadAd key. Loading the same key again with the same type
     * replaces the earlier manager in that map.
     */
    private Map<String, SplashAdManager> splashAdManagerList = new ArrayMap<>();
    private Map<String, RewardAdManager> rewardAdManagerList = new ArrayMap<>();
    private Map<String, NativeAdManager> nativeAdManagerList = new ArrayMap<>();
    private Map<String, InterstitialAdManager> interstitialAdManagerList = new ArrayMap<>();
    private Map<String, BannerAdManager> bannerAdManagerList = new ArrayMap<>();

    public static TopOnUtil getTopOnUtil() {
        if (topOnUtil == null) {
            topOnUtil = new TopOnUtil();
        }
        return topOnUtil;
    }

    public boolean isBoPlay() {
        return boPlay;
    }

    public void setBoPlay(boolean boPlay) {
        this.boPlay = boPlay;
    }


    /**
     * These overloads fill in defaults: an empty showPosition, a zero preview size, and isWifi
     * false unless supplied. This one and the one taking the listener before isWifi differ only in
     * parameter order.
     */
    public void loadAd(Activity activity, String mPlacementId, int adModel, boolean isWifi, TopOnAdCallListener adCallListener) {
        loadAd(activity, mPlacementId, adModel, "", 0, 0, adCallListener, isWifi);
    }

    public void loadAd(Activity activity, String mPlacementId, int adModel, TopOnAdCallListener adCallListener) {
        loadAd(activity, mPlacementId, adModel, "", 0, 0, adCallListener, false);
    }

    public void loadAd(Activity activity, String mPlacementId, int adModel, String showPosition, TopOnAdCallListener adCallListener) {
        loadAd(activity, mPlacementId, adModel, showPosition, 0, 0, adCallListener, false);
    }

    public void loadAd(Activity activity, String mPlacementId, int adModel, int previewWidth, int previewHeight, TopOnAdCallListener adCallListener) {
        loadAd(activity, mPlacementId, adModel, "", previewWidth, previewHeight, adCallListener, false);
    }

    public void loadAd(Activity activity, String mPlacementId, int adModel, TopOnAdCallListener adCallListener, boolean isWifi) {
        loadAd(activity, mPlacementId, adModel, "", 0, 0, adCallListener, isWifi);
    }

    /**
     * Requires a non-empty key that matches an online ad_config_id. Otherwise a short toast is
     * shown and no callback fires, so the listener never hears back.
     */
    public void loadAd(Activity activity, String mPlacementId, int adModel, String showPosition, int previewWidth, int previewHeight, AdCallBack adCallBack, boolean isWifi) {
        if (mPlacementId.isEmpty()) {
            ToastUtil.INSTANCE.showShort("参数错误：mPlacementId");
            return;
        }

        // The returned JSON's "id" holds the real placement id passed to the manager, while the
        // maps are keyed by the config key.
        JSONObject jsonObject = TopOnParams.getTopOnParams().getParams(mPlacementId);
        if (jsonObject == null) {
            ToastUtil.INSTANCE.showShort("参数错误：mPlacementId");
            return;
        }

        // 广告关闭时直接模拟播放完成的回调
        if (!boPlay) {
            adCallBack.onAdShow();
            adCallBack.onAdDismiss();
            // Only the reward model (1) gets onRewardVerify, after show and dismiss.
            // onAdLoadSuccess is never fired on this path, so TopOnAdCallListener does not call
            // showAd.
            if (adModel == 1) {
                adCallBack.onRewardVerify();
            }
            return;
        }

        // adModel 0 is splash, 1 reward, 2 native, 3 interstitial and 4 banner; any other value
        // does nothing. Loading starts before the manager is put in its map. A missing "id" throws
        // JSONException, which is printed, and then nothing is registered and no callback fires.
        try {
            if (adModel == 0) {
                SplashAdManager splashAdManager = new SplashAdManager(jsonObject.getString("id"), jsonObject, activity, adCallBack);
                splashAdManager.loadAd(showPosition);
                splashAdManagerList.put(mPlacementId, splashAdManager);
            } else if (adModel == 1) {
                RewardAdManager rewardAdManager = new RewardAdManager(jsonObject.getString("id"), jsonObject, activity, adCallBack);
                rewardAdManager.loadAd();
                rewardAdManagerList.put(mPlacementId, rewardAdManager);
            } else if (adModel == 2) {
                NativeAdManager nativeAdManager = new NativeAdManager(jsonObject.getString("id"), jsonObject, activity, adCallBack);
                nativeAdManager.loadAd(previewWidth, previewHeight);
                nativeAdManagerList.put(mPlacementId, nativeAdManager);
            } else if (adModel == 3) {
                InterstitialAdManager interstitialAdManager = new InterstitialAdManager(jsonObject.getString("id"), jsonObject, activity, adCallBack);
                interstitialAdManager.loadAd();
                interstitialAdManagerList.put(mPlacementId, interstitialAdManager);
            } else if (adModel == 4) {
                // The banner manager gets no loadAd call here; it is only constructed and
                // registered for showAd.
                BannerAdManager bannerAdManager = new BannerAdManager(jsonObject.getString("id"), jsonObject, activity, adCallBack);
                bannerAdManagerList.put(mPlacementId, bannerAdManager);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first map holding the key, so a key registered under two types shows the earlier
     * type in the check order. Splash, native and banner need a non-null viewGroup. Native and
     * banner also cast it to ATNativeAdView or FrameLayout, so another view class throws
     * ClassCastException. An unknown key does nothing.
     */
    public void showAd(String mPlacementId, ViewGroup viewGroup) {
        if (!boPlay) {
            if (viewGroup != null) {
                viewGroup.setVisibility(View.GONE);
            }
            return;
        }

        if (splashAdManagerList.get(mPlacementId) != null) {
            if (viewGroup == null) return;
            Objects.requireNonNull(splashAdManagerList.get(mPlacementId)).showAd(viewGroup);
        } else if (rewardAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(rewardAdManagerList.get(mPlacementId)).showAd();
        } else if (nativeAdManagerList.get(mPlacementId) != null) {
            if (viewGroup == null) return;
            Objects.requireNonNull(nativeAdManagerList.get(mPlacementId)).showAd((ATNativeAdView) viewGroup);
        } else if (interstitialAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(interstitialAdManagerList.get(mPlacementId)).showAd();
        } else if (bannerAdManagerList.get(mPlacementId) != null) {
            if (viewGroup == null) return;
            Objects.requireNonNull(bannerAdManagerList.get(mPlacementId)).showAd((FrameLayout) viewGroup);
        }

    }

    /**
     * Drops the manager reference from the first map holding the key without calling anything on
     * it. requireNonNull cannot fire here, since get has just returned non-null for the same key.
     */
    public void removeAd(String mPlacementId) {
        if (splashAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(splashAdManagerList.remove(mPlacementId));
        } else if (rewardAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(rewardAdManagerList.remove(mPlacementId));
        } else if (nativeAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(nativeAdManagerList.remove(mPlacementId));
        } else if (interstitialAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(interstitialAdManagerList.remove(mPlacementId));
        } else if (bannerAdManagerList.get(mPlacementId) != null) {
            Objects.requireNonNull(bannerAdManagerList.remove(mPlacementId));
        }

    }
}
