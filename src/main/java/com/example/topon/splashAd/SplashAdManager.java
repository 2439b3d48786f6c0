/*
 * Loads and shows one TopOn splash placement through the AnyThink publish API, and turns each step
 * into analytics events sent through HGRiskControlSystemCenter. Before touching the SDK, loadAd
 * and showAd both ask HGRiskControlSystemCenter.adsControl. Only a true status reaches the SDK;
 * anything else becomes a failure on adCallBack. loadAd hands apAdLoadListener to loadSplash, and
 * showAd hands apEventListener to showSplash; their show, click and dismiss events are reported
 * through ApiRequest.topOnReport and then tracked. The time field is shared by these callbacks:
 * loadAd stamps it, later events report the elapsed gap as "take", and some of them restamp it.
 */
package com.example.topon.splashAd;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;
import com.anythink.publish.core.api.APSDK;
import com.anythink.publish.splash.api.APSplashAdLoadListener;
import com.anythink.publish.splash.api.APSplashEventListener;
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
 * Each instance serves the single placement id given to its constructor. Both listeners are
 * instance fields, so the events they report read this instance's names and its shared time stamp.
 */
public class SplashAdManager {

    /**
     * Receives the outcome of the load and show steps, including the early failure when TopOn is
     * not initialized. It is dereferenced without a check on those paths, so it must be non-null
     * before loadAd or showAd runs.
     */
    AdCallBack adCallBack;
    /**
     * JSON text that loadAd puts into the local extras under default_config. The same key is
     * overwritten right after, and nothing else in this class reads this field.
     */
    String defaultConfig = "{\"unit_id\":2307937,\"ad_type\":4,\"nw_firm_id\":28,\"adapter_class\":\"com.anythink.network.ks.KSATSplashAdapter\",\"content\":\"{\\\"account_id\\\":\\\"YOUR_KS_ACCOUNT_ID\\\",\\\"position_id\\\":\\\"10339000084\\\",\\\"zoomoutad_sw\\\":\\\"1\\\",\\\"app_id\\\":\\\"YOUR_KS_APP_ID\\\",\\\"app_name\\\":\\\"DemoApp\\\"}\"}";
    /**
     * Placement id
     * 广告位ID
     */
    String mPlacementId;
    /**
     * Serves as the context for the toast, the source of screen metrics, the context for the
     * server play report, and the host passed to loadSplash and showSplash.
     */
    Activity activity;

    /**
     * These names fill the tracked payloads. Android's JSONObject.put removes the key for a null
     * value, so a name that failed to parse is simply absent from every event.
     */
    private String adpos_name;
    private String ad_scenes_name;
    private String ad_type_name;
    /**
     * Millisecond stamp from System.currentTimeMillis used to compute "take". It is set when a
     * load request is issued, reset after load success and after the impression report, and read
     * by the load success, impression, click and close events. For example, a request at 10000 and
     * a success at 10800 give a take of 800.
     */
    long time;

