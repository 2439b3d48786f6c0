/*
 * Loads and shows one native ad placement through the AnyThink publish SDK, reporting load,
 * impression, click and close events as tracking events. Both loading and showing first ask
 * HGRiskControlSystemCenter.adsControl whether ads may play, and they stop with a failure callback
 * if not. loadAd must succeed before showAd can find a cached ad. showAd binds that ad into a
 * caller-supplied container and attaches apEventListener, whose callbacks fire later. The three
 * name fields set by the constructor and the shared `time` mark feed every tracking payload, and
 * results reach the caller through AdCallBack.
 */
package com.example.topon.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.publish.core.api.APAdLoadListener;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;
import com.anythink.publish.core.api.APSDK;
import com.anythink.publish.nativead.api.APNativeAd;
import com.anythink.publish.nativead.api.APNativeEventListener;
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
import com.example.server.SdkToServer;
import com.example.server.callback.AdShowTimesCallBack;
import com.example.topon.ToponManager;
import com.example.topon.listener.AdSourceStatusListener;
import com.example.topon.utils.AdEcpmAdapter;
import com.example.topon.utils.AdInfo;
import com.example.utils.MResource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves one placement id and keeps at most one bound ad at a time; each new showAd destroys the
 * previously bound ad before taking the next one from the SDK cache.
 */
public class NativeAdManager {

    /**
     * Used as the SDK placement id for loading, the ad scenario, fetching the cached ad and
     * listener registration, and as adpos_id in the request payload.
     */
    String mPlacementId;
    Activity activity;
    /**
     * Set by showAd to the container it binds into, and read again by onAdClose to detach that
     * container from its parent.
     */
    ATNativeAdView mATNativeAdView;
    /**
     * Inflated only for self-rendered ads; for express ads it keeps whatever value it already had,
     * and it is passed to bindAd in both cases.
     */
    View mSelfRenderView;
    /**
     * The ad currently bound to the container; showAd destroys the previous one before replacing
     * it.
     */
    APNativeAd mApNativeAd;
    FrameLayout mAdContainer;
    /**
     * Created fresh on every showAd and filled by the self-render binding before bindAd uses it.
     */
    ATNativePrepareInfo mNativePrepareInfo;
    /**
     * Receives every outcome: load success or failure, show failure, impression, click and
     * dismiss.
     */
    AdCallBack adCallBack;
    /**
     * These three names come from the constructor JSON and are copied into the tracking payloads;
     * each stays null if its key was not read.
     */
    private String ad_scenes_name;
    private String adpos_name;
    private String ad_type_name;

