/*
 * Loads and shows interstitial ads for one placement through the mediation SDK, gates both loading
 * and showing behind HGRiskControlSystemCenter.adsControl, and turns each SDK event into tracking
 * events sent to the same center. A caller builds it with a placement id, a JSON object or JSON
 * string holding three position names, an Activity and an AdCallBack, then calls loadAd and later
 * showAd. Load results reach apAdLoadListener, which emits Mustang_ad_unit_request and notifies
 * the caller. Show, click and close events reach apEventListener, and each of them first fetches
 * an actual eCPM through ApiRequest.topOnReport before emitting Mustang_ad_impression,
 * Mustang_ad_click or Mustang_ad_close. The shared field time links these steps, because each
 * event reports the milliseconds since the previous write as take.
 */
package com.example.topon.interstitialAd;

import android.app.Activity;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APAdLoadListener;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;
import com.anythink.publish.core.api.APSDK;
import com.anythink.publish.interstitial.api.APInterstitialListener;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one placement id. Its two listener fields are created with the instance and
 * are reused by every load and show call made on it.
 */
public class InterstitialAdManager {
    /**
     * Placement id passed to every SDK call and used as adpos_id in tracked events. The SDK may
     * report a different id in its callbacks, and those callbacks use the id they receive.
     */
    String mPlacementId;
    /**
     * Activity used for the toast, for loading and showing through the SDK, and for
     * SdkToServer.reportToServer.
     */
    Activity activity;
    /**
     * Receives the outcome of loading and showing. It is called from the adsControl callbacks and
     * from both SDK listeners.
     */
    AdCallBack adCallBack;
    /**
     * Position names copied into tracked events. They are filled only by a constructor, and any of
     * them can stay null when its key is missing from the input.
     */
    private String adpos_name, ad_scenes_name, ad_type_name;

