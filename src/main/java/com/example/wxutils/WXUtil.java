/*
 * Logs a user in with an authorization code and spreads the outcome through shared static state,
 * analytics and a host callback. login gathers device and app attributes into a JSON object, then
 * sends the code with ApiRequest.wechatLogin. Its callback routes success to onSuccess, and both
 * server rejections and transport errors to onFailure. onSuccess stores the returned user fields
 * in RiskControlAppInfo and records tracking data, then fetches attribution attributes that
 * refresh the public event attributes again. HGRiskControlSystemCenter.activity must be set before
 * login and HGRiskControlSystemCenter.wxCallBack before a response arrives, or a
 * NullPointerException follows.
 */
package com.example.wxutils;

import android.provider.Settings;

import com.example.App;
import com.example.HGRiskControlSystemCenter;
import com.example.bean.BuriedPointPublicAttribute;
import com.example.bean.HotCloudAttributes;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.StandardResponseModel;
import com.example.bean.UserInfo;
import com.example.mun.CodeEnum;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;
import com.example.net.callback.RequestSuccessCallbackHelper;
import com.example.server.utils.DeviceUtil;
import com.example.thinkingSdk.TDTracker;
import com.example.utils.BeanConverter;
import com.example.utils.TimeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登陆接口
 */
public class WXUtil {