    /**
     * Parses the string as JSON and reads the three names in order. A string that is not JSON, or
     * a missing key (org.json getString throws), is printed and swallowed. For example, when
     * adpos_name is missing, ad_scenes_name is kept and adpos_name and ad_type_name stay null. The
     * manager is still built either way.
     */
    public NativeAdManager(String mPlacementId, String jsonObjectInfo, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = mPlacementId;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            JSONObject jsonObject = new JSONObject(jsonObjectInfo);
            ad_scenes_name = jsonObject.getString("ad_scenes_name");
            adpos_name = jsonObject.getString("adpos_name");
            ad_type_name = jsonObject.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the string constructor but takes an already parsed object; a null object throws a
     * NullPointerException that the catch also swallows, leaving all three names null.
     */
    public NativeAdManager(String mPlacementId, JSONObject jsonObject, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = mPlacementId;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            ad_scenes_name = jsonObject.getString("ad_scenes_name");
            adpos_name = jsonObject.getString("adpos_name");
            ad_type_name = jsonObject.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timestamp of the last load request, load success or impression report. Each "take" value is
     * the gap since this mark, for example a mark at 1000 and a report at 1350 gives a take of 350.
     */
    long time;

    /**
     * The width and height are passed to the SDK as local extras in whatever unit the caller uses.
     * The flow is: init check, asynchronous adsControl check, request tracking, status listener,
     * local extras, timer start, then loadNative. The result arrives later in apAdLoadListener,
     * not as a return value.
     */
    public void loadAd(int width, int height) {
        // Without an initialised SDK nothing is requested; the caller gets a toast and a load
        // failure.
        if (!ToponManager.getToponIsInit()) {
            Toast.makeText(activity, "topon未初始化，无法拉取广告", Toast.LENGTH_SHORT).show();
            adCallBack.onAdLoadFail();
            return;
        }
        // adsControl answers asynchronously; when it returns isPlayAds false or fails,
        // onAdLoadFail is called and no load request is made.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isPlayAds) {
                if (isPlayAds) {
                    // The request event is sent with load_code false before loading. The same
                    // event name is sent again with load_code true from both load callbacks.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("adpos_id", mPlacementId);
                        jsonObject.put("adpos_name", adpos_name);
                        jsonObject.put("ad_scenes_name", ad_scenes_name);
                        jsonObject.put("load_code", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", jsonObject);
                    // The map keys are read by AdSourceStatusListener, which is registered per
                    // placement before loadNative so it is in place when the load starts.
                    Map<String, String> extraMap = new HashMap<>();
                    extraMap.put("mPlacementId", mPlacementId); // 广告位id
                    // 广告位名称
                    extraMap.put("adpos_name", adpos_name);
                    // extraMap.get returns the mPlacementId stored just above.
                    APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(extraMap.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, extraMap));
                    // One map is applied both to all native ads and to this placement. The
                    // caller's width and height go in unchanged, and the other two entries are
                    // fixed values.
                    Map<String, Object> localMap = new HashMap<>();
                    localMap.put("key_width", width); // 广告宽度
                    localMap.put("key_height", height); // 广告高度
                    localMap.put("tt_image_height", 0); // 穿山甲图片高度
                    localMap.put("gdtad_height", -2); // 广点通广告高度
                    APSDK.setLocalExtraForNative(localMap); // 设置原生广告的本地参数
                    APSDK.setLocalExtraForPlacementId(mPlacementId, localMap); // 设置单个广告位的本地参数
                    // Start of the load timer read by onAdLoadSuccess.
                    time = System.currentTimeMillis();
                    // apAdLoadListener is an instance field initialised during construction, so it
                    // is already set when this runs.
                    APAdManager.getInstance().loadNative(activity, mPlacementId, apAdLoadListener);
                } else {
                    adCallBack.onAdLoadFail();
                }
            }

            @Override
            public void onFailure(String message) {

                adCallBack.onAdLoadFail();
            }
        });

    }

    /**
     * Callback interface for listening to ad loading events.
     */
    private APAdLoadListener apAdLoadListener = new APAdLoadListener() {
        // take is measured from the timer started in loadAd. For example, a load started at 5000
        // ms that succeeds at 5800 ms gives take 800. fill_count is the number of ads currently
        // cached for the placement, sent as a string. After tracking, the timer is reset, so the
        // next impression's take counts from load success.
        @Override
        public void onAdLoadSuccess(String placementId, APExtraInfo apExtraInfo) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("adpos_id", placementId);
                jsonObject.put("adpos_name", adpos_name);
                jsonObject.put("ad_scenes_name", ad_scenes_name);
                jsonObject.put("take", (System.currentTimeMillis() - time));
                // 当前缓存的广告数量
                int adCacheNum = APAdManager.getInstance().checkAdCachesForNative(placementId).getCachesForPlacement().size();
                jsonObject.put("fill_count", String.valueOf(adCacheNum));
                jsonObject.put("unit_request_num", "1");
                jsonObject.put("preload_type", "1");
                // Every entry whose placementId matches overwrites req_session_id, so the last
                // match wins. If nothing matches, the field is left out.
                for (Map<String, String> map : AdInfo.placementIdInfo) {
                    if (map.get("placementId").equals(placementId)) {
                        jsonObject.put("req_session_id", map.get("req_session_id"));
                    }
                }
                jsonObject.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent whatever the payload holds, even when building it stopped early.
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", jsonObject);
            time = System.currentTimeMillis();
            adCallBack.onAdLoadSuccess();
            Logger.i("topon_nativeAd:onAdLoadSuccess");
        }

        // The failure payload holds only adpos_id, fill_count "0" and load_code, with no names and
        // no take. time is not reset here, so it still marks the load start.
        @Override
        public void onAdLoadFail(String placementId, AdError adError) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("adpos_id", placementId);
                jsonObject.put("fill_count", "0");
                jsonObject.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", jsonObject);
            adCallBack.onAdLoadFail();
            Logger.i("topon_nativeAd:onAdLoadFail: " + adError.getFullErrorInfo());
        }
    };

    /**
     * Depends on an earlier successful loadAd: the ad is taken from the SDK cache for this
     * placement. With no cached ad, the method logs and returns without calling any AdCallBack
     * method. Otherwise it replaces the current ad, sizes and pads the container, binds the ad and
     * makes the container visible.
     */
    public void showAd(ATNativeAdView adContainer) {
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isPlayAds) {
                if (isPlayAds) {
                    // 展示前进入广告场景
                    APAdManager.getInstance().entryAdScenarioForNative(mPlacementId);
                    APNativeAd nativeAd = APAdManager.getInstance().getNativeAd(mPlacementId);
                    if (nativeAd == null) {
                        Logger.i("topon_nativeAd:this placement no cache!");
                        return;
                    }
                    // 销毁之前展示的广告
                    if (mApNativeAd != null) {
                        mApNativeAd.destroy();
                    }
                    mApNativeAd = nativeAd;
                    // 设置广告事件回调
                    mApNativeAd.setAdEventListener(apEventListener);
                    mATNativeAdView = adContainer;
                    ViewGroup.LayoutParams layoutParams = mATNativeAdView.getLayoutParams();
                    // A height of 0 (for example, a container not yet laid out) gets a fixed 260
                    // dp height through its layout params; a container that already has a height
                    // keeps it.
                    if (mATNativeAdView.getHeight() == 0) {
                        layoutParams.height = SelfRenderViewUtil.dip2px(activity, 260);
                        mATNativeAdView.setLayoutParams(layoutParams);
                    }
                    // 设置广告容器的内边距
                    int infoFlowPadding = SelfRenderViewUtil.dip2px(activity, 10);
                    mATNativeAdView.setPadding(infoFlowPadding, 0, infoFlowPadding, SelfRenderViewUtil.dip2px(activity, 10));
                    // The previous ad's views are cleared so the new ad does not stack on top of
                    // them.
                    mATNativeAdView.removeAllViews();
                    // Reset to null first so that a failure in the constructor below leaves no
                    // stale prepare info from the last show.
                    mNativePrepareInfo = null;
                    try {
                        mNativePrepareInfo = new ATNativePrepareExInfo();
                        // Express ads render their own view, so a layout is inflated and filled
                        // with the ad material only for self-rendered ads. The layout is looked up
                        // by name through MResource.
                        if (!mApNativeAd.isNativeExpress()) {
                            mSelfRenderView = activity.getLayoutInflater().inflate(MResource.getIdByName(activity, "layout", "native_ad_view"), null);
                            // 将广告素材绑定到自渲染视图
                            SelfRenderViewUtil.bindSelfRenderView(activity, mApNativeAd.getAdMaterial(), mSelfRenderView, mNativePrepareInfo);
                        }
                        // Binding runs for both kinds of ad; any exception here or in the
                        // inflation above reports a show failure and leaves the container's
                        // visibility unchanged.
                        mApNativeAd.bindAd(mATNativeAdView, mSelfRenderView, mNativePrepareInfo);
                    } catch (Exception e) {
                        Logger.i("topon_nativeAd:" + e.toString());
                        adCallBack.onAdShowFail();
                        return;
                    }
                    // The container is made visible only after binding succeeded.
                    mATNativeAdView.setVisibility(View.VISIBLE);
                } else {
                    adCallBack.onAdShowFail();
                }
            }

            @Override
            public void onFailure(String message) {
                adCallBack.onAdShowFail();
            }
        });
    }

    /**
     * Callback interface for listening to ad events related to the native ad.
     */
    private APNativeEventListener apEventListener = new APNativeEventListener() {//原生的监听
        // Stores the eCPM and placement in RiskControlAppInfo, then starts a chain. First, the
        // play event goes to SdkToServer. Its show-count callback adds to a cumulative counter and
        // calls topOnReport. When that succeeds, user timestamps and attributes are updated and
        // the impression event is tracked. onAdShow and the log run at once, without waiting, so
        // the impression event is sent only if both server steps succeed.
        @Override
        public void onAdImpressed(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            RiskControlAppInfo.ad_ecpm_estimate = String.valueOf(adInfo.getEcpm());
            RiskControlAppInfo.placement_id = placementId;
            SdkToServer.reportToServer(activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_FeedAd, new AdShowTimesCallBack() {
                @Override
                public void onAdShowTimes(int times) {
                    // Each impression adds 1 to the user's cumulative information_total.
                    JSONObject adtotal = new JSONObject();
                    try {
                        adtotal.put("information_total", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(adtotal);
                    // The report is keyed by the ad source id, and its result supplies the eCPM
                    // used for the actual and platform profit fields.
                    ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                        @Override
                        protected void onSuccess(TopOnResult data) {
                            String ecpm = data.getEcpm();
                            String wfId = "";
                            // The waterfall id is read from adInfo's string form parsed as JSON;
                            // if parsing fails or wf_id is missing, stg_id is sent as an empty
                            // string.
                            try {
                                JSONObject obj = new JSONObject(adInfo.toString());
                                wfId = obj.getString("wf_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Both timestamps use the current time: first_ad goes through
                            // SSUserSetOne and last_ad through SSUserUpdate.
                            JSONObject userSetOne = new JSONObject();
                            try {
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
                            // Asynchronous and independent of the impression event built below, so
                            // the order of the two reports is not fixed. On success it sends the
                            // ad_total and total_points values held in RiskControlAppInfo.
                            HGRiskControlSystemCenter.getInstance().getUserAttribute(new GetUserAttributeCallBack() {
                                @Override
                                public void onGetUserAttributeSuccess() {
                                    JSONObject adTotal = new JSONObject();
                                    try {
                                        adTotal.put("ad_total", RiskControlAppInfo.ad_total);
                                        adTotal.put("total_points", RiskControlAppInfo.total_points);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(adTotal);
                                }
                            });
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("adpos_id", placementId);
                                jsonObject.put("fill_adpos", placementId);
                                jsonObject.put("adpos_name", adpos_name);
                                jsonObject.put("ad_type_name", ad_type_name);
                                // topon广告位id
                                jsonObject.put("v_adpos_id", adInfo.getTopOnPlacementId());
                                // 当日展示次数
                                for (Map<String, String> map : AdInfo.placementIdInfo) {
                                    if (map.get("placementId").equals(placementId)) {
                                        jsonObject.put("today_imp_times", map.get("today_imp_times"));
                                        jsonObject.put("req_session_id", map.get("req_session_id"));
                                    }
                                }
                                // 总展示次数
                                jsonObject.put("total_imp_times", "");
                                //  原始源id
                                jsonObject.put("source_id", adInfo.getNetworkFirmId());
                                // 原始源广告位id
                                jsonObject.put("new_placement_id", adInfo.getNetworkPlacementId());
                                jsonObject.put("mediation", "topon");
                                jsonObject.put("mediation_id", placementId);
                                // 关联waterfall id
                                jsonObject.put("stg_id", wfId);
                                // 缓存源的广告源ecpm
                                jsonObject.put("cache_placement_ecpm", adInfo.getEcpm());
                                // 分群包id
                                jsonObject.put("crowd_pack_id", adInfo.getSegmentId());
                                // 距上次记录时间的用时
                                jsonObject.put("take", (System.currentTimeMillis() - time));
                                // 单次调用成功的数量
                                jsonObject.put("unit_request_num", "1");
                                // 广告利润（ecpm计算）
                                jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                                // 广告利润（实际利润）
                                jsonObject.put("ad_ecpm_actual", ecpm);
                                // 广告利润（预估利润）
                                jsonObject.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                                // 广告最终平台利润
                                jsonObject.put("ad_ecpm_platform", ecpm);
                                // 广告类型
                                if (adInfo.getTopOnAdFormat().equals("Native")) {
                                    jsonObject.put("ad_type", "2");
                                    jsonObject.put("ad_pos_type", "2");
                                    jsonObject.put("ad_pos_type_name", "原生信息流广告");
                                } else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                                    jsonObject.put("ad_type", "1");
                                    jsonObject.put("ad_pos_type", "1");
                                    jsonObject.put("ad_pos_type_name", "激励视频");
                                } else if (adInfo.getTopOnAdFormat().equals("Banner")) {
                                    jsonObject.put("ad_type", "4");
                                    jsonObject.put("ad_pos_type", "4");
                                    jsonObject.put("ad_pos_type_name", "横幅广告");
                                } else if (adInfo.getTopOnAdFormat().equals("Interstitial")) {
                                    jsonObject.put("ad_type", "3");
                                    jsonObject.put("ad_pos_type", "3");
                                    jsonObject.put("ad_pos_type_name", "插全屏广告");
                                } else if (adInfo.getTopOnAdFormat().equals("Splash")) {
                                    jsonObject.put("ad_type", "0");
                                    jsonObject.put("ad_pos_type", "0");
                                    jsonObject.put("ad_pos_type_name", "开屏广告");
                                }
                                // 广告源在waterfall里的层级
                                jsonObject.put("priority", adInfo.getAdsourceIndex());
                                // 该广告源位于waterfall中第几组
                                jsonObject.put("weight", adInfo.getEcpmLevel());
                                jsonObject.put("result_code", "200");
                                jsonObject.put("result_info", "");
                                // 填充来源：1 高价池，2 正常物理广告位，0 未知
                                if (apExtraInfo.getFilledSource() == 1) {
                                    jsonObject.put("fill_type", "高价池");
                                } else if (apExtraInfo.getFilledSource() == 2) {
                                    jsonObject.put("fill_type", "正常物理广告位");
                                } else if (apExtraInfo.getFilledSource() == 0) {
                                    jsonObject.put("fill_type", "未知");
                                }
                                // times is the show count handed back by SdkToServer for this play
                                // event.
                                jsonObject.put("many_times", times);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_impression", jsonObject);
                            // Resetting here makes the next click or close take count from this
                            // impression report.
                            time = System.currentTimeMillis();
                        }
                    });
                }
            });
            adCallBack.onAdShow();
            Logger.i("topon_nativeAd:onAdImpressed: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onAdClicked(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult data) {
                    String ecpm = data.getEcpm();
                    String wfId = "";
                    try {
                        JSONObject obj = new JSONObject(adInfo.toString());
                        wfId = obj.getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("adpos_id", placementId);
                        jsonObject.put("fill_adpos", placementId);
                        jsonObject.put("adpos_name", adpos_name);
                        jsonObject.put("v_adpos_id", adInfo.getTopOnPlacementId());
                        // 原始源id
                        jsonObject.put("source_id", adInfo.getNetworkFirmId());
                        // 原始源广告位id
                        jsonObject.put("new_placement_id", adInfo.getNetworkPlacementId());
                        jsonObject.put("mediation", "topon");
                        jsonObject.put("mediation_id", placementId);
                        // 关联waterfall id
                        jsonObject.put("stg_id", wfId);
                        // 分群包id
                        jsonObject.put("crowd_pack_id", adInfo.getSegmentId());
                        // 距上次记录时间的用时
                        jsonObject.put("take", (System.currentTimeMillis() - time));
                        // 单次调用成功的数量
                        jsonObject.put("unit_request_num", "1");
                        // 广告利润（ecpm计算）
                        jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        // 广告利润（实际利润）
                        jsonObject.put("ad_ecpm_actual", ecpm);
                        // 广告利润（预估利润）
                        jsonObject.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        // 广告最终平台利润
                        jsonObject.put("ad_ecpm_platform", ecpm);
                        // 广告类型
                        if (adInfo.getTopOnAdFormat().equals("Native")) {
                            jsonObject.put("ad_type", "2");
                            jsonObject.put("ad_pos_type", "2");
                            jsonObject.put("ad_pos_type_name", "原生信息流广告");
                        } else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                            jsonObject.put("ad_type", "1");
                            jsonObject.put("ad_pos_type", "1");
                            jsonObject.put("ad_pos_type_name", "激励视频");
                        } else if (adInfo.getTopOnAdFormat().equals("Banner")) {
                            jsonObject.put("ad_type", "4");
                            jsonObject.put("ad_pos_type", "4");
                            jsonObject.put("ad_pos_type_name", "横幅广告");
                        } else if (adInfo.getTopOnAdFormat().equals("Interstitial")) {
                            jsonObject.put("ad_type", "3");
                            jsonObject.put("ad_pos_type", "3");
                            jsonObject.put("ad_pos_type_name", "插全屏广告");
                        } else if (adInfo.getTopOnAdFormat().equals("Splash")) {
                            jsonObject.put("ad_type", "0");
                            jsonObject.put("ad_pos_type", "0");
                            jsonObject.put("ad_pos_type_name", "开屏广告");
                        }
                        // 广告源在waterfall里的层级
                        jsonObject.put("priority", adInfo.getAdsourceIndex());
                        // 该广告源位于waterfall中第几组
                        jsonObject.put("weight", adInfo.getEcpmLevel());
                        // As in the other events, the last entry matching the placement supplies
                        // req_session_id.
                        for (Map<String, String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId)) {
                                jsonObject.put("req_session_id", map.get("req_session_id"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_click", jsonObject);
                }
            });
            adCallBack.onAdClicked();
            Logger.i("topon_nativeAd:onAdClicked: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onAdVideoStart(String placementId) {
            // The three video callbacks only log and send nothing to the caller.
            Logger.i("topon_nativeAd:onAdVideoStart: " + placementId);
        }

        @Override
        public void onAdVideoEnd(String placementId) {
            Logger.i("topon_nativeAd:onAdVideoEnd: " + placementId);
        }

        @Override
        public void onAdVideoProgress(String placementId, int progress) {
            Logger.i("topon_nativeAd:onAdVideoProgress: " + placementId + ", progress: " + progress);
        }

        @Override
        public void onAdClose(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult data) {
                    String ecpm = data.getEcpm();
                    String wfId = "";
                    try {
                        JSONObject obj = new JSONObject(adInfo.toString());
                        wfId = obj.getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("adpos_id", placementId);
                        jsonObject.put("fill_adpos", placementId);
                        jsonObject.put("adpos_name", adpos_name);
                        jsonObject.put("v_adpos_id", adInfo.getTopOnPlacementId());
                        // 原始源id
                        jsonObject.put("source_id", adInfo.getNetworkFirmId());
                        // 原始源广告位id
                        jsonObject.put("new_placement_id", adInfo.getNetworkPlacementId());
                        jsonObject.put("mediation", "topon");
                        jsonObject.put("mediation_id", placementId);
                        // 关联waterfall id
                        jsonObject.put("stg_id", wfId);
                        // 分群包id
                        jsonObject.put("crowd_pack_id", adInfo.getSegmentId());
                        // 距上次记录时间的用时
                        jsonObject.put("take", (System.currentTimeMillis() - time));
                        // 单次调用成功的数量
                        jsonObject.put("unit_request_num", "1");
                        // 广告利润（ecpm计算）
                        jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        // 广告利润（实际利润）
                        jsonObject.put("ad_ecpm_actual", ecpm);
                        // 广告利润（预估利润）
                        jsonObject.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        // 广告最终平台利润
                        jsonObject.put("ad_ecpm_platform", ecpm);
                        // 广告类型
                        if (adInfo.getTopOnAdFormat().equals("Native")) {
                            jsonObject.put("ad_type", "2");
                            jsonObject.put("ad_pos_type", "2");
                            jsonObject.put("ad_pos_type_name", "原生信息流广告");
                        } else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")) {
                            jsonObject.put("ad_type", "1");
                            jsonObject.put("ad_pos_type", "1");
                            jsonObject.put("ad_pos_type_name", "激励视频");
                        } else if (adInfo.getTopOnAdFormat().equals("Banner")) {
                            jsonObject.put("ad_type", "4");
                            jsonObject.put("ad_pos_type", "4");
                            jsonObject.put("ad_pos_type_name", "横幅广告");
                        } else if (adInfo.getTopOnAdFormat().equals("Interstitial")) {
                            jsonObject.put("ad_type", "3");
                            jsonObject.put("ad_pos_type", "3");
                            jsonObject.put("ad_pos_type_name", "插全屏广告");
                        } else if (adInfo.getTopOnAdFormat().equals("Splash")) {
                            jsonObject.put("ad_type", "0");
                            jsonObject.put("ad_pos_type", "0");
                            jsonObject.put("ad_pos_type_name", "开屏广告");
                        }
                        // 广告源在waterfall里的层级
                        jsonObject.put("priority", adInfo.getAdsourceIndex());
                        // 该广告源位于waterfall中第几组
                        jsonObject.put("weight", adInfo.getEcpmLevel());
                        for (Map<String, String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId)) {
                                jsonObject.put("req_session_id", map.get("req_session_id"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_close", jsonObject);
                }
            });
            adCallBack.onAdDismiss();
            Logger.i("topon_nativeAd:onAdClose: " + placementId + ", " + adInfo.toString());
            // Only a container that still has a parent is removed; its parent is cast to ViewGroup
            // for the removal.
            if (mATNativeAdView.getParent() != null) {
                ((ViewGroup) mATNativeAdView.getParent()).removeView(mATNativeAdView);
            }
        }
    };

}