    /**
     * Reads the three names from an already parsed object in a fixed order: ad_scenes_name,
     * adpos_name, ad_type_name. getString throws on the first missing key and the catch swallows
     * it, so keys after it stay null. For example, if only adpos_name is missing, ad_scenes_name
     * is set while adpos_name and ad_type_name stay null.
     */
    public InterstitialAdManager(String mPlacementId, JSONObject object, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = mPlacementId;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            ad_scenes_name = object.getString("ad_scenes_name");
            adpos_name = object.getString("adpos_name");
            ad_type_name = object.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the JSONObject constructor, except that it parses the string first. A string that
     * fails to parse throws before any field is set, so all three names stay null.
     */
    public InterstitialAdManager(String mPlacementId, String extraJson, Activity activity, AdCallBack adCallBack) {
        this.mPlacementId = mPlacementId;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            JSONObject object = new JSONObject(extraJson);
            ad_scenes_name = object.getString("ad_scenes_name");
            adpos_name = object.getString("adpos_name");
            ad_type_name = object.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载广告
     */
    public void loadAd() {
        // Without an initialized SDK, a toast is shown and the caller gets a load failure.
        if (!ToponManager.getToponIsInit()) {
            Toast.makeText(activity, "topon未初始化，无法拉取广告", Toast.LENGTH_SHORT).show();
            adCallBack.onAdLoadFail();
            return;
        }

        // A true result from adsControl lets the load proceed. A false result or onFailure gives
        // the caller onAdLoadFail without a toast and without any tracked event.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isControl) {
                if (isControl) {
                    // Records the start of a load request with load_code false. The same event
                    // name is sent again with load_code true when the SDK reports success or
                    // failure.
                    JSONObject unit_request = new JSONObject();
                    try {
                        unit_request.put("adpos_id", mPlacementId);
                        unit_request.put("adpos_name", adpos_name);
                        unit_request.put("ad_scenes_name", ad_scenes_name);
                        unit_request.put("load_code", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", unit_request);
                    // localMap labels this placement for AdSourceStatusListener, and the listener
                    // is registered under the same id as mPlacementId. Registration happens on
                    // every allowed load and is keyed by the placement id.
                    Map<String, String> localMap = new HashMap<>();
                    localMap.put("mPlacementId", mPlacementId);
                    localMap.put("adpos_name", adpos_name);
                    // 本地扩展参数，可以用于标识广告场景
                    APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(localMap.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, localMap));
                    // One empty map object is set both as the local extra for all interstitials
                    // and as the local extra for this placement id.
                    HashMap<String, Object> localExtra = new HashMap<>();
                    APSDK.setLocalExtraForInterstitial(localExtra);
                    APSDK.setLocalExtraForPlacementId(mPlacementId, localExtra);

                    // Start of the load timer read by onAdLoadSuccess.
                    time = System.currentTimeMillis();
                    // The outcome of this call arrives in apAdLoadListener and not in a return
                    // value.
                    APAdManager.getInstance().loadInterstitial(activity, mPlacementId, apAdLoadListener);
                } else {
                    adCallBack.onAdLoadFail();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                adCallBack.onAdLoadFail();
            }
        });
    }

    /**
     * Turns each load result into a load_code true Mustang_ad_unit_request event and then notifies
     * adCallBack.
     */
    private APAdLoadListener apAdLoadListener = new APAdLoadListener() {
        @Override
        public void onAdLoadSuccess(String placementId, APExtraInfo extra) {
            //unit_request
            JSONObject unit_request = new JSONObject();
            try {
                unit_request.put("adpos_id", placementId);
                unit_request.put("adpos_name", adpos_name);
                unit_request.put("ad_scenes_name", ad_scenes_name);
                // Load duration in ms. For example, if time was set to 1000 at the request and
                // success arrives at 3500, take is 2500.
                unit_request.put("take", System.currentTimeMillis() - time);
                // Number of ads the SDK holds in cache for this placement, sent as a string. With
                // two cached ads it is "2".
                unit_request.put("fill_count", String.valueOf(APAdManager.getInstance().checkAdCachesForInterstitial(placementId).getCachesForPlacement().size()));
                unit_request.put("unit_request_num", "1");
                unit_request.put("preload_type", "1");
                // Scans the shared AdInfo.placementIdInfo list for entries whose placementId
                // matches. Each match overwrites req_session_id, so the last match wins, and with
                // no match the key is left out.
                for (Map<String, String> map : AdInfo.placementIdInfo) {
                    if (map.get("placementId").equals(placementId))
                        unit_request.put("req_session_id", map.get("req_session_id"));
                }
                unit_request.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", unit_request);
            // Restarts the timer so that the next impression's take measures the time from this
            // load success to that impression.
            time = System.currentTimeMillis();
            // The caller is notified only after the tracking event has been handed to SSTrack.
            adCallBack.onAdLoadSuccess();
            Logger.i("topon_interstitialAd:" + "onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFail(String placementId, AdError adError) {
            //unit_request
            JSONObject unit_request = new JSONObject();
            try {
                unit_request.put("adpos_id", placementId);
                unit_request.put("fill_count", "0");
                unit_request.put("load_code", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", unit_request);
            adCallBack.onAdLoadFail();
            // The caller is notified before the error detail is logged.
            Logger.i("topon_interstitialAd:" + "onAdLoadFail: " + adError.getFullErrorInfo());
        }
    };
    /**
     * Shared time stamp in milliseconds. It is written at the load request, after a load success
     * and after an impression report, and read by the load success, impression, click and close
     * events to compute "take".
     */
    long time;

    /**
     * 检查广告是否就绪
     */
    private boolean isAdReady() {
        // Asks the SDK whether an interstitial for this placement is ready to show. The result is
        // logged and then returned.
        boolean ready = APAdManager.getInstance().isAdReadyForInterstitial(mPlacementId);
        Logger.i("topon_interstitialAd:" + "interstitial ad ready status:" + ready);
        return ready;
    }

    /**
     * 展示广告
     */
    public void showAd() {
        // Uses the same adsControl gate as loadAd. A false result or onFailure ends in
        // onAdShowFail.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isControl) {
                if (isControl) {
                    // The ad scenario is entered before the readiness check, so it is recorded
                    // even when no ad is ready.
                    APAdManager.getInstance().entryAdScenarioForInterstitial(mPlacementId);
                    // When no ad is ready, this branch neither shows an ad nor calls adCallBack,
                    // so the caller receives no show callback.
                    if (isAdReady()) {
                        try {
                            // Only exceptions thrown directly by showInterstitial are turned into
                            // onAdShowFail. Later show events arrive in apEventListener.
                            APAdManager.getInstance().showInterstitial(activity, mPlacementId, apEventListener);
                        } catch (Exception e) {
                            adCallBack.onAdShowFail();
                        }
                    }
                } else {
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
     * Receives show, click, close and video events for ads shown by showAd. Show, click and close
     * are tracked after a server eCPM lookup, while the three video events are only logged.
     */
    private APInterstitialListener apEventListener = new APInterstitialListener() {
        @Override
        public void onInterstitialAdShow(String placementId, ATAdInfo entity, APExtraInfo extra) {

            // Overwrites static fields on RiskControlAppInfo each time an ad is shown, so they
            // always hold the most recent impression.
            RiskControlAppInfo.ad_ecpm_estimate = String.valueOf(entity.getEcpm());
            RiskControlAppInfo.placement_id = placementId;
            // Reports the play to the server as an interstitial or full-screen event. The times
            // value it returns is later sent as many_times.
            SdkToServer.reportToServer(activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_InterstitialFull, new AdShowTimesCallBack() {
                @Override
                public void onAdShowTimes(int times) {
                    //插入广告加1
                    JSONObject userCumulative = new JSONObject();
                    try {
                        // Sends 1 for interstitial_total through SSUserCumulative each time the
                        // server returns a show count.
                        userCumulative.put("interstitial_total", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(userCumulative);

                    // Only onSuccess is overridden. The user-property updates, the attribute
                    // refresh and the impression event all run only after the eCPM lookup
                    // succeeds.
                    ApiRequest.topOnReport(entity.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                        @Override
                        protected void onSuccess(TopOnResult topOnResult) {
                            String ad_ecpm_actual = topOnResult.getEcpm();
                            //mediation常规数据
                            String wf_id = "";
                            try {
                                // Reads wf_id by parsing the entity's string form as JSON. If
                                // parsing fails or the key is absent, stg_id is sent as an empty
                                // string.
                                wf_id = new JSONObject(entity.toString()).getString("wf_id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                            JSONObject userSetOne = new JSONObject();
                            try {
                                // Sends the current time in ms as first_ad through SSUserSetOne,
                                // while last_ad below goes through SSUserUpdate.
                                userSetOne.put("first_ad", System.currentTimeMillis());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserSetOne(userSetOne);

                            //用户属性更新：更新最近广告时间
                            JSONObject userUpdate = new JSONObject();
                            try {
                                userUpdate.put("last_ad", System.currentTimeMillis());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserUpdate(userUpdate);

                            // On success, sends ad_total and total_points read from the static
                            // RiskControlAppInfo fields as cumulative values.
                            HGRiskControlSystemCenter.getInstance().getUserAttribute(new GetUserAttributeCallBack() {
                                @Override
                                public void onGetUserAttributeSuccess() {
                                    JSONObject userCumulative = new JSONObject();
                                    try {
                                        userCumulative.put("ad_total", RiskControlAppInfo.ad_total);
                                        userCumulative.put("total_points", RiskControlAppInfo.total_points);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(userCumulative);
                                }
                            });

                            //impression
                            JSONObject impression = new JSONObject();
                            try {
                                impression.put("adpos_id", placementId);
                                impression.put("fill_adpos", placementId);
                                impression.put("adpos_name", adpos_name);
                                impression.put("ad_type_name", ad_type_name);
                                impression.put("v_adpos_id", entity.getTopOnPlacementId());
                                // today_imp_times and req_session_id come from the last matching
                                // entry in AdInfo.placementIdInfo, and they are absent if no entry
                                // matches.
                                for (Map<String, String> map : AdInfo.placementIdInfo) {
                                    if (map.get("placementId").equals(placementId)) {
                                        impression.put("today_imp_times", map.get("today_imp_times"));
                                        impression.put("req_session_id", map.get("req_session_id"));
                                    }
                                }
                                // Sent as an empty string and never filled in here.
                                impression.put("total_imp_times", "");
                                impression.put("source_id", entity.getNetworkFirmId());
                                impression.put("new_placement_id", entity.getNetworkPlacementId());
                                impression.put("mediation", "topon");
                                impression.put("mediation_id", placementId);
                                impression.put("stg_id", wf_id);
                                impression.put("cache_placement_ecpm", entity.getEcpm());
                                impression.put("crowd_pack_id", entity.getSegmentId());
                                // Milliseconds since time was last written, which is usually the
                                // load success or the previous impression.
                                impression.put("take", System.currentTimeMillis() - time);
                                impression.put("unit_request_num", "1");
                                // ad_ecpm_number and ad_ecpm_estimate both come from
                                // AdEcpmAdapter.getAdEcpm applied to the SDK eCPM. ad_ecpm_actual
                                // and ad_ecpm_platform both carry the eCPM returned by the server.
                                impression.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                                impression.put("ad_ecpm_actual", ad_ecpm_actual);
                                impression.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                                impression.put("ad_ecpm_platform", ad_ecpm_actual);
                                // Maps the SDK format name to a numeric code: Native 2,
                                // RewardedVideo 1, Banner 4, Interstitial 3, Splash 0. Any other
                                // format leaves ad_type, ad_pos_type and ad_pos_type_name out.
                                if (entity.getTopOnAdFormat().equals("Native")) {
                                    impression.put("ad_type", "2");
                                    impression.put("ad_pos_type", "2");
                                    impression.put("ad_pos_type_name", "原生信息流广告");
                                } else if (entity.getTopOnAdFormat().equals("RewardedVideo")) {
                                    impression.put("ad_type", "1");
                                    impression.put("ad_pos_type", "1");
                                    impression.put("ad_pos_type_name", "激励视频");
                                } else if (entity.getTopOnAdFormat().equals("Banner")) {
                                    impression.put("ad_type", "4");
                                    impression.put("ad_pos_type", "4");
                                    impression.put("ad_pos_type_name", "横幅广告");
                                } else if (entity.getTopOnAdFormat().equals("Interstitial")) {
                                    impression.put("ad_type", "3");
                                    impression.put("ad_pos_type", "3");
                                    impression.put("ad_pos_type_name", "插全屏广告");
                                } else if (entity.getTopOnAdFormat().equals("Splash")) {
                                    impression.put("ad_type", "0");
                                    impression.put("ad_pos_type", "0");
                                    impression.put("ad_pos_type_name", "开屏广告");
                                }
                                impression.put("priority", entity.getAdsourceIndex());
                                impression.put("weight", entity.getEcpmLevel());
                                impression.put("result_code", "200");
                                impression.put("result_info", "");
                                // Maps filled source 1, 2 and 0 to three fill_type labels. Any
                                // other value leaves fill_type out.
                                if (extra.getFilledSource() == 1) {
                                    impression.put("fill_type", "高价池");
                                } else if (extra.getFilledSource() == 2) {
                                    impression.put("fill_type", "正常物理广告位");
                                } else if (extra.getFilledSource() == 0) {
                                    impression.put("fill_type", "未知");
                                }
                                // Show count returned by reportToServer for this play.
                                impression.put("many_times", times);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_impression", impression);
                            // Restarts the timer after the impression is tracked, so later click
                            // and close events measure their take from this point.
                            time = System.currentTimeMillis();
                        }
                    });
                }
            });

            // The caller learns of the show at once, without waiting for the server report or the
            // eCPM lookup.
            adCallBack.onAdShow();

            Logger.i("topon_interstitialAd:" + "onInterstitialAdShow: " + placementId + ", " + entity.toString());
        }

        @Override
        public void onInterstitialAdClicked(String placementId, ATAdInfo entity, APExtraInfo extra) {
            // Builds the click event from the same eCPM lookup and entity fields as the
            // impression. It has no impression counts, fill_type or many_times, and it does not
            // reset time.
            ApiRequest.topOnReport(entity.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    String ad_ecpm_actual = topOnResult.getEcpm();
                    //mediation常规数据
                    String wf_id = "";
                    try {
                        wf_id = new JSONObject(entity.toString()).getString("wf_id");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }


                    JSONObject click = new JSONObject();
                    try {
                        click.put("adpos_id", placementId);
                        click.put("fill_adpos", placementId);
                        click.put("adpos_name", adpos_name);
                        click.put("v_adpos_id", entity.getTopOnPlacementId());
                        click.put("source_id", entity.getNetworkFirmId());
                        click.put("new_placement_id", entity.getNetworkPlacementId());
                        click.put("mediation", "topon");
                        click.put("mediation_id", placementId);
                        click.put("stg_id", wf_id);
                        click.put("crowd_pack_id", entity.getSegmentId());
                        // Milliseconds since time was last written, usually the impression report.
                        // If the lookup for that impression has not finished, the baseline is
                        // still the load success.
                        click.put("take", System.currentTimeMillis() - time);
                        click.put("unit_request_num", "1");
                        click.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                        click.put("ad_ecpm_actual", ad_ecpm_actual);
                        click.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                        click.put("ad_ecpm_platform", ad_ecpm_actual);
                        if (entity.getTopOnAdFormat().equals("Native")) {
                            click.put("ad_type", "2");
                            click.put("ad_pos_type", "2");
                            click.put("ad_pos_type_name", "原生信息流广告");
                        } else if (entity.getTopOnAdFormat().equals("RewardedVideo")) {
                            click.put("ad_type", "1");
                            click.put("ad_pos_type", "1");
                            click.put("ad_pos_type_name", "激励视频");
                        } else if (entity.getTopOnAdFormat().equals("Banner")) {
                            click.put("ad_type", "4");
                            click.put("ad_pos_type", "4");
                            click.put("ad_pos_type_name", "横幅广告");
                        } else if (entity.getTopOnAdFormat().equals("Interstitial")) {
                            click.put("ad_type", "3");
                            click.put("ad_pos_type", "3");
                            click.put("ad_pos_type_name", "插全屏广告");
                        } else if (entity.getTopOnAdFormat().equals("Splash")) {
                            click.put("ad_type", "0");
                            click.put("ad_pos_type", "0");
                            click.put("ad_pos_type_name", "开屏广告");
                        }
                        click.put("priority", entity.getAdsourceIndex());
                        click.put("weight", entity.getEcpmLevel());
                        for (Map<String, String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId))
                                click.put("req_session_id", map.get("req_session_id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_click", click);
                }
            });
            // The caller is notified at once, while the click event is sent later, only when the
            // eCPM lookup succeeds.
            adCallBack.onAdClicked();

            Logger.i("topon_interstitialAd:" + "onInterstitialAdClicked: " + placementId + ", " + entity.toString());
        }

        @Override
        public void onInterstitialAdClose(String placementId, ATAdInfo entity, APExtraInfo extra) {
            // Insertable ad is closed The user returns to the application, the developer can resume the operation.
            ApiRequest.topOnReport(entity.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    String ad_ecpm_actual = topOnResult.getEcpm();
                    //mediation常规数据
                    String wf_id = "";
                    try {
                        wf_id = new JSONObject(entity.toString()).getString("wf_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Carries the same fields as the click event, including the take measured from
                    // the last write of time.
                    JSONObject close = new JSONObject();
                    try {
                        close.put("adpos_id", placementId);
                        close.put("fill_adpos", placementId);
                        close.put("adpos_name", adpos_name);
                        close.put("v_adpos_id", entity.getTopOnPlacementId());
                        close.put("source_id", entity.getNetworkFirmId());
                        close.put("new_placement_id", entity.getNetworkPlacementId());
                        close.put("mediation", "topon");
                        close.put("mediation_id", placementId);
                        close.put("stg_id", wf_id);
                        close.put("crowd_pack_id", entity.getSegmentId());
                        close.put("take", System.currentTimeMillis() - time);
                        close.put("unit_request_num", "1");
                        close.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                        close.put("ad_ecpm_actual", ad_ecpm_actual);
                        close.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(entity.getEcpm()));
                        close.put("ad_ecpm_platform", ad_ecpm_actual);
                        if (entity.getTopOnAdFormat().equals("Native")) {
                            close.put("ad_type", "2");
                            close.put("ad_pos_type", "2");
                            close.put("ad_pos_type_name", "原生信息流广告");
                        } else if (entity.getTopOnAdFormat().equals("RewardedVideo")) {
                            close.put("ad_type", "1");
                            close.put("ad_pos_type", "1");
                            close.put("ad_pos_type_name", "激励视频");
                        } else if (entity.getTopOnAdFormat().equals("Banner")) {
                            close.put("ad_type", "4");
                            close.put("ad_pos_type", "4");
                            close.put("ad_pos_type_name", "横幅广告");
                        } else if (entity.getTopOnAdFormat().equals("Interstitial")) {
                            close.put("ad_type", "3");
                            close.put("ad_pos_type", "3");
                            close.put("ad_pos_type_name", "插全屏广告");
                        } else if (entity.getTopOnAdFormat().equals("Splash")) {
                            close.put("ad_type", "0");
                            close.put("ad_pos_type", "0");
                            close.put("ad_pos_type_name", "开屏广告");
                        }
                        close.put("priority", entity.getAdsourceIndex());
                        close.put("weight", entity.getEcpmLevel());
                        for (Map<String, String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId))
                                close.put("req_session_id", map.get("req_session_id"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_close", close);
                }
            });

            // The caller is notified of the dismissal at once, without waiting for the close event
            // to be tracked.
            adCallBack.onAdDismiss();
            Logger.i("topon_interstitialAd:" + "onInterstitialAdClose: " + placementId + ", " + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(String placementId, ATAdInfo entity, APExtraInfo extra) {
            // Video start is only logged. It is neither tracked nor passed to adCallBack.
            Logger.i("topon_interstitialAd:" + "onInterstitialAdVideoStart: " + placementId + ", " + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(String placementId, ATAdInfo entity, APExtraInfo extra) {
            // Video end is only logged, like video start.
            Logger.i("topon_interstitialAd:" + "onInterstitialAdVideoEnd: " + placementId + ", " + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(String placementId, AdError error, APExtraInfo extra) {
            // A video error is only logged. adCallBack receives no show failure from this path.
            Logger.i("topon_interstitialAd:" + "onInterstitialAdVideoError: " + placementId + ", " + error.getFullErrorInfo());
        }
    };
}