  /**
   * 微信登陆
   *
   * @param code 微信授权码
   */
  public static void login(String code) {
    // Values come from RiskControlAppInfo statics and from device queries on
    // HGRiskControlSystemCenter.activity. A null activity throws out of login, because only
    // JSONException is caught here.
    JSONObject object = new JSONObject();
    try {
      object.put("code", code);
      object.put("channel", RiskControlAppInfo.channel);
      object.put("version_name", RiskControlAppInfo.versionName);
      object.put("deviceid", RiskControlAppInfo.deviceId);
      object.put("androidid", Settings.System.getString(HGRiskControlSystemCenter.activity.getContentResolver(), Settings.Secure.ANDROID_ID));
      object.put("imei", RiskControlAppInfo.imei);
      object.put("msa_oaid", RiskControlAppInfo.msa_oaid);
      object.put("mac", DeviceUtil.getMac(HGRiskControlSystemCenter.activity));
      object.put("ipv6", DeviceUtil.validateV6());
      object.put("ip", DeviceUtil.getIpAddress(HGRiskControlSystemCenter.activity));
      object.put("manufacturer", BuriedPointPublicAttribute.getManufacturer());
      object.put("ryos", BuriedPointPublicAttribute.getOs());
      object.put("ryosversion", BuriedPointPublicAttribute.getPhoneSystemVersion());
      object.put("model", BuriedPointPublicAttribute.getModel());
      object.put("resolution", DeviceUtil.getDisplaySize(HGRiskControlSystemCenter.activity));
      object.put("carrier", DeviceUtil.getSimOperatorName(HGRiskControlSystemCenter.activity));
      object.put("network_types", BuriedPointPublicAttribute.getNetworkType());
      object.put("thinking_distinct_id", RiskControlAppInfo.thinking_distinct_id);
      // Both "msa_oaid" and "oaid" carry the same RiskControlAppInfo.msa_oaid value.
      object.put("oaid", RiskControlAppInfo.msa_oaid);
      object.put("abtest_id", RiskControlAppInfo.abtest_id);
      object.put("registration_id", RiskControlAppInfo.jpush_registration_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // A response that arrives goes to onResponse whatever its outcome. A transport failure goes to
    // onError, whose message is not passed on.
    ApiRequest.wechatLogin(App.getContext(), code, new RequestCallback<StandardResponseModel<UserInfo>>() {
      @Override
      public void onResponse(StandardResponseModel<UserInfo> response) {
        // An unsuccessful response is reported with the server's own message and status, whereas
        // onError substitutes a fixed network-error payload.
        if (response.isSuccessful()) {
          onSuccess(response.getData());
          // onSuccess runs first, so RiskControlAppInfo already holds the new user id and token
          // when the host receives the raw response body as JSON.
          HGRiskControlSystemCenter.wxCallBack.onSuccess(BeanConverter.toJsonObject(response.getRawBody()));
        } else {
          JSONObject object = new JSONObject();
          try {
            object.put("message", response.getMessage());
            object.put("status", response.getStatus());
          } catch (JSONException e) {
            e.printStackTrace();
          }
          onFailure(object);
        }
      }

      @Override
      public void onError(String msg) {
        JSONObject object = new JSONObject();
        try {
          // The status comes from CodeEnum.CODE_network_error and the message is a fixed retry
          // prompt, so the host gets the same payload for every transport error.
          object.put("status", CodeEnum.CODE_network_error.getCode());
          object.put("message", "网络错误，请重试");
        } catch (JSONException e) {
          e.printStackTrace();
        }
        onFailure(object);
      }

      // The "register_Success" event is sent with register_succeed true here and false in
      // onFailure, so one event name covers both outcomes.
      private void onSuccess(UserInfo userInfo) {
        JSONObject object = new JSONObject();
        try {
          object.put("register_succeed", true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSTrack("register_Success", object);

        // Any exception while copying user fields, such as from a null userInfo, skips the
        // remaining assignments and the register_time user property. The steps after this block
        // still run.
        try {
          RiskControlAppInfo.user_id = userInfo.getUserId();
          RiskControlAppInfo.token = userInfo.getAccessToken();
          RiskControlAppInfo.register_time = userInfo.getCreateTime();
          RiskControlAppInfo.is_first_day = userInfo.isFirstDay();
          RiskControlAppInfo.created_at = TimeUtil.convertTimeFormat(userInfo.getCreateAt());

          JSONObject ssUserSetOneObject = new JSONObject();
          try {
            ssUserSetOneObject.put("register_time", RiskControlAppInfo.register_time);
          } catch (Exception e) {
            e.printStackTrace();
          }
          HGRiskControlSystemCenter.getInstance().SSUserSetOne(ssUserSetOneObject);
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Runs after the user fields are stored, so later events carry them. It runs again once
        // attribution attributes arrive.
        HGRiskControlSystemCenter.getInstance().setSSPublicAttributeEvent();
        TDTracker.setIsConversionUserByChannel();

        JSONObject ssUserSetOneObject = new JSONObject();
        try {
          ssUserSetOneObject.put("queryID", RiskControlAppInfo.shuzilm_queryId);
        } catch (Exception e) {
          e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSUserSetOne(ssUserSetOneObject);

        // Neither request is awaited. The attribution callback fills the ad and channel fields in
        // RiskControlAppInfo later, possibly after login has returned to the host.
        ApiRequest.heartBeatReport();
        ApiRequest.getHotCloudAttributes(new RequestSuccessCallbackHelper<StandardResponseModel<HotCloudAttributes>, HotCloudAttributes>() {
          @Override
          protected void onSuccess(HotCloudAttributes hotCloudAttributes) {
            RiskControlAppInfo.ad_account = hotCloudAttributes.getAdAccount();
            RiskControlAppInfo.product_name = hotCloudAttributes.getProductName();
            RiskControlAppInfo.media_account = hotCloudAttributes.getMediaAccount();
            RiskControlAppInfo.delivery_channel = hotCloudAttributes.getDeliveryChannel();
            RiskControlAppInfo.adgroup_name = hotCloudAttributes.getAdGroupName();
            RiskControlAppInfo.adcreative_id = hotCloudAttributes.getAdCreativeId();
            RiskControlAppInfo.adplan_name = hotCloudAttributes.getAdPlanName();
            RiskControlAppInfo.behavior_name = hotCloudAttributes.getBehaviorName();
            // Re-applied so events sent from now on include the attribution fields just stored.
            HGRiskControlSystemCenter.getInstance().setSSPublicAttributeEvent();
          }

        });
      }

      private void onFailure(JSONObject object) {
        JSONObject jsonObject = new JSONObject();
        try {
          jsonObject.put("register_succeed", false);
        } catch (Exception e) {
          e.printStackTrace();
        }
        HGRiskControlSystemCenter.getInstance().SSTrack("register_Success", jsonObject);
        // The host is notified only after the failure event is tracked. object holds the status
        // and message built by the caller.
        HGRiskControlSystemCenter.wxCallBack.onFail(object);
      }
    });
  }


}
