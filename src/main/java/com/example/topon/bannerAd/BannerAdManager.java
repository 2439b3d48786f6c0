/*
 * Loads one banner placement through the AnyThink publish SDK and shows it in a caller-supplied
 * container. Both loading and showing first pass through the risk-control center's adsControl
 * check, and every stage is reported to it as an analytics event. loadAd starts the request, and
 * apAdLoadListener stores the returned banner in mApBannerAd. showAd attaches that banner's view
 * along with apEventListener, which reports impressions, clicks and closes and forwards them to
 * adCallBack. The fields mApBannerAd, mAdContainer and time are shared by all of these callbacks.
 * The expected order is loadAd, then showAd after onAdLoadSuccess; a close destroys the banner, so
 * loadAd must run again before the next show.
 */
package com.example.topon.bannerAd;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.banner.api.APBannerAd;
import com.anythink.publish.banner.api.APBannerAdLoadListener;
import com.anythink.publish.banner.api.APBannerEventListener;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;
import com.anythink.publish.core.api.APSDK;
import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bean.TopOnResult;
import com.example.callback.AdCallBack;
import com.example.callback.AdsControlCallback;
import com.example.callback.GetUserAttributeCallBack;
import com.example.log.Logger;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestSuccessCallbackHelper;
import com.example.topon.ToponManager;
import com.example.topon.listener.AdSourceStatusListener;
import com.example.topon.utils.AdEcpmAdapter;
import com.example.topon.utils.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdManager {
    /**
     * Used for the not-initialised toast, for reading display metrics to size the banner, and as
     * the context passed to loadBanner.
     */
    Activity activity;
    /**
     * Keys the source-status listener, the banner extras and the load request, and is sent as
     * adpos_id in the request event.
     */
    String mPlacementId;
    /**
     * Assigned only in showAd. apEventListener is attached in showAd after this field is set, so
     * it is already non-null when onBannerClose calls removeAllViews on it.
     */
    FrameLayout mAdContainer;
    /**
     * Null until a load succeeds and again after onBannerClose. While it is null, showAd only logs
     * and returns.
     */
    APBannerAd mApBannerAd;

    /**
     * Millisecond timestamp that every take property measures from. It is reset when a load
     * request starts, when a load succeeds and after an impression event is sent.
     */
    long time;
    /**
     * Receives load, show, click and dismiss notifications. Failures of the init check, the risk
     * check and the SDK load all arrive as onAdLoadFail, with no distinction.
     */
    AdCallBack adCallBack;
    /**
     * The next three labels come from the ad config and are copied into the analytics events. Each
     * stays null if its key could not be read.
     */
    private String ad_type_name;
    private String ad_scenes_name;
    private String adpos_name;

    /**
     * The keys are read in the order ad_scenes_name, adpos_name, ad_type_name, and the first
     * getString that throws ends the block. For example, a config without adpos_name leaves
     * ad_scenes_name set and the other two null. A null adConfig throws on the first call and is
     * caught the same way.
     */
    public BannerAdManager(String id, JSONObject adConfig, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = id;
        this.activity = activity;
        this.adCallBack = adCallBack;

        try {
            ad_scenes_name = adConfig.getString("ad_scenes_name");
            adpos_name=adConfig.getString("adpos_name");
            ad_type_name=adConfig.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the JSONObject constructor, but the string is parsed first. A string that is not
     * valid JSON fails before any key is read, leaving all three labels null.
     */
    public BannerAdManager(String id, String adConfig, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = id;
        this.activity = activity;
        this.adCallBack = adCallBack;

        try {
            JSONObject adConfigJson = new JSONObject(adConfig);
            ad_scenes_name=adConfigJson.getString("ad_scenes_name");
            adpos_name=adConfigJson.getString("adpos_name");
            ad_type_name=adConfigJson.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * If the SDK is not initialised, a toast is shown and adCallBack hears a load failure.
     */
    public void loadAd() {
        // Checked before the risk-control call, so nothing is tracked and no request is made when
        // the SDK is not ready.
        if (!ToponManager.getToponIsInit()) {
            Toast.makeText(activity, "topon未初始化，无法拉取广告", Toast.LENGTH_SHORT).show();
            adCallBack.onAdLoadFail();
            return;
        }
        //风控检查，通过后才加载广告
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            // A true result is the only path that sends a load request. False runs the else
            // branch, which reports a load failure without tracking anything.
            @Override
            public void onSuccess(boolean adsControlRiskBehaviorInspection) {
                if (adsControlRiskBehaviorInspection) {
                    // Request event for the start of a load. load_code false marks it as the
                    // request side; both load outcomes send the same event name with load_code
                    // true.
                    JSONObject loadUnitProperties = new JSONObject();
                    try {
                        loadUnitProperties.put("adpos_id", mPlacementId);
                        loadUnitProperties.put("adpos_name", adpos_name);
                        loadUnitProperties.put("ad_scenes_name", ad_scenes_name);
                        loadUnitProperties.put("load_code", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", loadUnitProperties);


                    // The map carries the placement id and its name into AdSourceStatusListener.
                    // It is registered before loadBanner so that it is in place for this request.
                    Map<String, String> localMap = new HashMap<>();
                    localMap.put("mPlacementId", mPlacementId);
                    localMap.put("adpos_name", adpos_name);
                    APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(localMap.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, localMap));


                    // Height is screen width divided by 6.4, truncated by the int cast. For
                    // example, 1080 px gives 1080 / 6.4 = 168.75, so the banner is 1080 x 168.
                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    Map<String, Object> extraInfo = new HashMap<>();
                    extraInfo.put("key_width", screenWidth);

                    extraInfo.put("key_height", (int) (screenWidth / 6.4f));
                    // The same size map is set both as the general banner extra and for this
                    // placement id, and both are set before loadBanner so they apply to this
                    // request.
                    APSDK.setLocalExtraForBanner(extraInfo);
                    APSDK.setLocalExtraForPlacementId(mPlacementId, extraInfo);
                    // Start of the load timer read by onAdLoadSuccess.
                    time = System.currentTimeMillis();
                    // The result arrives asynchronously at apAdLoadListener, in onAdLoadSuccess or
                    // onAdLoadFail.
                    APAdManager.getInstance().loadBanner(activity, mPlacementId, apAdLoadListener);
                } else {
                    adCallBack.onAdLoadFail();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // The risk check could not be completed, which is reported to the caller the same
                // way as a denied check.
                adCallBack.onAdLoadFail();
            }
        });

    }

    /**
     * Only the container is taken here; the banner must already be loaded into mApBannerAd. The
     * risk check runs again at show time, and a denied or failed check calls onAdShowFail.
     */
    public void showAd(FrameLayout adContainer) {
        //风控检查，通过后才展示广告
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean adsControlRiskBehaviorInspection) {
                if (adsControlRiskBehaviorInspection) {
                    // With no loaded banner this path only logs and returns; adCallBack receives
                    // neither onAdShow nor onAdShowFail.
                    if (mApBannerAd == null) {
                        Logger.i("topon_bannerAd" + ":" + "banner ad ready status: " + false);
                        return;
                    }
                    mAdContainer = adContainer;
                    // Made visible because onBannerClose empties the container but leaves its
                    // visibility as it is.
                    mAdContainer.setVisibility(View.VISIBLE);
                    View view = mApBannerAd.getBannerView();

                    // Clears any earlier banner so the container holds only the current view. The
                    // view is added with full width and wrap-content height, so its visible height
                    // comes from the view itself.
                    mAdContainer.removeAllViews();
                    // apEventListener is attached here, not at load time, so impression, click and
                    // close callbacks only start after showAd has run.
                    mApBannerAd.setAdEventListener(apEventListener);
                    mAdContainer.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                }   else {
                    adCallBack.onAdShowFail();
                }
                }

            @Override
            public void onFailure(String errorMessage) {
                adCallBack.onAdShowFail();
            }
        });
    }

    /**
     * Load results for requests made by loadAd. Both outcomes send a Mustang_ad_unit_request event
     * with load_code true and then notify adCallBack.
     */
    private APBannerAdLoadListener apAdLoadListener = new APBannerAdLoadListener() {
        @Override
        public void onAdLoadSuccess(String placementId, APBannerAd bannerAd, APExtraInfo extra) {
            // Kept for showAd. A later successful load destroys the previous banner object and
            // replaces it.
            if (mApBannerAd != null && mApBannerAd != bannerAd) {
                mApBannerAd.destroy();
            }
            // Stored even though showAd may never run; the banner is released only by a later load
            // or by onBannerClose.
            mApBannerAd = bannerAd;
            JSONObject properties = new JSONObject();
            try {
                properties.put("adpos_id", placementId);
                properties.put("adpos_name", adpos_name);
                properties.put("ad_scenes_name", ad_scenes_name);
                // take is the time in ms since the last reset of the time field (load request, load
                // success or impression).
                properties.put("take", System.currentTimeMillis() - time);

                // Number of cached banner entries the SDK holds for this placement at success
                // time, sent as a string.
                properties.put("fill_count", String.valueOf(APAdManager.getInstance().checkAdCachesForBanner(placementId).getCachesForPlacement().size()));

                // Both values are fixed at "1" for every load.
                properties.put("unit_request_num", "1");
                properties.put("preload_type", "1");
                // Scans the shared placement table for this id. If several entries match, the last
                // one's req_session_id wins. An entry without a placementId key throws on equals,
                // which the catch below absorbs, so any later properties, including load_code, are
                // left unset.
                for (Map<String, String> item : AdInfo.placementIdInfo) {
                    if (item.get("placementId").equals(placementId)) {
                        properties.put("req_session_id", item.get("req_session_id"));
                    }
                }
                properties.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);
            // Reset after the event is built, so the impression's take measures from load success
            // rather than from the request.
            time = System.currentTimeMillis();

            // The caller is notified after the request event has been handed to SSTrack.
            adCallBack.onAdLoadSuccess();

            Logger.i("topon_bannerAd" + ":onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFail(String placementId, AdError adError) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("adpos_id", placementId);
                // fill_count "0" together with load_code true is what separates a failed load from
                // a successful one, since both use the same event name. No adpos_name or session
                // id is sent on this path.
                properties.put("fill_count", "0");
                properties.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", properties);

            adCallBack.onAdLoadFail();
            Logger.i("topon_bannerAd" + ":onAdLoadFail: " + adError.getFullErrorInfo());
        }
    };

    /**
     * Attached in showAd. Each of its three callbacks first asks the server for the ad source's
     * actual eCPM and builds its analytics event inside that request's success callback.
     * adCallBack is notified right away, without waiting for the report.
     */
    private APBannerEventListener apEventListener = new APBannerEventListener() {
        // adCallBack.onAdShow runs immediately after topOnReport is started, so the caller hears
        // of the impression before the impression event is sent.
        @Override
        public void onBannerShow(String placementId, ATAdInfo atAdInfo, APExtraInfo extra) {
            //上报广告源，获取实际ecpm
            ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                // data.getEcpm() is the server-side eCPM for this ad source. It fills
                // ad_ecpm_actual and ad_ecpm_platform, while the SDK's own eCPM fills the estimate
                // fields.
                @Override
                protected void onSuccess(TopOnResult data) {
                    String ecpm = data.getEcpm();
                    String wf_id;
                    try {
                        // wf_id is read by parsing atAdInfo's toString output as JSON. A parse
                        // failure or a missing key falls back to an empty stg_id.
                        wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wf_id = "";
                    }
                    //埋点
                    JSONObject userSetOne = new JSONObject();
                    try {
                        // first_ad and last_ad both take the current time. They are sent through
                        // separate user-property calls, before the user attributes are fetched.
                        userSetOne.put("first_ad", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserSetOne(userSetOne);

                    JSONObject userUpdate = new JSONObject();
                    try {
                        userUpdate.put("last_ad", System.currentTimeMillis());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserUpdate(userUpdate);
                    //设定用户属性
                    HGRiskControlSystemCenter.getInstance().getUserAttribute(new GetUserAttributeCallBack() {
                        // Runs only after the attributes have been fetched, and then copies the
                        // static ad_total and total_points values from RiskControlAppInfo into a
                        // cumulative update.
                        @Override
                        public void onGetUserAttributeSuccess() {
                            JSONObject user_cumulative = new JSONObject();
                            try {
                                user_cumulative.put("ad_total", RiskControlAppInfo.ad_total);
                                user_cumulative.put("total_points", RiskControlAppInfo.total_points);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserCumulative(user_cumulative);
                        }
                    });
                    //通用属性
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("adpos_id", placementId);
                        properties.put("fill_adpos", placementId);
                        properties.put("adpos_name", adpos_name);
                        properties.put("ad_type_name", ad_type_name);
                        properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                        // Same lookup as in onAdLoadSuccess, here also copying today_imp_times.
                        // The last matching entry wins.
                        for (Map<String, String> item : AdInfo.placementIdInfo) {
                            if (item.get("placementId").equals(placementId)) {
                                properties.put("today_imp_times", item.get("today_imp_times"));
                                properties.put("req_session_id", item.get("req_session_id"));
                            }
                        }
                        // total_imp_times is always sent as an empty string.
                        properties.put("total_imp_times", "");
                        properties.put("source_id", atAdInfo.getNetworkFirmId());
                        properties.put("new_placement_id",atAdInfo.getNetworkPlacementId());
                        properties.put("mediation", "topon");
                        properties.put("mediation_id", placementId);
                        properties.put("stg_id", wf_id);
                        properties.put("cache_placement_ecpm", atAdInfo.getEcpm());
                        properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                        // Measured when the server report returns, not when onBannerShow fires, so
                        // the network round trip is included in take.
                        properties.put("take", System.currentTimeMillis() - time);
                        properties.put("unit_request_num", "1");
                        // ad_ecpm_number and ad_ecpm_estimate both hold the SDK eCPM after
                        // AdEcpmAdapter.getAdEcpm.
                        properties.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_actual", ecpm);
                        properties.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_platform", ecpm);
                        // Maps the SDK's format name to a type code and label. Each branch writes
                        // the same code to ad_type and ad_pos_type. A format matching none of the
                        // five names leaves all three keys out of the event.
                        if (atAdInfo.getTopOnAdFormat().equals("Native")) {
                            properties.put("ad_type", "2");
                            properties.put("ad_pos_type", "2");
                            properties.put("ad_pos_type_name", "原生信息流广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                            properties.put("ad_type", "1");
                            properties.put("ad_pos_type", "1");
                            properties.put("ad_pos_type_name", "激励视频");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Banner")) {
                            properties.put("ad_type", "4");
                            properties.put("ad_pos_type", "4");
                            properties.put("ad_pos_type_name", "横幅广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Interstitial")) {
                            properties.put("ad_type", "3");
                            properties.put("ad_pos_type", "3");
                            properties.put("ad_pos_type_name", "插全屏广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Splash")) {
                            properties.put("ad_type", "0");
                            properties.put("ad_pos_type", "0");
                            properties.put("ad_pos_type_name", "开屏广告");
                        }

                        properties.put("priority", atAdInfo.getAdsourceIndex());
                        properties.put("weight", atAdInfo.getEcpmLevel());
                        properties.put("result_code", "200");
                        properties.put("result_info", "");

                        // Only the filled-source values 1, 2 and 0 get a fill_type label; any
                        // other value leaves the key absent.
                        if (extra.getFilledSource() == 1) {
                            properties.put("fill_type", "高价池");
                        } else if (extra.getFilledSource() == 2) {
                            properties.put("fill_type", "正常物理广告位");
                        } else if (extra.getFilledSource() == 0) {
                            properties.put("fill_type", "未知");
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.example.HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_impression", properties);
                    // Reset only after the impression event is sent, so later click and close
                    // events measure their take from this report.
                    time = System.currentTimeMillis();
                }
            });


            //广告曝光回调
            adCallBack.onAdShow();

            Logger.i("topon_bannerAd" + ":" + "onBannerShow: " + placementId + ", " + atAdInfo.toString());
        }

        // Builds a click event similar to the impression event but without today_imp_times,
        // cache_placement_ecpm, the result fields, fill_type or the user-property updates.
        @Override
        public void onBannerClicked(String placementId, ATAdInfo atAdInfo, APExtraInfo extra) {

            ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult data) {
                    String ecpm = data.getEcpm();
                    String wf_id;
                    try {
                        wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wf_id = "";
                    }
                    //埋点
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("adpos_id", placementId);
                        properties.put("fill_adpos", placementId);
                        properties.put("adpos_name", adpos_name);
                        properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                        properties.put("source_id", atAdInfo.getNetworkFirmId());
                        properties.put("new_placement_id",atAdInfo.getNetworkPlacementId());
                        properties.put("mediation", "topon");
                        properties.put("mediation_id", placementId);
                        properties.put("stg_id", wf_id);
                        properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                        // Elapsed time since the last reset of time. For example, if the
                        // impression report finished at 5000 ms and the click report returns at
                        // 8200 ms, take is 3200.
                        properties.put("take", System.currentTimeMillis() - time);
                        properties.put("unit_request_num", "1");
                        properties.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_actual", ecpm);
                        properties.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_platform", ecpm);
                        if (atAdInfo.getTopOnAdFormat().equals("Native")) {
                            properties.put("ad_type", "2");
                            properties.put("ad_pos_type", "2");
                            properties.put("ad_pos_type_name", "原生信息流广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                            properties.put("ad_type", "1");
                            properties.put("ad_pos_type", "1");
                            properties.put("ad_pos_type_name", "激励视频");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Banner")) {
                            properties.put("ad_type", "4");
                            properties.put("ad_pos_type", "4");
                            properties.put("ad_pos_type_name", "横幅广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Interstitial")) {
                            properties.put("ad_type", "3");
                            properties.put("ad_pos_type", "3");
                            properties.put("ad_pos_type_name", "插全屏广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Splash")) {
                            properties.put("ad_type", "0");
                            properties.put("ad_pos_type", "0");
                            properties.put("ad_pos_type_name", "开屏广告");
                        }
                        properties.put("priority", atAdInfo.getAdsourceIndex());
                        properties.put("weight", atAdInfo.getEcpmLevel());
                        for (Map<String, String> item : AdInfo.placementIdInfo) {
                            if (item.get("placementId").equals(placementId)) {
                                properties.put("req_session_id", item.get("req_session_id"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    com.example.HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_click", properties);
                }
            });

            // Called immediately after the report is started, independently of whether the click
            // event is ever sent.
            adCallBack.onAdClicked();

            Logger.i("topon_bannerAd" + ":" + "onBannerClicked: " + placementId + ", " + atAdInfo.toString());
        }

        // Reports the close, notifies the caller, then releases the banner, so the same banner
        // cannot be shown again after a close.
        @Override
        public void onBannerClose(String placementId, ATAdInfo atAdInfo, APExtraInfo extra) {

            // The close event is built asynchronously and only uses values already captured from
            // atAdInfo, so it does not depend on mApBannerAd, which is destroyed below before this
            // report returns.
            ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult data) {
                    String ecpm = data.getEcpm();
                    String wf_id;
                    try {
                        wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        wf_id = "";
                    }
                    //埋点
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("adpos_id", placementId);
                        properties.put("fill_adpos", placementId);
                        properties.put("adpos_name", adpos_name);
                        properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                        properties.put("source_id", atAdInfo.getNetworkFirmId());
                        properties.put("new_placement_id",atAdInfo.getNetworkPlacementId());
                        properties.put("mediation", "topon");
                        properties.put("mediation_id", placementId);
                        properties.put("stg_id", wf_id);
                        properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                        properties.put("take", System.currentTimeMillis() - time);
                        properties.put("unit_request_num", "1");
                        properties.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_actual", ecpm);
                        properties.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        properties.put("ad_ecpm_platform", ecpm);
                        if (atAdInfo.getTopOnAdFormat().equals("Native")) {
                            properties.put("ad_type", "2");
                            properties.put("ad_pos_type", "2");
                            properties.put("ad_pos_type_name", "原生信息流广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                            properties.put("ad_type", "1");
                            properties.put("ad_pos_type", "1");
                            properties.put("ad_pos_type_name", "激励视频");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Banner")) {
                            properties.put("ad_type", "4");
                            properties.put("ad_pos_type", "4");
                            properties.put("ad_pos_type_name", "横幅广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Interstitial")) {
                            properties.put("ad_type", "3");
                            properties.put("ad_pos_type", "3");
                            properties.put("ad_pos_type_name", "插全屏广告");
                        } else if (atAdInfo.getTopOnAdFormat().equals("Splash")) {
                            properties.put("ad_type", "0");
                            properties.put("ad_pos_type", "0");
                            properties.put("ad_pos_type_name", "开屏广告");
                        }

                        properties.put("priority", atAdInfo.getAdsourceIndex());
                        properties.put("weight", atAdInfo.getEcpmLevel());

                        for (Map<String, String> item : AdInfo.placementIdInfo) {
                            if (item.get("placementId").equals(placementId)) {
                                properties.put("req_session_id", item.get("req_session_id"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    com.example.HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_close", properties);
                }
            });
            //广告关闭回调
            adCallBack.onAdDismiss();
            Logger.i("topon_bannerAd" + ":" + "onBannerClose: " + placementId + ", " + atAdInfo.toString());

            //销毁旧广告资源&从旧广告容器上移除广告
            if (mApBannerAd != null) {
                // Setting the field to null makes a later showAd log and return until loadAd
                // succeeds again.
                mApBannerAd.destroy();
                mApBannerAd = null;
            }
            // The container keeps its visibility; only its children are removed.
            mAdContainer.removeAllViews();
        }

    };
}