    /**
     * Parses the three names from JSON text. Malformed text or a missing key is caught and printed
     * rather than failing construction, and it leaves the names not yet parsed null.
     */
    public SplashAdManager(String placementId, String adJsonString, Activity activity, AdCallBack callBack){
        this.mPlacementId = placementId;
        this.activity = activity;
        this.adCallBack = callBack;
        try {
            JSONObject jsonObject = new JSONObject(adJsonString);
            // Keys are read in this order. If ad_scenes_name is missing, getString throws before
            // the other two are read, so all three stay null.
            this.ad_scenes_name = jsonObject.getString("ad_scenes_name");
            this.adpos_name = jsonObject.getString("adpos_name");
            this.ad_type_name = jsonObject.getString("ad_type_name");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the String constructor but takes an already parsed object. A null adJsonObject
     * throws inside the try and is caught, leaving all three names null.
     */
    public SplashAdManager(String placementId, JSONObject adJsonObject, Activity activity, AdCallBack callBack){
        this.mPlacementId = placementId;
        this.activity = activity;
        this.adCallBack = callBack;
        try {
            this.ad_scenes_name = adJsonObject.getString("ad_scenes_name");
            this.adpos_name = adJsonObject.getString("adpos_name");
            this.ad_type_name = adJsonObject.getString("ad_type_name");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Load-phase listener passed to loadSplash. Success and failure are tracked as
     * Mustang_ad_unit_request with load_code true, which tells them apart from the request-side
     * event loadAd sends with load_code false. Every outcome is then forwarded to adCallBack.
     */
    private APSplashAdLoadListener apAdLoadListener = new APSplashAdLoadListener() {

        @Override
        public void onAdLoadTimeout(String placementId) {//广告加载超时
            // A timeout sends no tracking event, only the callback and a log line.
            adCallBack.onAdLoadTimeout();
            Logger.i("topon_splashAd:onAdTimeout---------");
        }

        @Override
        public void onAdLoadSuccess(String placementId, boolean isTimeout, APExtraInfo apExtraInfo) {//广告加载完成
            // In the success payload, take is the time since loadAd stamped time. fill_count is
            // the number of cached ads for this placement as text; for example, two cached offers
            // give "2".
            JSONObject data = new JSONObject();
            try {
                data.put("adpos_id", placementId);
                data.put("adpos_name", adpos_name);
                data.put("ad_scenes_name", ad_scenes_name);
                data.put("take", (System.currentTimeMillis() - time));
                data.put("fill_count",String.valueOf(APAdManager.getInstance().checkAdCachesForSplash(placementId).getCachesForPlacement().size()));
                data.put("unit_request_num", "1");
                data.put("preload_type", "1");
                // Copies req_session_id from the shared AdInfo.placementIdInfo list. When several
                // entries match this placement, the last one wins because put overwrites. A throw
                // anywhere in this block skips the remaining puts, but the event is still tracked
                // with the fields added so far.
                for(Map<String,String> map : AdInfo.placementIdInfo){
                    if(map.get("placementId").equals(placementId)) {
                        data.put("req_session_id",map.get("req_session_id"));
                    }
                }
                data.put("load_code",true);
            }catch (Exception e){
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", data);
            // Restamps time so the impression event's take is measured from this load success, not
            // from the request.
            time = System.currentTimeMillis();
            adCallBack.onAdLoadSuccess();
            Logger.i("topon_splashAd:onAdLoadSuccess---------isTimeout:" + isTimeout);
        }

        @Override
        public void onAdLoadFail(String placementId, AdError adError) {//广告加载失败
            // The failure payload carries only the placement id, a fill_count of "0" and load_code
            // true. Names, take and session id are not included.
            JSONObject data = new JSONObject();
            try {
                data.put("adpos_id", placementId);
                data.put("fill_count","0");
                data.put("load_code",true);
            }catch (Exception e){
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", data);
            adCallBack.onAdLoadFail();
            // Logs the SDK's full error text; the error itself is not added to the tracked
            // payload.
            Logger.i("topon_splashAd:onAdLoadFail---------:" + adError.getFullErrorInfo());
        }
    };
    /**
     * Show-phase listener given to showSplash. Each event calls adCallBack right after issuing its
     * network report, not inside the report's callback. Its tracked events are sent only from
     * topOnReport's success path, so a failed lookup tracks nothing.
     */
    private APSplashEventListener apEventListener = new APSplashEventListener() {

        @Override
        public void onAdShow(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            // These static fields keep the SDK ecpm, as text, and the placement id of the latest
            // shown ad for other code to read.
            RiskControlAppInfo.ad_ecpm_estimate = String.valueOf(adInfo.getEcpm());
            RiskControlAppInfo.placement_id = placementId;

            // Server play report. Its callback supplies times, which ends up as many_times in the
            // impression payload. The whole impression chain runs inside this callback, so nothing
            // is tracked for the impression unless it fires.
            SdkToServer.reportToServer(activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_Splash, new AdShowTimesCallBack() {
                @Override
                public void onAdShowTimes(int times) {
                    JSONObject totalObj = new JSONObject();
                    try {
                        // Sends openscreen_total with a value of 1 through SSUserCumulative for
                        // each reported show.
                        totalObj.put("openscreen_total", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(totalObj);

                    // Queries the server by ad source id. The ecpm it returns fills the actual and
                    // platform ecpm fields below.
                    ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                        @Override
                        protected void onSuccess(TopOnResult topOnResult) {
                            String ecpm = topOnResult.getEcpm();
                            String wf_id = "";
                            try {
                                // wf_id is read by parsing adInfo.toString() as JSON. If that text
                                // does not parse or has no wf_id key, stg_id is sent as an empty
                                // string.
                                JSONObject jsonObject = new JSONObject(adInfo.toString());
                                wf_id =  jsonObject.getString("wf_id");
                            } catch (JSONException e) {
                                wf_id = "";
                                e.printStackTrace();
                            }
                            JSONObject userSetOne = new JSONObject();
                            try {
                                // first_ad and last_ad both receive the current time, through
                                // SSUserSetOne and SSUserUpdate respectively.
                                userSetOne.put("first_ad", System.currentTimeMillis());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserSetOne(userSetOne);

                            JSONObject userUpdate = new JSONObject();
                            try {
                                userUpdate.put("last_ad", System.currentTimeMillis());
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserUpdate(userUpdate);
                            // Fetches user attributes and, once they arrive, sends the ad_total
                            // and total_points held in RiskControlAppInfo as cumulative values.
                            // This runs independently of the impression event tracked below.
                            HGRiskControlSystemCenter.getInstance().getUserAttribute(new GetUserAttributeCallBack() {
                                @Override
                                public void onGetUserAttributeSuccess() {
                                    JSONObject ad_totalObj = new JSONObject();
                                    try {
                                        ad_totalObj.put("ad_total", RiskControlAppInfo.ad_total);
                                        ad_totalObj.put("total_points", RiskControlAppInfo.total_points);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(ad_totalObj);
                                }
                            });
                            // Impression payload. Its take is measured from the load-success
                            // restamp, or from the previous impression if one was reported since
                            // then on this instance.
                            JSONObject data = new JSONObject();
                            try {
                                data.put("adpos_id",placementId);
                                data.put("fill_adpos",placementId);
                                data.put("adpos_name", adpos_name);
                                data.put("ad_type_name", ad_type_name);
                                data.put("v_adpos_id", adInfo.getTopOnPlacementId());
                                // Same session lookup as on load success, also copying
                                // today_imp_times from the matching entry; the last match wins.
                                for(Map<String,String> map : AdInfo.placementIdInfo){
                                    if(map.get("placementId").equals(placementId)){
                                        data.put("today_imp_times",map.get("today_imp_times"));
                                        data.put("req_session_id",map.get("req_session_id"));
                                    }
                                }
                                data.put("total_imp_times","");
                                // Source, network placement, segment and waterfall ids all come
                                // from the SDK's ATAdInfo for the ad that was shown.
                                data.put("source_id", adInfo.getNetworkFirmId());
                                data.put("new_placement_id",adInfo.getNetworkPlacementId());
                                data.put("mediation","topon");
                                data.put("mediation_id",placementId);
                                data.put("stg_id",wf_id);
                                // cache_placement_ecpm is the raw SDK ecpm, unlike ad_ecpm_number
                                // and ad_ecpm_estimate, which pass through AdEcpmAdapter.
                                data.put("cache_placement_ecpm",adInfo.getEcpm());
                                data.put("crowd_pack_id",adInfo.getSegmentId());
                                data.put("take",(System.currentTimeMillis() - time));
                                data.put("unit_request_num","1");
                                // Both number and estimate come from the SDK ecpm through
                                // AdEcpmAdapter, while actual and platform both use the ecpm
                                // returned by the server.
                                data.put("ad_ecpm_number",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                                data.put("ad_ecpm_actual",ecpm);
                                data.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                                data.put("ad_ecpm_platform",ecpm);
                                // Maps the SDK format name to a numeric ad type and its label:
                                // Native 2, RewardedVideo 1, Banner 4, Interstitial 3, Splash 0.
                                // Any other format leaves all three keys out of the payload.
                                if(adInfo.getTopOnAdFormat().equals("Native")){
                                    data.put("ad_type","2");
                                    data.put("ad_pos_type","2");
                                    data.put("ad_pos_type_name","原生信息流广告");
                                }else if(adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                                    data.put("ad_type","1");
                                    data.put("ad_pos_type","1");
                                    data.put("ad_pos_type_name","激励视频");
                                }else if(adInfo.getTopOnAdFormat().equals("Banner")){
                                    data.put("ad_type","4");
                                    data.put("ad_pos_type","4");
                                    data.put("ad_pos_type_name","横幅广告");
                                }else if(adInfo.getTopOnAdFormat().equals("Interstitial")){
                                    data.put("ad_type","3");
                                    data.put("ad_pos_type","3");
                                    data.put("ad_pos_type_name","插全屏广告");
                                }else if(adInfo.getTopOnAdFormat().equals("Splash")){
                                    data.put("ad_type","0");
                                    data.put("ad_pos_type","0");
                                    data.put("ad_pos_type_name","开屏广告");
                                }
                                // Priority comes from the ad source index and weight from the ecpm
                                // level, both as reported by the SDK.
                                data.put("priority",adInfo.getAdsourceIndex());
                                data.put("weight",adInfo.getEcpmLevel());
                                data.put("result_code","200");
                                data.put("result_info","");
                                // Labels where the fill came from. Filled sources 1, 2 and 0 each
                                // get a label; any other value leaves fill_type out.
                                if(apExtraInfo.getFilledSource() == 1){
                                    data.put("fill_type", "高价池");
                                }else if(apExtraInfo.getFilledSource() == 2){
                                    data.put("fill_type", "正常物理广告位");
                                }else if(apExtraInfo.getFilledSource() == 0){
                                    data.put("fill_type","未知");
                                }
                                // The value handed back by the server play report callback.
                                data.put("many_times",times);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_impression", data);
                            // Restamps time so later click and close events measure take from this
                            // impression. Events tracked before this point still measure from the
                            // load success.
                            time = System.currentTimeMillis();
                        }
                    });
                }
            });
            // Forwarded immediately, without waiting for the play report and impression chain
            // above.
            adCallBack.onAdShow();
            Logger.i("topon_splashAd:onAdShow: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onAdClick(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            // Clicks repeat the impression's identity and ecpm fields but omit the scene and type
            // names, impression counts, fill type and many_times. They are tracked only once the
            // server ecpm lookup succeeds.
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    String ecpm = topOnResult.getEcpm();
                    String wf_id="";
                    try {
                        JSONObject jsonObject = new JSONObject(adInfo.toString());
                        wf_id =  jsonObject.getString("wf_id");
                    } catch (JSONException e) {
                        wf_id = "";
                        e.printStackTrace();
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put("adpos_id", placementId);
                        data.put("fill_adpos",placementId);
                        data.put("adpos_name", adpos_name);
                        data.put("v_adpos_id", adInfo.getTopOnPlacementId());
                        data.put("source_id", adInfo.getNetworkFirmId());
                        data.put("new_placement_id", adInfo.getNetworkPlacementId());
                        data.put("mediation", "topon");
                        data.put("mediation_id", placementId);
                        data.put("stg_id",wf_id);
                        data.put("crowd_pack_id",adInfo.getSegmentId());
                        // The gap since the last restamp of time, which is the impression report
                        // if that has completed.
                        data.put("take", (System.currentTimeMillis() - time));
                        data.put("unit_request_num", "1");
                        data.put("ad_ecpm_number",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        data.put("ad_ecpm_actual",ecpm);
                        data.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        data.put("ad_ecpm_platform",ecpm);
                        if(adInfo.getTopOnAdFormat().equals("Native")){
                            data.put("ad_type","2");
                            data.put("ad_pos_type","2");
                            data.put("ad_pos_type_name","原生信息流广告");
                        }else if(adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                            data.put("ad_type","1");
                            data.put("ad_pos_type","1");
                            data.put("ad_pos_type_name","激励视频");
                        }else if(adInfo.getTopOnAdFormat().equals("Banner")){
                            data.put("ad_type","4");
                            data.put("ad_pos_type","4");
                            data.put("ad_pos_type_name","横幅广告");
                        }else if(adInfo.getTopOnAdFormat().equals("Interstitial")){
                            data.put("ad_type","3");
                            data.put("ad_pos_type","3");
                            data.put("ad_pos_type_name","插全屏广告");
                        }else if(adInfo.getTopOnAdFormat().equals("Splash")){
                            data.put("ad_type","0");
                            data.put("ad_pos_type","0");
                            data.put("ad_pos_type_name","开屏广告");
                        }
                        data.put("priority",adInfo.getAdsourceIndex());
                        data.put("weight",adInfo.getEcpmLevel());
                        // The session lookup runs last, so a throw inside it leaves every earlier
                        // field of the click payload in place.
                        for(Map<String,String> map : AdInfo.placementIdInfo){
                            if(map.get("placementId").equals(placementId)) {
                                data.put("req_session_id",map.get("req_session_id"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_click", data);
                }
            });
            adCallBack.onAdClicked();
            Logger.i("topon_splashAd:onAdClick: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onAdDismiss(String placementId, ATAdInfo adInfo, APExtraInfo apExtraInfo) {
            // Dismiss builds the same payload as a click and tracks it as Mustang_ad_close.
            // adCallBack.onAdDismiss is called without waiting for this report.
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    String ecpm = topOnResult.getEcpm();
                    String wf_id="";
                    try {
                        JSONObject jsonObject = new JSONObject(adInfo.toString());
                        wf_id =  jsonObject.getString("wf_id");
                    } catch (JSONException e) {
                        wf_id = "";
                        e.printStackTrace();
                    }
                    JSONObject data = new JSONObject();
                    try {
                        data.put("adpos_id", placementId);
                        data.put("fill_adpos",placementId);
                        data.put("adpos_name", adpos_name);
                        data.put("v_adpos_id", adInfo.getTopOnPlacementId());
                        data.put("source_id", adInfo.getNetworkFirmId());
                        data.put("new_placement_id", adInfo.getNetworkPlacementId());
                        data.put("mediation", "topon");
                        data.put("mediation_id", placementId);
                        data.put("stg_id",wf_id);
                        data.put("crowd_pack_id",adInfo.getSegmentId());
                        data.put("take", (System.currentTimeMillis() - time));
                        data.put("unit_request_num", "1");
                        data.put("ad_ecpm_number",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        data.put("ad_ecpm_actual",ecpm);
                        data.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        data.put("ad_ecpm_platform",ecpm);
                        if(adInfo.getTopOnAdFormat().equals("Native")){
                            data.put("ad_type","2");
                            data.put("ad_pos_type","2");
                            data.put("ad_pos_type_name","原生信息流广告");
                        }else if(adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                            data.put("ad_type","1");
                            data.put("ad_pos_type","1");
                            data.put("ad_pos_type_name","激励视频");
                        }else if(adInfo.getTopOnAdFormat().equals("Banner")){
                            data.put("ad_type","4");
                            data.put("ad_pos_type","4");
                            data.put("ad_pos_type_name","横幅广告");
                        }else if(adInfo.getTopOnAdFormat().equals("Interstitial")){
                            data.put("ad_type","3");
                            data.put("ad_pos_type","3");
                            data.put("ad_pos_type_name","插全屏广告");
                        }else if(adInfo.getTopOnAdFormat().equals("Splash")){
                            data.put("ad_type","0");
                            data.put("ad_pos_type","0");
                            data.put("ad_pos_type_name","开屏广告");
                        }
                        data.put("priority",adInfo.getAdsourceIndex());
                        data.put("weight",adInfo.getEcpmLevel());
                        for(Map<String,String> map : AdInfo.placementIdInfo){
                            if(map.get("placementId").equals(placementId)) {
                                data.put("req_session_id",map.get("req_session_id"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_close", data);
                }
            });
            adCallBack.onAdDismiss();
            Logger.i("topon_splashAd:onAdDismiss: " + placementId + ", " + adInfo.toString());
        }
    };

    /**
     * Load the splash ad
     * 加载广告
     */
    public void loadAd(String fallbackConfig) {
        // Without TopOn initialized the load is dropped after a toast and adCallBack hears a
        // load failure.
        if(!ToponManager.getToponIsInit()){
            Toast.makeText(activity, "topon未初始化，无法拉取广告", Toast.LENGTH_SHORT).show();
            adCallBack.onAdLoadFail();
            return;
        }
        // Gates the load on adsControl. Only a true status proceeds; a false status or onFailure
        // both become onAdLoadFail.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean status) {
                if(status) {
                    // Request-side event sent before the SDK call, with load_code false. The time
                    // stamp set right after it is what load success measures take against.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("adpos_id", mPlacementId);
                        data.put("adpos_name", adpos_name);
                        data.put("ad_scenes_name", ad_scenes_name);
                        data.put("load_code", false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request", data);
                    time = System.currentTimeMillis();
                    Map<String, String> localMap = new HashMap<String, String>(); // Parameters handed to the ad source status listener
                    localMap.put("mPlacementId", mPlacementId);
                    localMap.put("adpos_name", adpos_name);
                    // The status listener receives placement and position name under fixed keys.
                    APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(localMap.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, localMap));

                    // The extras carry the screen width and height in pixels from the activity's
                    // display metrics, a fetch_timeout of 5000, and the default config.
                    Map<String, Object> localExtra = new HashMap<>();
                    int splashScreenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    int splashScreenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                    localExtra.put("key_width", splashScreenWidth);
                    localExtra.put("key_height", splashScreenHeight);
                    localExtra.put("fetch_timeout", 5000);
                    localExtra.put("default_config",defaultConfig);
                    // The second put replaces the first under the same key, so the SDK only ever
                    // receives fallbackConfig as default_config and defaultConfig is never sent
                    // from here.
                    localExtra.put("default_config",fallbackConfig);
                    // The same map is set both for splash ads in general and for this placement
                    // id, and both calls come before loadSplash.
                    APSDK.setLocalExtraForSplash(localExtra);
                    APSDK.setLocalExtraForPlacementId(mPlacementId, localExtra);
                    // Load results arrive on apAdLoadListener and are forwarded to adCallBack from
                    // there.
                    APAdManager.getInstance().loadSplash(activity, mPlacementId, apAdLoadListener);
                }else{
                    adCallBack.onAdLoadFail();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                adCallBack.onAdLoadFail();
            }
        });
    }

    /**
     * Current ad readiness
     * 判断当前广告是否可展示
     */
    private boolean isAdReady(String placementId) {
        // Asks the SDK whether a splash ad is ready for the placement and logs the answer before
        // returning it.
        boolean ready = APAdManager.getInstance().isAdReadyForSplash(placementId);
        Logger.i("topon_splashAd:splash ad ready status:" + ready);
        return ready;
    }

    /**
     * Show splash ad
     * 展示广告
     */
    public void showAd(ViewGroup container) {
        // Gated the same way as loadAd; a false status or onFailure becomes onAdShowFail.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean status) {
                if(status){
                    //进入广告场景
                    APAdManager.getInstance().entryAdScenarioForSplash(mPlacementId);
                    // When no ad is ready, neither showSplash nor any adCallBack method is called.
                    if (isAdReady(mPlacementId)) {
                        //Show splash ad in the given container
                        APAdManager.getInstance().showSplash(activity, mPlacementId, container, apEventListener);
                    }
                }else{
                    adCallBack.onAdShowFail();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                adCallBack.onAdShowFail();
            }
        });
    }

}
