/*
 * Runs a guest login and, on success, spreads the returned user data across the static fields of
 * RiskControlAppInfo and the HGRiskControlSystemCenter user properties before telling the caller.
 * Then it starts heartbeat reporting and fetches ad attribution ("hot cloud") attributes. When
 * those arrive, it records the registration event, stores them in the same shared static fields
 * and pushes public attributes again. A failed response and a network error both go through one
 * failure path. That path records the registration event as failed and hands an error JSON object
 * to the optional callback.
 */
package com.example.tourist;

import android.app.Activity;

import com.example.HGRiskControlSystemCenter;
import com.example.bean.HotCloudAttributes;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bean.UserInfo;
import com.example.heartbeat.HeartBeatReport;
import com.example.mun.CodeEnum;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;
import com.example.net.callback.RequestSuccessCallbackHelper;
import com.example.thinkingSdk.TDTracker;
import com.example.tourist.callback.TouristLoginCallBack;
import com.example.utils.BeanConverter;
import com.example.utils.JSONObjectUtil;
import com.example.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TouristCenter {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static TouristCenter instance;

    public static TouristCenter getInstance() {
        if (instance == null) {
            instance = new TouristCenter();
        }
        return instance;
    }

    public void login(Activity activity, TouristLoginCallBack touristLoginCallBack) {
        ApiRequest.guestLogin(activity, new RequestCallback<StandardResponseModel<UserInfo>>() {

            @Override
            public void onResponse(StandardResponseModel<UserInfo> response) {
                // The shared fields are filled by onSuccess before the caller's callback runs, so
                // the caller can already read them. The caller receives the raw response body as
                // JSON, not the parsed UserInfo.
                if (response.isSuccessful()) {
                    onSuccess(response.getData());
                    if (touristLoginCallBack != null) {
                        touristLoginCallBack.onSuccess(BeanConverter.toJsonObject(response.getRawBody()));
                    }
                } else {
                    // Carries the server's message and status so a server rejection looks like the
                    // other failures; a JSONException only leaves a key out.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("message", response.getMessage());
                        jsonObject.put("status", response.getStatus());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    onFailure(jsonObject);
                }
            }

            @Override
            public void onError(String error) {
                // The error text is dropped; callers get CodeEnum.CODE_network_error's code as
                // "status" and its description as "message".
                onFailure(JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error));
            }

            private void onSuccess(UserInfo userInfo) {
                RiskControlAppInfo.user_id = userInfo.getUserId();
                RiskControlAppInfo.token = userInfo.getAccessToken();
                RiskControlAppInfo.register_time = userInfo.getCreateTime();
                RiskControlAppInfo.is_first_day = userInfo.isFirstDay();
                // Keeps only the two-digit day of month of the creation time, or an empty string
                // when the value is empty or unparseable.
                RiskControlAppInfo.created_at = TimeUtil.convertTimeFormat(userInfo.getCreateAt());
                JSONObject registerTimeJson = new JSONObject();
                try {
                    registerTimeJson.put("register_time", RiskControlAppInfo.register_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HGRiskControlSystemCenter.getInstance().SSUserSetOne(registerTimeJson);
                // Runs after the user fields above are assigned, and runs again once ad attributes
                // arrive.
                HGRiskControlSystemCenter.getInstance().setSSPublicAttributeEvent();
                //判断是否为买量用户
                TDTracker.setIsConversionUserByChannel();
                // The query id is sent as a user property under the key "queryID".
                JSONObject queryIdJson = new JSONObject();
                try {
                    queryIdJson.put("queryID", RiskControlAppInfo.shuzilm_queryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HGRiskControlSystemCenter.getInstance().SSUserSetOne(queryIdJson);
                ApiRequest.heartBeatReport();
                HeartBeatReport.getRYParams();
                // The successful-registration event is sent only from this request's success
                // handler, so it follows the attribute fetch rather than the login response
                // itself.
                ApiRequest.getHotCloudAttributes(new RequestSuccessCallbackHelper<StandardResponseModel<HotCloudAttributes>, HotCloudAttributes>() {
                    @Override
                    protected void onSuccess(HotCloudAttributes response) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("register_succeed", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //注册成功事件
                        HGRiskControlSystemCenter.getInstance().SSTrack("register_Success", jsonObject);
                        RiskControlAppInfo.ad_account = response.getAdAccount();
                        RiskControlAppInfo.product_name = response.getProductName();
                        RiskControlAppInfo.media_account = response.getMediaAccount();
                        RiskControlAppInfo.delivery_channel = response.getDeliveryChannel();
                        RiskControlAppInfo.adgroup_name = response.getAdGroupName();
                        RiskControlAppInfo.adcreative_id = response.getAdCreativeId();
                        RiskControlAppInfo.adplan_name = response.getAdPlanName();
                        RiskControlAppInfo.behavior_name = response.getBehaviorName();
                        HGRiskControlSystemCenter.getInstance().setSSPublicAttributeEvent();
                    }
                });
            }

            // Uses the same event name as the success path, with register_succeed false, so both
            // outcomes share one event. Then it forwards the error only when a callback was
            // supplied.
            private void onFailure(JSONObject error) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("register_succeed", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //注册失败事件
                HGRiskControlSystemCenter.getInstance().SSTrack("register_Success", jsonObject);
                if (touristLoginCallBack != null) {
                    touristLoginCallBack.onFail(error);
                }
            }
        });
    }
}
