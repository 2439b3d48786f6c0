/*
 * Receives per-ad-source status callbacks from the mediation SDK for one ad request, and reports
 * three of the events. Attempts, fills and load failures each call ApiRequest.topOnReport with the
 * source id. A successful reply then sends a "Mustang_ad_source_request" track built from the
 * placement params, the SDK's ATAdInfo and the returned ecpm. The constructor must run first,
 * because it fixes the session timestamp, starts the "take" clock and registers the placement in
 * the shared AdInfo.placementIdInfo. Normal-pool fills also raise the static
 * RiskControlAppInfo.ad_scene_id_ecpm, and each reported load failure restarts the "take" clock
 * for the reports that follow.
 */
package com.example.topon.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APAdSourceStatusListener;
import com.example.HGRiskControlSystemCenter;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bean.TopOnResult;
import com.example.log.Logger;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestSuccessCallbackHelper;
import com.example.topon.utils.AdEcpmAdapter;
import com.example.topon.utils.AdInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one ad request. Every callback first switches on type, so a type other than
 * TYPE_HIGH_PRICE or TYPE_NORMAL matches no case and the callback does nothing at all: no log, no
 * report, no track.
 */
public class AdSourceStatusListener implements APAdSourceStatusListener {
    /**
     * The two pool values differ only in the log label they produce. The one extra step, the
     * scene-ecpm update, happens only for TYPE_NORMAL fills.
     */
    public static final int TYPE_HIGH_PRICE = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Read by every callback's switch and never reassigned after the constructor sets it.
     */
    int type;
    /**
     * Used only as the time half of req_session_id, in the registered map and in every track.
     */
    long adUnitRequestStart_time;
    /**
     * Keys read in this class are mPlacementId, adpos_name and today_imp_times. The callbacks use
     * the same map object the caller passed in, so later changes the caller makes to it show up in
     * later tracks.
     */
    Map<String, String> placementIdParams; //请求广告位id需要上报其他参数
    /**
     * Start point for the "take" duration in each track. Set at the end of construction and moved
     * forward only after a load-failure report succeeds.
     */
    long now_time;

    public AdSourceStatusListener(int type, Map<String, String> placementIdParams) {
        this.type = type;
        // Never changed after construction, so every track from this listener carries the same
        // req_session_id as the one registered below.
        adUnitRequestStart_time = System.currentTimeMillis();
        // With null params, nothing is registered in AdInfo.placementIdInfo and the field keeps
        // its default null.
        if (placementIdParams != null) {
            this.placementIdParams = placementIdParams;
            Map<String,String> map = new HashMap<>();
            // The SDK placement id is stored under "placementId" here, while the tracks send the
            // same mPlacementId value as adpos_id and mediation_id.
            map.put("placementId", placementIdParams.get("mPlacementId"));
            // This session id uses adUnitRequestStart_time, as the tracks do.
            map.put("req_session_id", RiskControlAppInfo.user_id + adUnitRequestStart_time);
            // Counts this request as one more impression for today: "3" becomes "4". A value that
            // is not an integer makes Integer.parseInt throw NumberFormatException out of the
            // constructor, before the map is added.
            if (placementIdParams.get("today_imp_times") != null) {
                map.put("today_imp_times", String.valueOf(Integer.parseInt(placementIdParams.get("today_imp_times")) + 1));
            } else {
                // A missing count is treated as zero, so this request is recorded as the first.
                map.put("today_imp_times", "1");
            }
            // Adds one entry for each listener built with non-null params; nothing in this class
            // ever removes one.
            AdInfo.placementIdInfo.add(map);
        }
        // Taken after registration, so it may lag adUnitRequestStart_time by a few milliseconds.
        // Tracks measure "take" from this value, not from the session timestamp.
        now_time = System.currentTimeMillis();
    }

