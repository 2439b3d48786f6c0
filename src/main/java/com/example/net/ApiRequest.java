/*
 * Wraps each backend endpoint in one static method that gathers identity values from
 * RiskControlAppInfo, SDKKey and the device helpers and hands the request to HttpRequesterFactory
 * or a shared serial requester. Many GET calls put their arguments in a JSON object, AES-encrypt
 * it, zlib-compress the ciphertext and Base64-encode it into a single encrypt_data query
 * parameter; other GET calls append a fixed encrypt_data value instead and send identity values as
 * a separate map. Login, report and withdrawal calls POST or PUT a header map and a body map.
 * Results arrive through the caller's RequestCallback. Fire-and-forget reports only log failures.
 */
package com.example.net;

import static android.Manifest.permission.READ_PHONE_STATE;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.example.bean.AdSceneId;
import com.example.bean.AdsControl;
import com.example.bean.BuriedPointPublicAttribute;
import com.example.bean.HotCloudAttributes;
import com.example.bean.PrivacyAgreement;
import com.example.bean.RYParams;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.RiskControlConfig;
import com.example.bean.RiskDeviceResponseModel;
import com.example.bean.SDKKey;
import com.example.bean.StandardResponseModel;
import com.example.bean.StatutoryHolidays;
import com.example.bean.TopOnResult;
import com.example.bean.UserAttributes;
import com.example.bean.UserInfo;
import com.example.bean.WithdrawDepositResult;
import com.example.log.Logger;
import com.example.net.callback.RequestCallback;
import com.example.net.callback.RequestFailureCallbackHelper;
import com.example.server.utils.DeviceUtil;
import com.example.utils.AES;
import com.example.utils.ZLibUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Builds the encrypt_data query from product id, channel and version, then GETs the agreement.
     * On Android's org.json, putting a null value removes the key, so a null channel simply leaves
     * that field out of the payload.
     */
    public static void getPrivacyAgreement(RequestCallback<StandardResponseModel<PrivacyAgreement>> requestCallback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("product_id", SDKKey.productId.getKey());
            jsonObject.put("channel", RiskControlAppInfo.channel);
            jsonObject.put("version_b", RiskControlAppInfo.versionName);
        } catch (JSONException e) {
            // With String keys and String values, put has no non-finite number to reject, so this
            // branch only logs; the request below still goes out with whatever fields were stored.
            e.printStackTrace();
        }
        // Order matters: the JSON text is encrypted first, the ciphertext is compressed, and the
        // bytes are Base64-encoded with NO_WRAP so that no line breaks end up inside the URL; the
        // receiver has to reverse these steps in the opposite order.
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "product_management/privacy_agreements/get_agreement_by_product_id")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * Guest login POSTs a JSON body of device identifiers and attribution ids, and the UserInfo
     * result comes back through the callback.
     */
    public static void guestLogin(Context context,RequestCallback<StandardResponseModel<UserInfo>> requestCallback){
        Map<String,String> headerMap = new HashMap<>();
        // The oaid header carries shuzilm_queryId, while the body's oaid key below carries
        // msa_oaid, so the same name holds different values in header and body.
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId",SDKKey.productId.getKey());

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("channel",RiskControlAppInfo.channel);
        paramMap.put("version_name",RiskControlAppInfo.versionName);
        paramMap.put("deviceid",RiskControlAppInfo.deviceId);
        // Only this login checks READ_PHONE_STATE before reading the id; without the permission it
        // sends an empty string, whereas wechatLogin, alipayAuth and deviceRiskJudgment read it
        // unconditionally.
        paramMap.put("androidid",
                ContextCompat.checkSelfPermission(context, READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED ?
                Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) :
                        "");
        paramMap.put("imei",RiskControlAppInfo.imei);
        paramMap.put("msa_oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("mac",DeviceUtil.getMac(context));
        paramMap.put("ipv6",DeviceUtil.validateV6());
        paramMap.put("ip",DeviceUtil.getIpAddress(context));
        paramMap.put("manufacturer",BuriedPointPublicAttribute.getManufacturer());
        paramMap.put("ryos",BuriedPointPublicAttribute.getOs());
        paramMap.put("ryosversion",BuriedPointPublicAttribute.getPhoneSystemVersion());
        paramMap.put("model",BuriedPointPublicAttribute.getModel());
        paramMap.put("resolution",DeviceUtil.getDisplaySize(context));
        paramMap.put("carrier",DeviceUtil.getSimOperatorName(context));
        paramMap.put("network_types",BuriedPointPublicAttribute.getNetworkType());
        paramMap.put("thinking_distinct_id",RiskControlAppInfo.thinking_distinct_id);
        // Both msa_oaid and oaid in the body hold RiskControlAppInfo.msa_oaid; the server receives
        // the value twice under two keys.
        paramMap.put("oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("abtest_id",RiskControlAppInfo.abtest_id);
        paramMap.put("registration_id",RiskControlAppInfo.jpush_registration_id);

        // The fourth argument sets the body content type to JSON; deviceRiskJudgment and
        // realNameVerify use the overload without it.
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "user_management/login/visitor",headerMap,paramMap,"application/json",requestCallback);
    }

    /**
     * Sends the same device fields as guestLogin plus the authorization code from the caller, but
     * it has no registration_id field, so changes to the shared field list have to be made in each
     * login separately.
     */
    public static void wechatLogin(Context context,String code,RequestCallback<StandardResponseModel<UserInfo>> requestCallback){
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId",SDKKey.productId.getKey());
        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("code",code);
        paramMap.put("channel",RiskControlAppInfo.channel);
        paramMap.put("version_name",RiskControlAppInfo.versionName);
        paramMap.put("deviceid",RiskControlAppInfo.deviceId);
        paramMap.put("androidid",Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        paramMap.put("imei",RiskControlAppInfo.imei);
        paramMap.put("msa_oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("mac",DeviceUtil.getMac(context));
        paramMap.put("ipv6",DeviceUtil.validateV6());
        paramMap.put("ip",DeviceUtil.getIpAddress(context));
        paramMap.put("manufacturer",BuriedPointPublicAttribute.getManufacturer());
        paramMap.put("ryos",BuriedPointPublicAttribute.getOs());
        paramMap.put("ryosversion",BuriedPointPublicAttribute.getPhoneSystemVersion());
        paramMap.put("model",BuriedPointPublicAttribute.getModel());
        paramMap.put("resolution",DeviceUtil.getDisplaySize(context));
        paramMap.put("carrier",DeviceUtil.getSimOperatorName(context));
        paramMap.put("network_types",BuriedPointPublicAttribute.getNetworkType());
        paramMap.put("thinking_distinct_id",RiskControlAppInfo.thinking_distinct_id);
        paramMap.put("oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("abtest_id",RiskControlAppInfo.abtest_id);

        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "user_management/login/wechat",headerMap,paramMap,"application/json",requestCallback);
    }

    /**
     * Token login sends only the token, channel and version, with no device fingerprint, so it
     * depends on the server already knowing the device from an earlier login.
     */
    public static void loginWithToken(String token,RequestCallback<StandardResponseModel<UserInfo>> requestCallback){
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId",SDKKey.productId.getKey());

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("access_token",token);
        paramMap.put("channel",RiskControlAppInfo.channel);
        paramMap.put("version_name",RiskControlAppInfo.versionName);
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "user_management/login/no_password_login",headerMap,paramMap,"application/json",requestCallback);
    }

    /**
     * 获取风控配置
     */
    public static void getRiskControlConfig(RequestCallback<StandardResponseModel<List<RiskControlConfig>>> requestCallback) {
        // The uid comes from RiskControlAppInfo.user_id at call time; if no user is set yet, the
        // org.json null rule drops the key from the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", RiskControlAppInfo.user_id);
            jsonObject.put("channel", RiskControlAppInfo.channel);
            jsonObject.put("version_b", RiskControlAppInfo.versionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/cancellation_validate_codes/get_config_status")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * Sends no per-call data: the query string is a fixed, already encoded encrypt_data value, so
     * every call produces an identical URL.
     */
    public static void getStatutoryHolidays(RequestCallback<StandardResponseModel<StatutoryHolidays>> requestCallback) {
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/cancellation_validate_codes/judge_holiday?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * 广告播放开关
     */
    public static void adsControl(String appId,RequestCallback<StandardResponseModel<AdsControl>> requestCallback){
        // These identity values are passed as the second argument of HttpRequesterFactory.get, the
        // same position the POST calls use for their header maps; the URL itself carries only the
        // fixed encrypt_data value.
        Map<String,String> paramMap = new HashMap<>();
        paramMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        paramMap.put("channel",RiskControlAppInfo.channel);
        // Uses appVersion rather than versionName, and productId comes from the appId argument
        // rather than from SDKKey, unlike most other calls here.
        paramMap.put("versionName",RiskControlAppInfo.appVersion);
        paramMap.put("productId",appId);
        paramMap.put("userId",RiskControlAppInfo.user_id);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "sdk/v1/user/ad_plays/is_play?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                .build();
        HttpRequesterFactory.get(url,paramMap,null,requestCallback);
    }

    /**
     *用户设备风险判断
     */
    public static void deviceRiskJudgment(Context context,RequestCallback<RiskDeviceResponseModel> requestCallback) {
        // The headers identify the product and channel, and the body repeats the device
        // fingerprint sent by the login calls together with the package name.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid", RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId", SDKKey.productId.getKey());
        headerMap.put("channel", RiskControlAppInfo.channel);
        headerMap.put("versionName", RiskControlAppInfo.versionName);

        Map<String,Object> params = new HashMap<>();
        params.put("query_id", RiskControlAppInfo.shuzilm_queryId);
        params.put("pkg",RiskControlAppInfo.bundleId);
        params.put("deviceid", RiskControlAppInfo.deviceId);
        params.put("imei", RiskControlAppInfo.imei);
        // This value is read without any permission check, so it is sent even when
        // READ_PHONE_STATE has not been granted.
        params.put("androidid", Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("mac", DeviceUtil.getMac(context));
        params.put("ipv6", DeviceUtil.validateV6());
        params.put("ip", DeviceUtil.getIpAddress(context));
        params.put("manufacturer", BuriedPointPublicAttribute.getManufacturer());
        params.put("ryos", BuriedPointPublicAttribute.getOs());
        params.put("ryosversion", BuriedPointPublicAttribute.getPhoneSystemVersion());
        params.put("model", BuriedPointPublicAttribute.getModel());
        params.put("resolution", DeviceUtil.getDisplaySize(context));
        params.put("carrier", DeviceUtil.getSimOperatorName(context));
        params.put("network_types", BuriedPointPublicAttribute.getNetworkType());

        // The callback is typed RiskDeviceResponseModel, not StandardResponseModel, so the
        // response of this endpoint is parsed with a different envelope from the other calls.
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "sdk/v1/user/cheats/check",headerMap,params,requestCallback);
    }

    /**
     * 用户实名注册认证
     */
    public static void realNameVerify(Map<String,String> params,RequestCallback<StandardResponseModel<Object>> requestCallback){
        // The caller's params map is posted as the body unchanged; the headers add userId, which
        // is read from RiskControlAppInfo at call time.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid", RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId", SDKKey.productId.getKey());
        headerMap.put("channel", RiskControlAppInfo.channel);
        headerMap.put("versionName", RiskControlAppInfo.versionName);
        headerMap.put("userId", RiskControlAppInfo.user_id);
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "product_management/real_name_authentication_registers",headerMap,params,requestCallback);
    }

    /**
     * 时长上报
     */
    public static void heartBeatReport(){
        // Identity values are passed in the header position of HttpRequesterFactory.put, and the
        // body carries only the time field.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        paramsMap.put("productId",SDKKey.productId.getKey());
        paramsMap.put("channel",RiskControlAppInfo.channel);
        paramsMap.put("versionName",RiskControlAppInfo.versionName);
        paramsMap.put("userId",RiskControlAppInfo.user_id);

        Map<String,String> params = new HashMap<>();
        // Each call reports a fixed "60" no matter how much time has passed, so the caller decides
        // the reporting interval and each call adds the same amount.
        params.put("time","60");
        // Fire-and-forget: the anonymous helper overrides only onFailure, so a failed report is
        // logged through Logger.e and a successful response is ignored.
        HttpRequesterFactory.put(RiskControlAppInfo.getURL() + "sdk/v1/user/game_times",paramsMap,params,new RequestFailureCallbackHelper<StandardResponseModel<Object>, Object>() {
            @Override
            protected void onFailure(String message) {
                Logger.e(message);
            }
        });
    }

    /**
     * 注销领现金-发送验证码
     */
    public static void sendVerificationCode(String tel,String uid,RequestCallback<StandardResponseModel<Object>> requestCallback) {
        // Unlike most encrypted calls, tel and uid come from the arguments rather than from
        // RiskControlAppInfo, so the caller must supply the user id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", tel);
            jsonObject.put("uid", uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/cancellation_validate_codes/send_code")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * 注销领现金-绑定手机号
     */
    public static void bindPhone(String tel,String uid,String validate_code,RequestCallback<StandardResponseModel<Object>> requestCallback){
        // Adds the code the user received from sendVerificationCode to the same tel and uid pair,
        // in the same encrypted query format.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", tel);
            jsonObject.put("uid", uid);
            jsonObject.put("validate_code", validate_code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/cancellation_validate_codes/verify_by_tel")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * 注销领现金-用户反馈
     */
    public static void feedback(String uid,String tel,String feedback_content,RequestCallback<StandardResponseModel<Object>> requestCallback) {
        // Note the parameter order is uid then tel, the reverse of sendVerificationCode and
        // bindPhone; both are strings, so swapped arguments still compile and the wrong values
        // would go into the payload.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tel", tel);
            jsonObject.put("uid", uid);
            jsonObject.put("feedback_content", feedback_content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/cancellation_validate_codes/user_feedback")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * 热云关键行为上报
     */
    public static void hotCloudKeyBehaviorReport(Map<String,String> params){
        // This is the only request here that sends an access-token header; it reads
        // RiskControlAppInfo.token at call time, so the value depends on a login having stored a
        // token first.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("access-token", RiskControlAppInfo.token);
        headerMap.put("oaid", RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId", SDKKey.productId.getKey());
        headerMap.put("versionName", RiskControlAppInfo.versionName);
        headerMap.put("channel", RiskControlAppInfo.channel);
        headerMap.put("userId", RiskControlAppInfo.user_id);
        // The caller's map is posted without a content-type argument, and as with heartBeatReport
        // only failures are observed, through Logger.e.
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "sdk/v1/key_behavior/key_behaviors/hot_cloud_key_behavior_report",headerMap,params,new RequestFailureCallbackHelper<StandardResponseModel<Object>, Object>() {
            @Override
            protected void onFailure(String message) {
                Logger.e(message);
            }
        });
    }

    /**
     * 获取热云归因
     */
    public static void getHotCloudAttributes(RequestCallback<StandardResponseModel<HotCloudAttributes>> requestCallback){
        // Sends the oaid in two forms: encrypted inside the encrypt_data query and in plain text
        // in the identity map passed to get.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oaid", RiskControlAppInfo.shuzilm_queryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "sdk/v1/user/reyun_attributes")
                .addParameter("encrypt_data", encodeData)
                .build();

        Map<String,String> params = new HashMap<>();
        params.put("oaid", RiskControlAppInfo.shuzilm_queryId);
        params.put("productId", SDKKey.productId.getKey());
        params.put("channel", RiskControlAppInfo.channel);
        params.put("versionName", RiskControlAppInfo.versionName);
        params.put("userId", RiskControlAppInfo.user_id);

        // Uses the five-argument get overload with "none" as its extra argument, which the other
        // GET calls here do not pass.
        HttpRequesterFactory.get(url,params,null,"none",requestCallback);
    }

    /**
     * 获取微信用户属性
     */
    public static void getUserAttributes(RequestCallback<StandardResponseModel<UserAttributes>> requestCallback){
        // Only the current user id goes into the encrypted payload, and the URL is sent with no
        // separate identity map.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", RiskControlAppInfo.user_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeData = Base64.encodeToString(ZLibUtils.compress(AES.encrypt(jsonObject.toString())), Base64.NO_WRAP);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "api/v1/system_app/wechat_user_attributes/find")
                .addParameter("encrypt_data", encodeData)
                .build();
        HttpRequesterFactory.get(url,requestCallback);
    }

    /**
     * One static requester is shared by every topOnReport call in the process, so these reports go
     * through its queue instead of HttpRequesterFactory.
     */
    private static HttpSerialRequester<StandardResponseModel<TopOnResult>> serialRequester = new HttpSerialRequester<>();

    /**
     * TopOn上报
     */
    public static void topOnReport(String adSourceId,RequestCallback<StandardResponseModel<TopOnResult>> requestCallback){
        // The request is built by hand as a GET with an empty NoneBody, and the callback is
        // attached to the requester, so the result reaches the caller when the serial requester
        // runs this entry.
        HttpRequester<StandardResponseModel<TopOnResult>> requester = new HttpRequester.Builder<StandardResponseModel<TopOnResult>>()
                .request(new Request.Builder()
                        .url(RiskControlAppInfo.getURL() + "sdk/v1/topon/topon_full_report/" + adSourceId +
                                "?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                        .method("GET")
                        .body(new NoneBody()).build())
                .callback(requestCallback).build();
        serialRequester.enqueue(requester);
    }

    /**
     * 领现金提现
     */
    public static void withdrawDeposit(Map<String, String> params, RequestCallback<StandardResponseModel<WithdrawDepositResult>> requestCallback){
        // Headers use the key "versions" rather than "versionName", and the request goes to
        // getWithdrawaURL(), a different base from the other calls.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("userId", RiskControlAppInfo.user_id);
        headerMap.put("productId", SDKKey.productId.getKey());
        headerMap.put("versions", RiskControlAppInfo.versionName);
        headerMap.put("channel", RiskControlAppInfo.channel);
        // The caller builds the body map; this method adds only identity headers around it.
        HttpRequesterFactory.post(RiskControlAppInfo.getWithdrawaURL() + "api/v1/wechat_user/receive",headerMap,params,requestCallback);
    }

    /**
     * 添加金币
     */
    public static void addGold(String appId,long gold,String access, RequestCallback<StandardResponseModel<Object>> requestCallback){
        // appId replaces SDKKey.productId as the productId header, and versionName is taken from
        // appVersion, the same choices adsControl makes.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("channel",RiskControlAppInfo.channel);
        headerMap.put("versionName",RiskControlAppInfo.appVersion);
        headerMap.put("productId",appId);
        headerMap.put("userId",RiskControlAppInfo.user_id);

        Map<String,String> paramMap = new HashMap<>();
        // The long amount is turned into decimal text, for example 1500 becomes "1500", so the
        // JSON body carries it as a string.
        paramMap.put("gold_count",String.valueOf(gold));
        paramMap.put("access",access);
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "sdk/v1/user/ad_plays/add_gold",headerMap,paramMap,"application/json",requestCallback);
    }

    /**
     * 自然流量假页面开关
     */
    public static void falsePageControl(String appId,RequestCallback<StandardResponseModel<Object>> requestCallback){
        // Like adsControl: the identity map goes in the second argument of get, and the URL
        // carries only the fixed encrypt_data value; the parsed result is handed to the callback
        // untouched.
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        paramMap.put("channel",RiskControlAppInfo.channel);
        paramMap.put("versionName",RiskControlAppInfo.appVersion);
        paramMap.put("productId",appId);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "sdk/v1/store_audit/store_audits/natural_flow_fake_page_status_new?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                .build();
        HttpRequesterFactory.get(url,paramMap,null,requestCallback);
    }

    /**
     * 直接注销用户
     */
    public static void logoutAccount(String uid,String accessToken,RequestCallback<StandardResponseModel<Object>> requestCallback) {
        // Both values come from the caller, and the body is posted with the header map argument
        // set to null, so none of the identity headers the other calls send are added.
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("uid",uid);
        paramsMap.put("access_token",accessToken);
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "user_management/wechat_users/delete",null,paramsMap,"application/json",requestCallback);
    }

    /**
     * Same device fields as guestLogin plus the caller's authorization code under "code", but the
     * android id is read here without the permission check that guestLogin does.
     */
    public static void alipayAuth(Context context,String authCode,RequestCallback<StandardResponseModel<UserInfo>> requestCallback) {
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("productId",SDKKey.productId.getKey());

        Map<String,Object> paramMap = new HashMap<>();
        paramMap.put("channel",RiskControlAppInfo.channel);
        paramMap.put("version_name",RiskControlAppInfo.versionName);
        paramMap.put("deviceid",RiskControlAppInfo.deviceId);
        paramMap.put("androidid",Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        paramMap.put("imei",RiskControlAppInfo.imei);
        paramMap.put("msa_oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("mac",DeviceUtil.getMac(context));
        paramMap.put("ipv6",DeviceUtil.validateV6());
        paramMap.put("ip",DeviceUtil.getIpAddress(context));
        paramMap.put("manufacturer",BuriedPointPublicAttribute.getManufacturer());
        paramMap.put("ryos",BuriedPointPublicAttribute.getOs());
        paramMap.put("ryosversion",BuriedPointPublicAttribute.getPhoneSystemVersion());
        paramMap.put("model",BuriedPointPublicAttribute.getModel());
        paramMap.put("resolution",DeviceUtil.getDisplaySize(context));
        paramMap.put("carrier",DeviceUtil.getSimOperatorName(context));
        paramMap.put("network_types",BuriedPointPublicAttribute.getNetworkType());
        paramMap.put("thinking_distinct_id",RiskControlAppInfo.thinking_distinct_id);
        paramMap.put("oaid",RiskControlAppInfo.msa_oaid);
        paramMap.put("abtest_id",RiskControlAppInfo.abtest_id);
        paramMap.put("registration_id",RiskControlAppInfo.jpush_registration_id);
        paramMap.put("code",authCode);

        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "user_management/login/alipay",headerMap,paramMap,"application/json",requestCallback);
    }

    /**
     * 领现金提现-支付宝
     */
    public static void alipayWithdrawDeposit(Map<String, String> params, RequestCallback<StandardResponseModel<WithdrawDepositResult>> requestCallback){
        // Same headers, base URL and path as withdrawDeposit; only the caller's params map tells
        // the two requests apart.
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("userId", RiskControlAppInfo.user_id);
        headerMap.put("productId", SDKKey.productId.getKey());
        headerMap.put("versions", RiskControlAppInfo.versionName);
        headerMap.put("channel", RiskControlAppInfo.channel);
        HttpRequesterFactory.post(RiskControlAppInfo.getWithdrawaURL() + "api/v1/wechat_user/receive",headerMap,params,requestCallback);
    }

    /**
     * 获取热云生态回调
     */
    public static void getRYCallBack(RequestCallback<StandardResponseModel<RYParams>> requestCallback){
        // All identity values go in the map passed to get, and the URL holds only the fixed
        // encrypt_data value, so the result depends on RiskControlAppInfo.user_id being set at
        // call time.
        Map<String,String> params=new HashMap<>();
        params.put("userId",RiskControlAppInfo.user_id);
        params.put("productId",SDKKey.productId.getKey());
        params.put("versionName",RiskControlAppInfo.versionName);
        params.put("channel",RiskControlAppInfo.channel);
        params.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "sdk/v1/user/wechat_user_reyuns?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                .build();
        HttpRequesterFactory.get(url,params,null,requestCallback);
    }

    /**
     * 广告位场景id
     */
    public static void getAdvertisingSpace(RequestCallback<StandardResponseModel<AdSceneId>> requestCallback){
        // Unlike getRYCallBack, this map has no userId and uses appVersion for versionName.
        Map<String,String> params=new HashMap<>();
        params.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        params.put("channel",RiskControlAppInfo.channel);
        params.put("versionName",RiskControlAppInfo.appVersion);
        params.put("productId",SDKKey.productId.getKey());
        String url = new UrlBuilder().
                url(RiskControlAppInfo.getURL() + "sdk/v1/user/user_ecpms/ecpm_rule?encrypt_data=eJx72rXg6fq2l1Nmvli/3kohJbEkUSG3tLhEIS%2B/RCEpVSE1t6CkEgBpbxEK")
                .build();
        HttpRequesterFactory.get(url,params,null,requestCallback);
    }

    /**
     * Fire-and-forget upload of one ecpm string; the value is passed through as given, with no
     * parsing or checks, and the callback logs failures only.
     */
    public static void setUserEcpm(String ecpm){
        Map<String,String> headerMap=new HashMap<>();
        headerMap.put("oaid",RiskControlAppInfo.shuzilm_queryId);
        headerMap.put("channel",RiskControlAppInfo.channel);
        headerMap.put("versionName",RiskControlAppInfo.appVersion);
        headerMap.put("productId",SDKKey.productId.getKey());
        headerMap.put("userId",RiskControlAppInfo.user_id);
        Map<String,String> paramMap=new HashMap<>();
        paramMap.put("ecpm",ecpm);
        // The ecpm goes in a JSON body, and the identity values, including userId, go in the
        // headers.
        HttpRequesterFactory.post(RiskControlAppInfo.getURL() + "sdk/v1/user/user_ecpms/ecpm",headerMap,paramMap,"application/json",new RequestFailureCallbackHelper<StandardResponseModel<Object>, Object>(){
            @Override
            protected void onFailure(String message) {
                Logger.e(message);
            }
        });
    }

}
