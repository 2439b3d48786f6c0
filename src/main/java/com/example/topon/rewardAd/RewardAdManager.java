/*
 * Wraps one reward-video placement of the TopOn publish SDK and reports each step to the
 * AdCallBack given at construction. loadAd and showAd both ask
 * HGRiskControlSystemCenter.adsControl first; a refusal shows RewardReduceDialog and reports a
 * failure instead of calling the SDK. A permitted load sets listeners and user extras, then
 * apAdLoadListener tracks a Mustang_ad_unit_request event with the outcome. A permitted show plays
 * only when the SDK reports an ad ready for the placement, and apEventListener then informs the
 * caller and, through ApiRequest.topOnReport, tracks impression, close, click and reward events.
 * The time field carries the step-to-step "take" across all these callbacks.
 */
package com.example.topon.rewardAd;

import android.app.Activity;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APAdLoadListener;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;
import com.anythink.publish.core.api.APSDK;
import com.anythink.publish.rewardvideo.api.APRewardVideoListener;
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
import com.example.widget.RewardReduceDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdManager {
    /**
     * Names copied from the constructor's JSON parameter and echoed into the tracked events; they
     * stay null when the JSON lacks them.
     */
    private String ad_type_name;
    private String adpos_name;
    private String ad_scenes_name;
    /**
     * Used for the toast, the risk dialog, loading, showing and the server play report, so it must
     * be an Activity that is still alive when these run.
     */
    Activity activity;
    /**
     * Receives every load, show, click, dismiss and reward outcome; the class keeps no other
     * record of state for the caller.
     */
    AdCallBack  adCallBack;
    /**
     * Placement id used for loading, readiness checks, showing and the AdSourceStatusListener
     * registration.
     */
    String mPlacementId;
    /**
     * Timestamp in milliseconds that every "take" field is measured from. It is set at the load
     * request, so the load report's "take" is the fetch time. It is reset after the load report and
     * after the impression report, so each later "take" is the time since the previous step.
     */
    long time;
    /**
     * Reads the three names from an already parsed object. getString throws when a key is absent,
     * and the catch ends the block there. For example, an object without "ad_scenes_name" leaves
     * all three names null, while one lacking only "ad_type_name" keeps the first two.
     */
    public RewardAdManager(String ad_id, JSONObject mParam, Activity activity, AdCallBack adCallBack) {
        mPlacementId = ad_id;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            ad_scenes_name = mParam.getString("ad_scenes_name");
            adpos_name = mParam.getString("adpos_name");
            ad_type_name = mParam.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the other constructor but parses the string first. Text that is not a JSON object
     * throws in the JSONObject constructor, so all three names remain null while the id, activity
     * and callback are still set.
     */
    public RewardAdManager(String ad_id, String mParam, Activity activity, AdCallBack adCallBack) {
        mPlacementId = ad_id;
        this.activity = activity;
        this.adCallBack = adCallBack;
        try {
            JSONObject jsonObject=new JSONObject(mParam);
            ad_scenes_name = jsonObject.getString("ad_scenes_name");
            adpos_name = jsonObject.getString("adpos_name");
            ad_type_name = jsonObject.getString("ad_type_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd(){
        // Checked before the risk-control call, so an uninitialised SDK never reaches adsControl.
        if (!ToponManager.getToponIsInit()) {
            // An uninitialised SDK is a load failure for the caller.
            Toast.makeText(activity, "topon未初始化，无法拉取广告", Toast.LENGTH_SHORT).show();
            adCallBack.onAdLoadFail();
            return;
        }
        // Risk control decides asynchronously whether this user may load an ad. Only the allowed
        // branch calls the SDK; a refusal or a failed check ends as onAdLoadFail.
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isAllow) {
                if (isAllow) {
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("adpos_id",mPlacementId);
                        jsonObject.put("adpos_name",adpos_name);
                        jsonObject.put("ad_scenes_name",ad_scenes_name);
                        // The request event is sent with load_code false before any load happens;
                        // the load listener later sends the same event name with load_code true.
                        jsonObject.put("load_code",false);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request",jsonObject);
                    // The map handed to AdSourceStatusListener carries the placement id and
                    // adpos_name. It is registered before loadRewardVideo, so it is in place for
                    // the sources of this load.
                    Map<String, String> localMap = new HashMap<>();
                    localMap.put("mPlacementId", mPlacementId);
                    localMap.put("adpos_name", adpos_name);
                    APAdManager.getInstance().setAdSourceStatusListenerForPlacementId(localMap.get("mPlacementId"), new AdSourceStatusListener(AdSourceStatusListener.TYPE_NORMAL, localMap));
                    Map<String, Object> localParamMap = new HashMap<>();
                    // These user values are sent both as the global reward-video extra and as the
                    // per-placement extra. Both calls must come before loadRewardVideo so the
                    // request carries them.
                    localParamMap.put("user_id", RiskControlAppInfo.user_id);
                    localParamMap.put("user_custom_data", "test_userdata_001");
                    APSDK.setLocalExtraForRewardVideo(localParamMap);
                    APSDK.setLocalExtraForPlacementId(mPlacementId, localParamMap);
                    // Start of the load timer read by onAdLoadSuccess.
                    time = System.currentTimeMillis();
                    // apAdLoadListener is a field, so every load on this instance shares one
                    // listener, and the listener reads the name fields and time of this instance.
                    APAdManager.getInstance().loadRewardVideo(activity, mPlacementId, apAdLoadListener);
                } else {
                    // A refused load shows the reduce dialog and then reports failure, so the
                    // caller sees a load failure even though the SDK was never asked.
                    RewardReduceDialog.show(activity);
                    adCallBack.onAdLoadFail();
                }

            }

            @Override
            public void onFailure(String error) {
                // A failed risk check is treated like a refusal but without the dialog.
                adCallBack.onAdLoadFail();
            }
        });
    }

    /**
     * Asks the SDK whether a cached reward video exists for this placement and logs the answer
     * before returning it.
     */
    private boolean isAdReady(){
        boolean isReady = APAdManager.getInstance().isAdReadyForRewardVideo(mPlacementId);
        Logger.i("topon_rewardAd:video ad ready status:"+isReady);
        return isReady;
    }

    /**
     * Shows the ad once the risk-control check allows it. When no ad is ready, the caller hears
     * onAdShowFail.
     */
    public void showAd() {
        HGRiskControlSystemCenter.getInstance().adsControl(new AdsControlCallback() {
            @Override
            public void onSuccess(boolean isAllow) {
                if (isAllow) {
                    // Entering the ad scenario happens whenever risk control allows the show,
                    // including when no ad turns out to be ready.
                    APAdManager.getInstance().entryAdScenarioForRewardVideo(mPlacementId);
                    if (isAdReady()) {
                        // An exception thrown while starting playback is turned into onAdShowFail;
                        // failures after playback begins come back through
                        // onRewardedVideoAdPlayFailed instead.
                        try {
                            APAdManager.getInstance().showRewardVideo(activity, mPlacementId, apEventListener);
                        }catch (Exception e){
                            adCallBack.onAdShowFail();
                        }
                    } else {
                        // No cached ad means no SDK show call and an immediate show failure.
                        adCallBack.onAdShowFail();
                    }
                } else {
                    // A refused show mirrors a refused load: dialog first, then the failure
                    // callback.
                    RewardReduceDialog.show(activity);
                    adCallBack.onAdShowFail();
                }
            }

            @Override
            public void onFailure(String error) {
                adCallBack.onAdShowFail();
            }
        });
    }

    /**
     * Turns the SDK load result into a tracked event and the matching AdCallBack call; both
     * branches track under the same event name.
     */
    private APAdLoadListener apAdLoadListener = new APAdLoadListener() {
        @Override
        public void onAdLoadSuccess(String placementId, APExtraInfo extraInfo) {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("adpos_id",placementId);
                jsonObject.put("adpos_name",adpos_name);
                jsonObject.put("ad_scenes_name",ad_scenes_name);
                // "take" is the time since the load request set the field, the fetch time.
                jsonObject.put("take",System.currentTimeMillis()-time);//广告拉取耗时(单位：毫秒）
                // fill_count is the number of cached ads for the placement, written as a string;
                // for example three cached ads give "3".
                jsonObject.put("fill_count",String.valueOf(APAdManager.getInstance().checkAdCachesForRewardVideo(placementId).getCachesForPlacement().size()));
                // unit_request_num and preload_type are fixed strings for every load.
                jsonObject.put("unit_request_num","1");
                jsonObject.put("preload_type","1");
                // Scans the shared placement list for this placement; when several entries match,
                // each later one overwrites req_session_id, so the last match wins.
                for (Map<String,String> map : AdInfo.placementIdInfo) {
                    if (map.get("placementId").equals(placementId)){
                        jsonObject.put("req_session_id",map.get("req_session_id"));
                    }
                }//会话id
                jsonObject.put("load_code",true);//广告加载结果
            }catch (Exception e){
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request",jsonObject);
            // Reset after tracking so the next "take", at impression time, measures from load
            // success rather than from the request.
            time=System.currentTimeMillis();
            // The caller learns of success only after the event has been handed to tracking.
            adCallBack.onAdLoadSuccess();
            Logger.i("topon_rewardAd:onAdLoadSuccess");
        }

        @Override
        public void onAdLoadFail(String placementId, AdError adError) {
            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("adpos_id",placementId);
                jsonObject.put("fill_count","0");
                jsonObject.put("load_code",true);
            }catch (Exception e){
                e.printStackTrace();
            }
            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_unit_request",jsonObject);
            adCallBack.onAdLoadFail();
            // The caller is told before the SDK error is logged.
            Logger.i("topon_rewardAd:onAdLoadFail: "+adError.getFullErrorInfo());
        }
    };
    private APRewardVideoListener apEventListener = new APRewardVideoListener() {
        @Override
        public void onRewardedVideoAdPlayStart(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo) {
            // The estimated eCPM and placement id are stored in shared static fields before any
            // reporting starts.
            RiskControlAppInfo.ad_ecpm_estimate=String.valueOf(adInfo.getEcpm());
            RiskControlAppInfo.placement_id=placementId;
            //广告数据上报****************************************************************************
            SdkToServer.reportToServer(activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_Reward, new AdShowTimesCallBack() {
                @Override
                public void onAdShowTimes(int times) {
                    JSONObject userCumulative=new JSONObject();
                    try {
                        // Each play start adds a cumulative count of 1 to rewardedvideo_total.
                        userCumulative.put("rewardedvideo_total",1);//广告播放次数
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(userCumulative);

                    //调用Topon二次请求方法
                    ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                        @Override
                        protected void onSuccess(TopOnResult topOnResult) {
                            //topOnReport返回的ecpm
                            String ecpm=topOnResult.getEcpm();
                            String wf_id="";
                            try{
                                // wf_id is read by parsing the ATAdInfo string as JSON; when the
                                // string does not parse or lacks the key, the catch leaves it as
                                // "".
                                JSONObject js=new JSONObject(adInfo.toString());
                                wf_id=js.getString("wf_id");
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                            JSONObject userSetOne=new JSONObject();
                            try {
                                // first_ad and last_ad both receive the current time, the first
                                // through SSUserSetOne and the second through SSUserUpdate.
                                userSetOne.put("first_ad",System.currentTimeMillis());//第一次广告行为
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserSetOne(userSetOne);
                            JSONObject userUpdate=new JSONObject();
                            try {
                                userUpdate.put("last_ad",System.currentTimeMillis());//最近一次广告行为
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSUserUpdate(userUpdate);

                            // ad_total and total_points are read from RiskControlAppInfo only
                            // after the user-attribute request reports success; the impression
                            // event below is tracked without waiting for this callback.
                            HGRiskControlSystemCenter.getInstance().getUserAttribute(new GetUserAttributeCallBack() {
                                @Override
                                public void onGetUserAttributeSuccess() {
                                    JSONObject jsonObject=new JSONObject();
                                    try {
                                        jsonObject.put("ad_total", RiskControlAppInfo.ad_total);
                                        jsonObject.put("total_points", RiskControlAppInfo.total_points);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    HGRiskControlSystemCenter.getInstance().SSUserCumulative(jsonObject);
                                }
                            });
                            JSONObject jsonObject=new JSONObject();
                            try {
                                jsonObject.put("adpos_id",placementId);
                                // adpos_id, fill_adpos and mediation_id all carry the SDK
                                // placement id, while v_adpos_id carries the TopOn placement id
                                // from ATAdInfo.
                                jsonObject.put("fill_adpos",placementId);//客户端返回的TopOnid
                                jsonObject.put("adpos_name",adpos_name);
                                jsonObject.put("ad_type_name",ad_type_name);
                                jsonObject.put("v_adpos_id",adInfo.getTopOnPlacementId());//topon的真实id
                                // Unlike the load event, this scan also copies today_imp_times
                                // from the matching entry; the last matching entry supplies both
                                // values.
                                for (Map<String,String> map : AdInfo.placementIdInfo) {
                                    if (map.get("placementId").equals(placementId)){
                                        jsonObject.put("today_imp_times",map.get("today_imp_times"));//该用户今日广告曝光次数
                                        jsonObject.put("req_session_id",map.get("req_session_id"));//会话id
                                    }
                                }
                                jsonObject.put("total_imp_times","");//该用户当前场景累计曝光次数
                                jsonObject.put("source_id",adInfo.getNetworkFirmId());//sourceid
                                jsonObject.put("new_placement_id",adInfo.getNetworkPlacementId());//网络请求成功的广告位ID
                                jsonObject.put("mediation","topon");//服务商
                                jsonObject.put("mediation_id",placementId);//发往topon的广告位
                                jsonObject.put("stg_id",wf_id);//瀑布流id
                                jsonObject.put("cache_placement_ecpm",adInfo.getEcpm());//返回的ecpm
                                jsonObject.put("crowd_pack_id",adInfo.getSegmentId());//分层id
                                // Measured from the reset after load success, or after the
                                // previous impression of this instance if one was tracked.
                                jsonObject.put("take",System.currentTimeMillis()-time);//广告拉取耗时(单位：毫秒）
                                jsonObject.put("unit_request_num","1");//同一广告位实例的请求次数 一次
                                // ad_ecpm_number and ad_ecpm_estimate both come from AdEcpmAdapter
                                // applied to the SDK eCPM, whereas ad_ecpm_actual and
                                // ad_ecpm_platform both hold the server value.
                                jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));//ecpm
                                jsonObject.put("ad_ecpm_actual",ecpm);
                                jsonObject.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                                jsonObject.put("ad_ecpm_platform",ecpm);
                                // Maps the ad format string to type codes: Native is "2",
                                // RewardedVideo "1", Banner "4", Interstitial "3" and Splash "0".
                                // Any other format leaves ad_type, ad_pos_type and
                                // ad_pos_type_name out of the event.
                                if (adInfo.getTopOnAdFormat().equals("Native")){
                                    jsonObject.put("ad_type","2");//原生信息流广告
                                    jsonObject.put("ad_pos_type","2");//原生信息流广告
                                    jsonObject.put("ad_pos_type_name","原生信息流广告");
                                }else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                                    jsonObject.put("ad_type","1");//激励视频
                                    jsonObject.put("ad_pos_type","1");//激励视频
                                    jsonObject.put("ad_pos_type_name","激励视频");
                                }else if (adInfo.getTopOnAdFormat().equals("Banner")){
                                    jsonObject.put("ad_type","4");//旗帜
                                    jsonObject.put("ad_pos_type","4");//旗帜
                                    jsonObject.put("ad_pos_type_name","横幅广告");
                                }else if (adInfo.getTopOnAdFormat().equals("Interstitial")){
                                    jsonObject.put("ad_type","3");//插全屏广告
                                    jsonObject.put("ad_pos_type","3");//插全屏广告
                                    jsonObject.put("ad_pos_type_name","插全屏广告");
                                }else if (adInfo.getTopOnAdFormat().equals("Splash")){
                                    jsonObject.put("ad_type","0");//开屏广告
                                    jsonObject.put("ad_pos_type","0");//开屏广告
                                    jsonObject.put("ad_pos_type_name","开屏广告");
                                }
                                jsonObject.put("priority",adInfo.getAdsourceIndex());
                                jsonObject.put("weight",adInfo.getEcpmLevel());
                                jsonObject.put("result_code","200");//结果码
                                jsonObject.put("result_info","");//拒绝简述
                                // Filled source 1, 2 and 0 each get their own fill_type label; any
                                // other value omits fill_type.
                                if (extraInfo.getFilledSource()==1){
                                    jsonObject.put("fill_type","高价池");
                                }else if (extraInfo.getFilledSource()==2){
                                    jsonObject.put("fill_type","正常物理广告位");
                                }else if (extraInfo.getFilledSource()==0){
                                    jsonObject.put("fill_type","未知");
                                }
                                // times comes from the play report callback, so it reflects the
                                // server's count at this play.
                                jsonObject.put("many_times",times);//广告展现次数
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_impression",jsonObject);//广告展现
                                    // Reset after the impression is tracked, so close, click and
                                    // reward "take" values measure from this moment.
                                    time=System.currentTimeMillis();
                        }
                    });
                }
            });
            adCallBack.onAdShow();
            Logger.i("topon_rewardAd:onRewardedVideoAdPlayStart: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo) {
            Logger.i("topon_rewardAd:onRewardedVideoAdPlayEnd: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(String placementId, AdError adError, ATAdInfo adInfo, APExtraInfo extraInfo) {
            Logger.i("topon_rewardAd:onRewardedVideoAdPlayFailed: " + placementId + ", " + adError.getFullErrorInfo());
            // A playback failure reaches the caller as a show failure, the same callback used when
            // no ad is ready.
            adCallBack.onAdShowFail();
        }

        @Override
        public void onRewardedVideoAdClosed(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo) {
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                //topOnReport返回的ecpm
                String ecpm=topOnResult.getEcpm();
                String wf_id="";
                try{
                    JSONObject js=new JSONObject(adInfo.toString());
                    wf_id=js.getString("wf_id");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // The close event repeats the impression fields except today_imp_times, fill_type,
                // many_times and the result fields.
                JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("adpos_id",placementId);
                        jsonObject.put("fill_adpos",placementId);//客户端返回的TopOnid
                        jsonObject.put("adpos_name",adpos_name);
                        jsonObject.put("v_adpos_id",adInfo.getTopOnPlacementId());//topon的真实id
                        jsonObject.put("source_id",adInfo.getNetworkFirmId());//sourceid
                        jsonObject.put("new_placement_id",adInfo.getNetworkPlacementId());//网络请求成功的广告位ID
                        jsonObject.put("mediation","topon");//服务商
                        jsonObject.put("mediation_id",placementId);//发往topon的广告位
                        jsonObject.put("stg_id",wf_id);//瀑布流id
                        jsonObject.put("crowd_pack_id",adInfo.getSegmentId());//分层id
                        // When no impression was tracked, time still holds the load-success reset,
                        // so this value then spans from load success to close.
                        jsonObject.put("take",System.currentTimeMillis()-time);//广告拉取耗时(单位：毫秒）
                        jsonObject.put("unit_request_num","1");//同一广告位实例的请求次数 一次
                        jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));//ecpm
                        jsonObject.put("ad_ecpm_actual",ecpm);
                        jsonObject.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        jsonObject.put("ad_ecpm_platform",ecpm);
                        // Same format-to-code mapping as the impression event; an unlisted format
                        // leaves the type keys out.
                        if (adInfo.getTopOnAdFormat().equals("Native")){
                            jsonObject.put("ad_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type_name","原生信息流广告");
                        }else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                            jsonObject.put("ad_type","1");//激励视频
                            jsonObject.put("ad_pos_type","1");//激励视频
                            jsonObject.put("ad_pos_type_name","激励视频");
                        }else if (adInfo.getTopOnAdFormat().equals("Banner")){
                            jsonObject.put("ad_type","4");//旗帜
                            jsonObject.put("ad_pos_type","4");//旗帜
                            jsonObject.put("ad_pos_type_name","横幅广告");
                        }else if (adInfo.getTopOnAdFormat().equals("Interstitial")){
                            jsonObject.put("ad_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type_name","插全屏广告");
                        }else if (adInfo.getTopOnAdFormat().equals("Splash")){
                            jsonObject.put("ad_type","0");//开屏广告
                            jsonObject.put("ad_pos_type","0");//开屏广告
                            jsonObject.put("ad_pos_type_name","开屏广告");
                        }
                        jsonObject.put("priority",adInfo.getAdsourceIndex());
                        jsonObject.put("weight",adInfo.getEcpmLevel());
                        // Last matching placement entry supplies the session id, as in the other
                        // events.
                        for (Map<String,String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId)){
                                jsonObject.put("req_session_id",map.get("req_session_id"));//会话id
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_close",jsonObject);//广告关闭
                }
            });
            // Dismiss is reported whether or not the close event is ever tracked.
            adCallBack.onAdDismiss();
            Logger.i("topon_rewardAd:onRewardedVideoAdClosed: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onRewardedVideoAdPlayClicked(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo) {
            ApiRequest.topOnReport(adInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    //topOnReport返回的ecpm
                    String ecpm=topOnResult.getEcpm();
                    String wf_id="";
                    try{
                        JSONObject js=new JSONObject(adInfo.toString());
                        wf_id=js.getString("wf_id");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    // The click event carries the same fields as the close event, with no
                    // fill_type or impression counts.
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("adpos_id",placementId);
                        jsonObject.put("fill_adpos",placementId);//客户端返回的TopOnid
                        jsonObject.put("adpos_name",adpos_name);
                        jsonObject.put("v_adpos_id",adInfo.getTopOnPlacementId());//topon的真实id
                        jsonObject.put("source_id",adInfo.getNetworkFirmId());//sourceid
                        jsonObject.put("new_placement_id",adInfo.getNetworkPlacementId());//网络请求成功的广告位ID
                        jsonObject.put("mediation","topon");//服务商
                        jsonObject.put("mediation_id",placementId);//发往topon的广告位
                        jsonObject.put("stg_id",wf_id);//瀑布流id
                        jsonObject.put("crowd_pack_id",adInfo.getSegmentId());//分层id
                        // Time since the last reset, normally the impression, so it approximates
                        // how long after the impression the click came.
                        jsonObject.put("take",System.currentTimeMillis()-time);//广告拉取耗时(单位：毫秒）
                        jsonObject.put("unit_request_num","1");//同一广告位实例的请求次数 一次
                        jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));//ecpm
                        jsonObject.put("ad_ecpm_actual",ecpm);
                        jsonObject.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(adInfo.getEcpm()));
                        jsonObject.put("ad_ecpm_platform",ecpm);
                        // Format codes follow the same table as the impression event.
                        if (adInfo.getTopOnAdFormat().equals("Native")){
                            jsonObject.put("ad_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type_name","原生信息流广告");
                        }else if (adInfo.getTopOnAdFormat().equals("RewardedVideo")){
                            jsonObject.put("ad_type","1");//激励视频
                            jsonObject.put("ad_pos_type","1");//激励视频
                            jsonObject.put("ad_pos_type_name","激励视频");
                        }else if (adInfo.getTopOnAdFormat().equals("Banner")){
                            jsonObject.put("ad_type","4");//旗帜
                            jsonObject.put("ad_pos_type","4");//旗帜
                            jsonObject.put("ad_pos_type_name","横幅广告");
                        }else if (adInfo.getTopOnAdFormat().equals("Interstitial")){
                            jsonObject.put("ad_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type_name","插全屏广告");
                        }else if (adInfo.getTopOnAdFormat().equals("Splash")){
                            jsonObject.put("ad_type","0");//开屏广告
                            jsonObject.put("ad_pos_type","0");//开屏广告
                            jsonObject.put("ad_pos_type_name","开屏广告");
                        }
                        jsonObject.put("priority",adInfo.getAdsourceIndex());
                        jsonObject.put("weight",adInfo.getEcpmLevel());
                        for (Map<String,String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId)){
                                jsonObject.put("req_session_id",map.get("req_session_id"));//会话id
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_click",jsonObject);//广告点击
                }
            });

            adCallBack.onAdClicked();
            Logger.i("topon_rewardAd:onRewardedVideoAdPlayClicked: " + placementId + ", " + adInfo.toString());
        }

        @Override
        public void onReward(String placementId, ATAdInfo atAdInfo, APExtraInfo extraInfo) {
            ApiRequest.topOnReport(atAdInfo.getAdsourceId(), new RequestSuccessCallbackHelper<StandardResponseModel<TopOnResult>, TopOnResult>() {
                @Override
                protected void onSuccess(TopOnResult topOnResult) {
                    //topOnReport返回的ecpm
                    String ecpm=topOnResult.getEcpm();
                    String wf_id="";
                    try{
                        // Same wf_id parsing as the other events; a failed parse leaves stg_id as
                        // "".
                        JSONObject js=new JSONObject(atAdInfo.toString());
                        wf_id=js.getString("wf_id");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    JSONObject jsonObject=new JSONObject();
                    try {
                        jsonObject.put("adpos_id",placementId);
                        jsonObject.put("fill_adpos",placementId);//客户端返回的TopOnid
                        jsonObject.put("adpos_name",adpos_name);
                        jsonObject.put("v_adpos_id",atAdInfo.getTopOnPlacementId());//topon的真实id
                        jsonObject.put("source_id",atAdInfo.getNetworkFirmId());//sourceid
                        jsonObject.put("new_placement_id",atAdInfo.getNetworkPlacementId());//网络请求成功的广告位ID
                        jsonObject.put("mediation","topon");//服务商
                        jsonObject.put("mediation_id",placementId);//发往topon的广告位
                        jsonObject.put("stg_id",wf_id);//瀑布流id
                        jsonObject.put("crowd_pack_id",atAdInfo.getSegmentId());//分层id
                        // Measured from the last reset, normally the impression, so it reflects
                        // how long playback ran before the reward.
                        jsonObject.put("take",System.currentTimeMillis()-time);//广告拉取耗时(单位：毫秒）
                        jsonObject.put("unit_request_num","1");//同一广告位实例的请求次数 一次
                        jsonObject.put("ad_ecpm_number", AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));//ecpm
                        jsonObject.put("ad_ecpm_actual",ecpm);
                        jsonObject.put("ad_ecpm_estimate",AdEcpmAdapter.getAdEcpm(atAdInfo.getEcpm()));
                        jsonObject.put("ad_ecpm_platform",ecpm);
                        // Format codes follow the impression event's table, and unlisted formats
                        // omit the keys.
                        if (atAdInfo.getTopOnAdFormat().equals("Native")){
                            jsonObject.put("ad_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type","2");//原生信息流广告
                            jsonObject.put("ad_pos_type_name","原生信息流广告");
                        }else if (atAdInfo.getTopOnAdFormat().equals("RewardedVideo")){
                            jsonObject.put("ad_type","1");//激励视频
                            jsonObject.put("ad_pos_type","1");//激励视频
                            jsonObject.put("ad_pos_type_name","激励视频");
                        }else if (atAdInfo.getTopOnAdFormat().equals("Banner")){
                            jsonObject.put("ad_type","4");//旗帜
                            jsonObject.put("ad_pos_type","4");//旗帜
                            jsonObject.put("ad_pos_type_name","横幅广告");
                        }else if (atAdInfo.getTopOnAdFormat().equals("Interstitial")){
                            jsonObject.put("ad_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type","3");//插全屏广告
                            jsonObject.put("ad_pos_type_name","插全屏广告");
                        }else if (atAdInfo.getTopOnAdFormat().equals("Splash")){
                            jsonObject.put("ad_type","0");//开屏广告
                            jsonObject.put("ad_pos_type","0");//开屏广告
                            jsonObject.put("ad_pos_type_name","开屏广告");
                        }
                        // Unlike close and click, the rewarded event includes fill_type using the
                        // same 1, 2 and 0 mapping.
                        if (extraInfo.getFilledSource()==1){
                            jsonObject.put("fill_type","高价池");
                        }else if (extraInfo.getFilledSource()==2){
                            jsonObject.put("fill_type","正常物理广告位");
                        }else if (extraInfo.getFilledSource()==0){
                            jsonObject.put("fill_type","未知");
                        }
                        jsonObject.put("priority",atAdInfo.getAdsourceIndex());
                        jsonObject.put("weight",atAdInfo.getEcpmLevel());
                        // The session id is taken from the last matching placement entry.
                        for (Map<String,String> map : AdInfo.placementIdInfo) {
                            if (map.get("placementId").equals(placementId)){
                                jsonObject.put("req_session_id",map.get("req_session_id"));//会话id
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    HGRiskControlSystemCenter.getInstance().SSTrack("Mustang_ad_rewarded",jsonObject);//广告完成
                }
            });
            // The caller is told of the reward before the log line, independent of tracking.
            adCallBack.onRewardVerify();
            Logger.i("topon_rewardAd:onReward: " + placementId + ", " + atAdInfo.toString());
        }
    };
}