    /**
     * The three bidding callbacks only log, tagged with the pool. They send no report, no track,
     * and do not touch any shared state.
     */
    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
        // atAdInfo.toString() is called directly, so a null atAdInfo would throw here.
        switch (type) {
            case TYPE_HIGH_PRICE:
                Logger.i("topon_preload:高价池 onAdSourceBiddingAttempt: " + atAdInfo.toString());
                break;
            case TYPE_NORMAL:
                Logger.i("topon_preload:正常 onAdSourceBiddingAttempt: " + atAdInfo.toString());
                break;
        }
    }

    /**
     * Log only; a bidding fill is not reported. Only onAdSourceLoadFilled reports a fill.
     */
    @Override
    public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
        switch (type) {
            case TYPE_HIGH_PRICE:
                Logger.i("topon_preload:高价池 onAdSourceBiddingFilled: " + atAdInfo.toString());
                break;
            case TYPE_NORMAL:
                Logger.i("topon_preload:正常 onAdSourceBiddingFilled: " + atAdInfo.toString());
                break;
        }
    }

    /**
     * adError is not used here; only onAdSourceLoadFail puts error details into a track.
     */
    @Override
    public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
        switch (type) {
            case TYPE_HIGH_PRICE:
                Logger.i("topon_preload:高价池 onAdSourceBiddingFail: " + atAdInfo.toString());
                break;
            case TYPE_NORMAL:
                Logger.i("topon_preload:正常 onAdSourceBiddingFail: " + atAdInfo.toString());
                break;
        }
    }

    /**
     * Reports the start of a load from one ad source. The tracked event marks an attempt:
     * result_code and result_info stay empty and load_code is false.
     */
    @Override
    public void onAdSourceAttempt(ATAdInfo atAdInfo) {

        switch (type) {
            case TYPE_HIGH_PRICE:
                // The track is built only inside onSuccess, the one callback overridden here. The
                // log line below runs right away, whether or not the report call ever succeeds.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        // This ecpm comes from the server reply and fills the "actual" and
                        // "platform" fields. The "number" and "estimate" fields come from the SDK
                        // value in atAdInfo.
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            // Reads wf_id by parsing the SDK object's string form as JSON. If that
                            // text is not JSON or has no "wf_id" key, org.json throws
                            // JSONException and stg_id is sent as an empty string.
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        // One try covers every put. An exception stops the remaining puts, but the
                        // partly filled properties are still tracked below.
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            // The SDK's own placement id goes into v_adpos_id, while adpos_id and
                            // mediation_id both carry the caller's mPlacementId.
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            // Milliseconds from now_time to the moment the report succeeds, not to
                            // when the SDK event fired. For example, built at t=1000 with the
                            // reply arriving at t=1800 gives take=800.
                            properties.put("take", System.currentTimeMillis() - now_time);
                            // AdEcpmAdapter.getAdEcpm is applied to the same SDK ecpm for both
                            // this field and ad_ecpm_estimate, so the two always match.
                            properties.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                            properties.put("ad_ecpm_actual", ecpm);
                            properties.put("ad_ecpm_estimate", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                            properties.put("ad_ecpm_platform", ecpm);
                            // Maps the SDK format string to a numeric type code: Native 2,
                            // RewardedVideo 1, Interstitial 3, Banner 4, Splash 0. Any other
                            // format leaves all three ad type keys out of the track. A null format
                            // throws NullPointerException, which the catch below absorbs, skipping
                            // every later key.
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
                            // priority is the source's index as reported by the SDK, and weight is
                            // its ecpm level, both passed through unchanged.
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            // Built from the same two values as the id registered in the
                            // constructor, so a track can be matched to its AdInfo.placementIdInfo
                            // entry.
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            properties.put("result_code", "");
                            properties.put("result_info", "");
                            // Attempt tracks send load_code=false. Fill and fail tracks send true,
                            // so result_code is what tells those two apart.
                            properties.put("load_code",false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs even when the properties try failed part way, so a track may arrive
                        // with some keys missing.
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                Logger.i("topon_preload:高价池 onAdSourceAttempt: " + atAdInfo.toString());
                break;
            // Same report and properties as the high-price case. Only the log tag differs, so both
            // branches need the same edit when a field changes.
            case TYPE_NORMAL:
                // A separate report call and callback per event. Responses may come back in any
                // order, so tracks are not guaranteed to follow SDK event order.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            properties.put("take", System.currentTimeMillis() - now_time);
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
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            properties.put("result_code", "");
                            properties.put("result_info", "");
                            properties.put("load_code",false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                // Logged when the report is requested, not when it completes.
                Logger.i("topon_preload:正常 onAdSourceAttempt: " + atAdInfo.toString());
                break;
        }
    }

    /**
     * Reports a successful load from an ad source with result_code "200" and load_code true. For
     * the normal pool it first updates the scene's best ecpm.
     */
    @Override
    public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
        switch (type) {
            case TYPE_HIGH_PRICE:
                // Like the attempt report except for result_code and load_code. now_time is not
                // reset here, so later "take" values still count from the earlier start point.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            properties.put("take", System.currentTimeMillis() - now_time);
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
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            // Fill tracks send result_code as the string "200". Failure tracks
                            // send adError.getCode() instead.
                            properties.put("result_code", "200");
                            properties.put("result_info", "");
                            properties.put("load_code",true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                // Unlike the normal pool, a high-price fill does not change
                // RiskControlAppInfo.ad_scene_id_ecpm.
                Logger.i("topon_preload:高价池 onAdSourceLoadFilled: " + atAdInfo.toString());
                break;
            case TYPE_NORMAL:
                // Keep the highest ecpm seen for the current scene's placement
                try {
                    // Compares with equals on the stored id, so a null or missing mPlacementId
                    // throws NullPointerException, caught below. The ecpm is updated only when
                    // this listener's placement equals the current ad_scene_id.
                    if (placementIdParams.get("mPlacementId").equals(RiskControlAppInfo.ad_scene_id)) {
                        // Zero counts as "nothing stored yet", so the first fill is taken as is,
                        // whatever its value.
                        if (RiskControlAppInfo.ad_scene_id_ecpm == 0) {
                            RiskControlAppInfo.ad_scene_id_ecpm = atAdInfo.getEcpm();
                        } else {
                            // Boxing both values lets compareTo decide. For example, stored 1.5
                            // and filled 2.0 gives a positive result, so the stored value becomes
                            // 2.0; a fill of 1.2 leaves 1.5 in place.
                            Double storedEcpm = new Double(RiskControlAppInfo.ad_scene_id_ecpm);
                            Double filledEcpm = new Double(atAdInfo.getEcpm());
                            // Only a strictly higher value replaces the stored one, so an equal
                            // ecpm leaves it unchanged.
                            if (filledEcpm.compareTo(storedEcpm) > 0) {
                                RiskControlAppInfo.ad_scene_id_ecpm = atAdInfo.getEcpm();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The report is requested after the ecpm update, so the static value is already
                // raised before this event's track goes out.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            // Still measured from the constructor time or from the most recent
                            // load-failure report. Fills never move now_time.
                            properties.put("take", System.currentTimeMillis() - now_time);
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
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            // Same fill markers as the high-price branch: "200" and load_code
                            // true.
                            properties.put("result_code", "200");
                            properties.put("result_info", "");
                            properties.put("load_code",true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                // Logged after both the scene-ecpm update and the report request have been
                // started.
                Logger.i("topon_preload:正常 onAdSourceLoadFilled: " + atAdInfo.toString());
                break;
        }
    }

    /**
     * Reports a failed load with the SDK's error code and full error text. After building the
     * track it restarts the "take" clock.
     */
    @Override
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
        switch (type) {
            case TYPE_HIGH_PRICE:
                // adError is captured by the callback and read only when the report succeeds, not
                // when the failure arrives.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            // Read before now_time is reset below, so this failure's take covers
                            // the time since the previous start point.
                            properties.put("take", System.currentTimeMillis() - now_time);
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
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            // Unlike the other reports, result_code here is adError.getCode()
                            // rather than a fixed string, and result_info carries
                            // adError.getFullErrorInfo().
                            properties.put("result_code", adError.getCode());
                            properties.put("result_info", adError.getFullErrorInfo());
                            // Failure tracks also send load_code=true, so only the result fields
                            // tell a failure track from a fill track.
                            properties.put("load_code",true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Resetting after the properties are built keeps this track's take intact.
                        // Any report that succeeds later measures take from this moment instead.
                        // For example, a reset at t=1800 and a later fill reply at t=2300 gives
                        // take=500.
                        now_time = System.currentTimeMillis();
                        // Sent after the clock reset, which does not change the take already
                        // stored in properties.
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                Logger.i("topon_preload:高价池 onAdSourceLoadFail: " + atAdInfo.toString());
                break;
            // Mirrors the high-price failure branch, including the now_time reset; normal-pool
            // failures do not touch ad_scene_id_ecpm.
            case TYPE_NORMAL:
                // Reply handling may run on a thread other than the SDK callbacks, and now_time is
                // an unsynchronized plain field shared with them.
                ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                    @Override
                    protected void onSuccess(TopOnResult result) {
                        String ecpm = result.getEcpm();
                        String wf_id = "";
                        try {
                            wf_id = new JSONObject(atAdInfo.toString()).getString("wf_id");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            wf_id = "";
                        }
                        JSONObject properties = new JSONObject();
                        try {
                            properties.put("adpos_id", placementIdParams.get("mPlacementId"));
                            properties.put("adpos_name", placementIdParams.get("adpos_name"));
                            properties.put("v_adpos_id", atAdInfo.getTopOnPlacementId());
                            properties.put("source_id", atAdInfo.getNetworkFirmId());
                            properties.put("new_placement_id", atAdInfo.getNetworkPlacementId());
                            properties.put("mediation", "topon");
                            properties.put("mediation_id", placementIdParams.get("mPlacementId"));
                            properties.put("stg_id", wf_id);
                            properties.put("crowd_pack_id", atAdInfo.getSegmentId());
                            properties.put("take", System.currentTimeMillis() - now_time);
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
                            properties.put("priority",atAdInfo.getAdsourceIndex());
                            properties.put("weight",atAdInfo.getEcpmLevel());
                            properties.put("req_session_id",RiskControlAppInfo.user_id + adUnitRequestStart_time);
                            // The error details are read from the captured adError each time this
                            // callback runs.
                            properties.put("result_code", adError.getCode());
                            properties.put("result_info", adError.getFullErrorInfo());
                            properties.put("load_code",true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Moves the shared start point for later tracks from this listener,
                        // whichever pool they belong to.
                        now_time = System.currentTimeMillis();
                        HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_source_request", properties);
                    }
                });
                // The last log line for this request's failure path, tagged with the normal pool.
                Logger.i("topon_preload:正常 onAdSourceLoadFail: " + atAdInfo.toString());
                break;
        }
    }

}
