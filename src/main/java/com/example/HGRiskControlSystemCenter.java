/*
 * Singleton facade that starts third-party services, reads server feature switches, runs logins
 * and withdrawals, and reports analytics events. init3rdSdk stores the activity and callback and
 * hands initThread to the permission helper. That runnable starts crash reporting, analytics and
 * the device-ID service. Only once a query ID arrives does it configure the analytics instance,
 * report stored consent events, start ads and push, and signal success. A separate init call loads
 * the switches that antiAddiction, authentication and bindPhone read, and most other methods
 * forward to a feature center or ApiRequest, relaying results as JSON.
 */
package com.example;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.ups.JPushUPSManager;
import cn.jpush.android.ups.TokenResult;
import cn.jpush.android.ups.UPSRegisterCallBack;
import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;
import cn.thinkingdata.android.TDPresetProperties;
import cn.thinkingdata.android.TDUpdatableEvent;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.alipay.sdk.app.OpenAuthTask;
import com.bytedance.applog.AppLog;
import com.example.HGRiskControlSystem.callback.EquipmentControlCallBack;
import com.example.HGRiskControlSystem.callback.HGRiskControlSystemCompleteCallBack;
import com.example.aboutus.AboutUsCenter;
import com.example.aboutus.callback.AboutUsCompleteCallBack;
import com.example.antiaddiction.AntiAddictionCenter;
import com.example.antiaddiction.callback.AntiAddictionCompleteCallBack;
import com.example.bean.AdsControl;
import com.example.bean.BuriedPointPublicAttribute;
import com.example.bean.PrivacyAgreement;
import com.example.bean.RiskControlAppInfo;
import com.example.bean.RiskControlConfig;
import com.example.bean.SDKKey;
import com.example.bean.StandardResponseModel;
import com.example.bean.UserAttributes;
import com.example.bean.UserInfo;
import com.example.bean.WithdrawDepositResult;
import com.example.bindphone.BindPhoneCenter;
import com.example.bindphone.callback.BindPhoneCompleteCallBack;
import com.example.callback.AdsControlCallback;
import com.example.callback.AlipayAuthCallBack;
import com.example.callback.AlipayWithdrawalCallBack;
import com.example.callback.FalsePageControlCallBack;
import com.example.callback.GetUserAttributeCallBack;
import com.example.callback.InitCallBack;
import com.example.callback.SMSessionIdCallBack;
import com.example.callback.UserEcpmCallBack;
import com.example.cancleaccount.CancleAccountCenter;
import com.example.cancleaccount.callback.CancleAccountCompleteCallBack;
import com.example.db.ThinkingReportDBUtils;
import com.example.db.UserEcpmDBUtils;
import com.example.equipmentjudgment.EquipmentJudgmentCenter;
import com.example.help.HelpCenter;
import com.example.help.callback.HelpCompleteCallBack;
import com.example.log.Logger;
import com.example.mun.CodeEnum;
import com.example.net.ApiRequest;
import com.example.net.callback.RequestCallback;
import com.example.net.callback.RequestCallbackHelper;
import com.example.net.callback.RequestFailureCallbackHelper;
import com.example.net.callback.RequestSuccessCallbackHelper;
import com.example.notification.NotificationView;
import com.example.notification.U3DNotificationView;
import com.example.notification.callback.NotificationCallBack;
import com.example.realnameauthentication.AuthenticationCenter;
import com.example.realnameauthentication.callback.AuthenticationCompleteCallBack;
import com.example.sdkHelper.AppLogHelper;
import com.example.sdkHelper.BuglyHelper;
import com.example.sdkHelper.OaidHelper;
import com.example.sdkHelper.PermissionHelper;
import com.example.sdkHelper.UMengHelper;
import com.example.server.SdkToServer;
import com.example.server.utils.DeviceUtil;
import com.example.thinkingSdk.TDTracker;
import com.example.topon.ToponManager;
import com.example.tourist.TouristCenter;
import com.example.tourist.callback.TouristLoginCallBack;
import com.example.utils.AES;
import com.example.utils.BeanConverter;
import com.example.utils.JSONObjectUtil;
import com.example.utils.JsonConverter;
import com.example.utils.ZLibUtils;
import com.example.widget.CustomerBusyDialog;
import com.example.wxutils.callback.WXCallBack;
import com.example.wxwithdrawal.VchatWithdrawalCenter;
import com.example.wxwithdrawal.callback.VchatWithdrawalCallBack;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance hands out one lazily created object. Fields set by one call, such as the feature
 * switches or SSInstance, are read by later calls on that same object.
 */
public class HGRiskControlSystemCenter {
    private static HGRiskControlSystemCenter instance;
    /**
     * Set by every SSTrack call from the event name alone. When true, that call attaches
     * first_time/is_first_time super properties. Its value only matters inside the call that just
     * set it.
     */
    private boolean isPublicBuryingPoint = false;

    /**
     * Feature switches copied from the server config in init. They stay null until init succeeds,
     * and antiAddiction, authentication and bindPhone call equals on them, so those methods need
     * init to have completed first.
     */
    private String open_real_name_authentication_status;
    private String anti_addiction_status;
    private String mobile_phone_bind_status;
    /**
     * Read by initThread once analytics exists. A zero time means the matching get_permission or
     * isagree_permission event is not reported at all.
     */
    public static boolean requestPermissionsStatu;
    public static long requestPermissionsCallBackTime;
    public static long requestPermissionsTime;

    /**
     * Kept public and static because vchatLogin never reports success itself; only its refusal
     * path calls the callback directly. A later vchatLogin replaces the stored callback.
     */
    public static WXCallBack wxCallBack;

    /**
     * Set by init3rdSdk and read inside initThread's query-ID listener, which calls onInitSuccess
     * or onInitFail on it.
     */
    private InitCallBack initCallBack;
    /**
     * Assigned only after the device-ID listener returns a non-null query ID. SSTrack skips
     * tracking while it is null, but the SSUser* methods and setSSPublicAttributeEvent use it
     * directly, so they need startup to have reached that point.
     */
    public ThinkingAnalyticsSDK SSInstance;

    /**
     * Registered by getAdSceneIdEcpm(UserEcpmCallBack), which only stores it; a second
     * registration replaces the first.
     */
    public static UserEcpmCallBack ecpmCallBack;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HGRiskControlSystemCenter getInstance() {
        if (instance == null) {
            instance = new HGRiskControlSystemCenter();
        }
        return instance;
    }

    /**
     * Only the text from the first '[' through the first ']' is parsed, so the array must hold no
     * ']' of its own. For example, {"list":[{"a":1,"b":"x"}]} yields one map, {a="1", b="x"},
     * which is then passed to the list overload.
     */
    public void init3rdSdk(Activity activity, String json, InitCallBack initCallBack) {
        try {
            JSONArray jsonArray = new JSONArray(json.substring(json.indexOf("["), json.indexOf("]") + 1));
            List<Map<String, String>> dataList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, String> dataMap = new HashMap<>();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Iterator<String> keysItem = jsonObject.keys();
                while (keysItem.hasNext()) {
                    String key = keysItem.next();
                    String value = null;
                    try {
                        Object jsonValue = jsonObject.get(key);
                        // String.valueOf turns numbers, booleans and nested objects into text, so
                        // every stored value is a String. A JSON null becomes the text "null".
                        value = String.valueOf(jsonValue);
                    } catch (JSONException jsonException) {
                    }
                    // value stays null only when get threw, and such keys are left out of the map.
                    if (value != null) {
                        dataMap.put(key, value);
                    }
                }
                dataList.add(dataMap);
            }
            init3rdSdk(activity, dataList, initCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shared by every method that needs a Context. init3rdSdk, init and vchatLogin each overwrite
     * it with the activity they are given.
     */
    public static Activity activity;

    /**
     * Saves the placement list for the ad mediation started later in initThread and initializes
     * app-level helpers. It then hands initThread to PermissionHelper, here and again in
     * onRequestPermissionsResult, so the rest of startup is left to that helper.
     */
    public void init3rdSdk(final Activity activity, List<Map<String, String>> placementIdList, InitCallBack initCallBack) {
        this.activity = activity;
        this.initCallBack = initCallBack;
        RiskControlAppInfo.getInstance().setPlacementIdList(placementIdList);
        App.init(activity.getApplication());
        OaidHelper.initOaid(activity, initCallBack);


        PermissionHelper.initPermission(activity, SDKKey.productId.getKey(), initThread);
    }

    /**
     * Remaining startup. Crash reporting, UMeng, the device-ID service and AppLog start right
     * away. Everything that needs the query ID runs inside the listener, which may finish after
     * run returns.
     */
    Runnable initThread = new Runnable() {
        @Override
        public void run() {
            //bugly
            String bugly_key;
            // An isDebug of "0" selects the production key; any other value selects the test key.
            // The same rule picks the analytics key below.
            if (RiskControlAppInfo.isDebug.equals("0")) {
                bugly_key = SDKKey.BuglyAppId.getKey();
            } else {
                bugly_key = SDKKey.BuglyAppId_test.getKey();
            }
            BuglyHelper.initBugly(activity, bugly_key);

            //友盟
            UMengHelper.initUMeng(activity, SDKKey.UMengAppId.getKey(), SDKKey.UMengChannel.getKey());

            //数盟
            Main.init(activity, SDKKey.SMAppId.getKey());
            // The listener decides the startup outcome. A null query ID ends startup with
            // onInitFail, and no analytics instance, ad mediation or push is set up.
            Main.getQueryID(activity, RiskControlAppInfo.channel, "message", 1, new Listener() {
                @Override
                public void handler(String queryId) {
                    RiskControlAppInfo.shuzilm_queryId = queryId;

                    if (RiskControlAppInfo.shuzilm_queryId != null) {
                        //ThinkingData
                        String ss_key = "";
                        if (RiskControlAppInfo.isDebug.equals("0")) {
                            ss_key = SDKKey.SSAppId.getKey();
                        } else {
                            ss_key = SDKKey.SSAppId_test.getKey();
                        }
                        // The analytics instance must exist before any later step here, because
                        // setSSPublicAttributeEvent, SSTrack and SSUserSetOne all use SSInstance.
                        TDTracker.initThinkingDataSDK(activity, ss_key, SDKKey.SSReportUrl.getKey());
                        SSInstance = TDTracker.getInstance();
                        // thinking_distinct_id keeps the SDK's distinct ID, while login attaches
                        // the query ID as the account ID of later events.
                        RiskControlAppInfo.thinking_distinct_id = SSInstance.getDistinctId();
                        SSInstance.login(RiskControlAppInfo.shuzilm_queryId);

                        // Runs right after SSInstance is assigned, because
                        // setSSPublicAttributeEvent calls setSuperProperties on it without a null
                        // check.
                        setSSPublicAttributeEvent();

                        TDPresetProperties presetProperties = SSInstance.getPresetProperties();
                        RiskControlAppInfo.bundleId = presetProperties.bundleId;
                        RiskControlAppInfo.deviceId = presetProperties.deviceId;
                        RiskControlAppInfo.osVersion = presetProperties.osVersion;
                        RiskControlAppInfo.osVersionName = Build.VERSION.RELEASE;
                        RiskControlAppInfo.appVersion = presetProperties.appVersion;
                        // Buckets the query ID into 0..9999. For example, a hashCode of -123456
                        // gives -123456 % 10000 = -3456, and Math.abs makes it 3456. The modulo is
                        // taken before abs, so Integer.MIN_VALUE cannot reach abs.
                        RiskControlAppInfo.abtest_id = String.valueOf(Math.abs(RiskControlAppInfo.shuzilm_queryId.hashCode() % 10000));
                        // Second independent bucket, taken from the query ID concatenated with its
                        // own hash text. For example, "q" has hashCode 113, so "q113" is hashed
                        // and reduced the same way as abtest_id.
                        RiskControlAppInfo.abtest_id2 = String.valueOf(Math.abs((RiskControlAppInfo.shuzilm_queryId + RiskControlAppInfo.shuzilm_queryId.hashCode()).hashCode() % 10000));
                        JSONObject superJson = new JSONObject();
                        try {
                            superJson.put("abtest_id", RiskControlAppInfo.abtest_id);
                            // abtest_id goes out as a string and abtest_id2 as an integer, parsed
                            // back from the string built just above.
                            superJson.put("abtest_id2", Integer.parseInt(RiskControlAppInfo.abtest_id2));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Adds these keys to the super properties set a few lines earlier, so
                        // every later event carries both bucket values.
                        SSInstance.setSuperProperties(superJson);


                        JSONObject app_launchJson = new JSONObject();
                        try {
                            app_launchJson.put("equipment_brand", BuriedPointPublicAttribute.getManufacturer());
                            app_launchJson.put("device_model", BuriedPointPublicAttribute.getModel());
                            app_launchJson.put("system_version", BuriedPointPublicAttribute.getPhoneSystemVersion());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // app_launch is one of SSTrack's flagged events, so this first report also
                        // records its first-occurrence super properties.
                        SSTrack("app_launch", app_launchJson);

                        // Consent steps can happen before analytics exists, so they are replayed
                        // here, each carrying its original timestamp as actiontime.
                        if (requestPermissionsTime != 0) {
                            JSONObject get_permissionJson = new JSONObject();
                            try {
                                get_permissionJson.put("actiontime", requestPermissionsTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SSTrack("get_permission", get_permissionJson);
                        }

                        if (requestPermissionsCallBackTime != 0) {
                            JSONObject isagree_permissionJson = new JSONObject();
                            try {
                                isagree_permissionJson.put("permission_statu", requestPermissionsStatu);
                                isagree_permissionJson.put("actiontime", requestPermissionsCallBackTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SSTrack("isagree_permission", isagree_permissionJson);
                        }

                        if (NotificationView.notificationTime != 0) {
                            JSONObject privacy_agreementJson = new JSONObject();
                            try {
                                privacy_agreementJson.put("actiontime", NotificationView.notificationTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SSTrack("privacy_agreement", privacy_agreementJson);
                        }

                        if (NotificationView.notificationClickTime != 0) {
                            JSONObject isagree_privacyJson = new JSONObject();
                            try {
                                isagree_privacyJson.put("privacy_statu", NotificationView.notificationClickStatu);
                                isagree_privacyJson.put("actiontime", NotificationView.notificationClickTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SSTrack("isagree_privacy", isagree_privacyJson);
                        }

                        //ThinkingData添加imei
                        RiskControlAppInfo.imei = DeviceUtil.getIMEI(activity);
                        JSONObject profile_imei = new JSONObject();
                        try {
                            profile_imei.put("imei", RiskControlAppInfo.imei);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // user_setOnce keeps the first IMEI stored on the profile, so later
                        // launches do not overwrite it.
                        SSUserSetOne(profile_imei);

                        //TopOn
                        ToponManager.init(activity, RiskControlAppInfo.getInstance().getPlacementIdList());
                        // Boolean.parseBoolean is true only for "true", ignoring case. Any other
                        // key value skips push and reports success immediately.
                        if (Boolean.parseBoolean(SDKKey.is_jpush.getKey())) {
                            JCoreInterface.setWakeEnable(activity, false);
                            // With push on, success is reported only from the registration
                            // callback, whatever the TokenResult holds. The registration ID is
                            // read at that moment.
                            JPushUPSManager.registerToken(activity, SDKKey.JPUSH_APPKEY.getKey(), null, "", new UPSRegisterCallBack() {
                                @Override
                                public void onResult(TokenResult tokenResult) {
                                    RiskControlAppInfo.jpush_registration_id = JPushInterface.getRegistrationID(activity);
                                    initCallBack.onInitSuccess(RiskControlAppInfo.shuzilm_queryId);
                                }
                            });
                        } else {
                            initCallBack.onInitSuccess(RiskControlAppInfo.shuzilm_queryId);
                        }
                    } else {
                        initCallBack.onInitFail();
                    }
                }
            });
            // Starts whether or not a query ID is later returned, because it sits outside the
            // listener.
            AppLogHelper.initAppLog(SDKKey.CSJAppId.getKey(), RiskControlAppInfo.channel, activity);
        }
    };

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must be forwarded from the host activity so PermissionHelper gets the same initThread
        // and can continue startup after the permission dialog.
        PermissionHelper.onRequestPermissionsResult(activity, initThread, requestCode, permissions, grantResults);
    }

    /**
     * Only the first RiskControlConfig in the returned list is read. The three switch fields are
     * written before the success callback, so code in that callback can already use antiAddiction,
     * authentication and bindPhone.
     */
    public void init(final Activity activity, final HGRiskControlSystemCompleteCallBack hgRiskControlSystemCompleteCallBack) {
        this.activity = activity;
        ApiRequest.getRiskControlConfig(new RequestCallbackHelper<StandardResponseModel<List<RiskControlConfig>>, List<RiskControlConfig>>() {
            @Override
            protected void onSuccess(List<RiskControlConfig> data) {
                RiskControlConfig riskControlConfig = data.get(0);
                open_real_name_authentication_status = riskControlConfig.getOpenRealNameAuthenticationStatus();
                anti_addiction_status = riskControlConfig.getAntiAddictionStatus();
                mobile_phone_bind_status = riskControlConfig.getMobilePhoneBindStatus();
                if (hgRiskControlSystemCompleteCallBack != null) {
                    hgRiskControlSystemCompleteCallBack.HGRiskControlSystemSuccess();
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (hgRiskControlSystemCompleteCallBack != null) {
                    hgRiskControlSystemCompleteCallBack.HGRiskControlSystemFail();
                }
            }
        });
    }

    public void antiAddiction(Activity activity, AntiAddictionCompleteCallBack antiAddictionCompleteCallBack) {
        // Runs only for "2" or "3". Any other value does nothing, and the callback is never
        // called.
        if (anti_addiction_status.equals("2") || anti_addiction_status.equals("3")) {
            AntiAddictionCenter.getInstance().initAntiAddiction(activity, antiAddictionCompleteCallBack);
        }
    }

    /**
     * Invalid JSON is printed and a null object is passed on to the JSONObject overload.
     */
    public void authentication(Activity activity, String jsonString, AuthenticationCompleteCallBack authenticationCompleteCallBack) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        authentication(activity, json, authenticationCompleteCallBack);
    }

    public void authentication(Activity activity, JSONObject json, AuthenticationCompleteCallBack authenticationCompleteCallBack) {
        // "2" passes false and "3" passes true as the second argument. Any other value answers at
        // once with AuthenticationClose, so the caller still gets a result.
        if (open_real_name_authentication_status.equals("2")) {
            AuthenticationCenter.getInstance().initAuthentication(activity, false, json, authenticationCompleteCallBack);
        } else if (open_real_name_authentication_status.equals("3")) {
            AuthenticationCenter.getInstance().initAuthentication(activity, true, json, authenticationCompleteCallBack);
        } else {
            if (authenticationCompleteCallBack != null) {
                authenticationCompleteCallBack.AuthenticationClose();
            }
        }
    }

    public void bindPhone(Activity activity, BindPhoneCompleteCallBack bindPhoneCompleteCallBack) {
        // Runs only when the switch is "2"; otherwise nothing happens and the callback is not
        // called.
        if (mobile_phone_bind_status.equals("2")) {
            BindPhoneCenter.getInstance().initBindPhone(activity, bindPhoneCompleteCallBack);
        }
    }

    public void help(Activity activity, HelpCompleteCallBack helpCompleteCallBack) {
        HelpCenter.getInstance().initHelp(activity, helpCompleteCallBack);
    }

    public void aboutUs(Activity activity, AboutUsCompleteCallBack aboutUsCompleteCallBack) {
        // The product ID comes from SDKKey, so callers supply only the activity and callback.
        AboutUsCenter.getInstance().initAboutUs(activity, SDKKey.productId.getKey(), aboutUsCompleteCallBack);
    }

    public void cancleAccount(Activity activity, CancleAccountCompleteCallBack cancleAccountCompleteCallBack) {
        CancleAccountCenter.getInstance().initCancleAccount(activity, cancleAccountCompleteCallBack);
    }

    public void equipmentJudgment(Activity activity, EquipmentControlCallBack equipmentControlCallBack) {
        EquipmentJudgmentCenter.getInstance().initEquipmentJudgment(activity, equipmentControlCallBack);
    }

    public void U3DUserDialog(Activity activity) {
        // Opens U3DNotificationView as a new activity on top of the given one, with no extras.
        Intent intent = new Intent(activity, U3DNotificationView.class);
        activity.startActivity(intent);
    }

    /**
     * The device check comes first, and only allowLogin sends the WeChat auth request. Success is
     * not delivered here, which is why the callback is also kept in the static wxCallBack.
     */
    public void vchatLogin(Activity activity, WXCallBack wxLoginCallBack) {
        this.activity = activity;
        this.wxCallBack = wxLoginCallBack;
        equipmentJudgment(activity, new EquipmentControlCallBack() {
            @Override
            public void allowLogin() {
                IWXAPI api = WXAPIFactory.createWXAPI(activity, SDKKey.WX_AppId.getKey(), true);
                // The app ID is registered before sendReq, using the same key that created the API
                // object.
                api.registerApp(SDKKey.WX_AppId.getKey());

                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
            }

            @Override
            public void refuseLogin(int type) {
                JSONObject error = new JSONObject();
                // Type 0 maps to CODE_410000 and type 1 to the network error. Any other type sends
                // an empty JSONObject to onFail.
                if (type == 0) {
                    error = JSONObjectUtil.getCodeError(CodeEnum.CODE_410000);
                } else if (type == 1) {
                    error = JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error);
                }

                if (wxLoginCallBack != null) {
                    wxLoginCallBack.onFail(error);
                }
            }
        });
    }

    public void touristLogin(Activity activity, TouristLoginCallBack touristLoginCallBack) {
        // Same gate as vchatLogin. Allowed devices go on to TouristCenter, and refused ones get
        // the same type-to-error mapping.
        equipmentJudgment(activity, new EquipmentControlCallBack() {
            @Override
            public void allowLogin() {
                TouristCenter.getInstance().login(activity, touristLoginCallBack);
            }

            @Override
            public void refuseLogin(int type) {
                JSONObject error = new JSONObject();
                if (type == 0) {
                    error = JSONObjectUtil.getCodeError(CodeEnum.CODE_410000);
                } else if (type == 1) {
                    error = JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error);
                }

                if (touristLoginCallBack != null) {
                    touristLoginCallBack.onFail(error);
                }
            }
        });
    }

    /**
     * Invalid JSON is printed and null is passed on; the JSONObject overload hands it to
     * VchatWithdrawalCenter unchanged.
     */
    public void vchatWithdrawal(Activity activity, String jsonString, VchatWithdrawalCallBack vchatWithdrawalCallBack) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vchatWithdrawal(activity, json, vchatWithdrawalCallBack);
    }

    public void vchatWithdrawal(Activity activity, JSONObject json, VchatWithdrawalCallBack vchatWithdrawalCallBack) {
        VchatWithdrawalCenter.getInstance().withdrawal(activity, json, vchatWithdrawalCallBack);
    }

    /**
     * The authorization URL carries the app ID from SDKKey, while the appId argument is the first
     * argument to execute. Only an OK result with an auth_code reaches the server call.
     */
    public void alipayAuth(Activity activity, String appId, AlipayAuthCallBack alipayAuthCallBack) {
        Map<String, String> param = new HashMap<>();
        param.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK" + "&app_id=" + SDKKey.alipayAppId.getKey() + "&scope=auth_user" + "&state=init");
        // A weak reference lets the activity be collected while authorization is in progress.
        final WeakReference<Context> ctxRef = new WeakReference<Context>(activity);
        // 构造OpenAuthTask 调用
        OpenAuthTask authTask = new OpenAuthTask(activity);
        authTask.execute(appId, OpenAuthTask.BizType.AccountAuth, param, new OpenAuthTask.Callback() {
            @Override
            public void onResult(int resultCode, String memo, Bundle bundle) {
                Context ctx = ctxRef.get();
                // A collected activity ends the flow without calling either callback. A result
                // other than OK, or one without an auth_code (cancelled or refused), goes to onFail
                // with Alipay's code and message.
                if (ctx != null && bundle != null && resultCode == OpenAuthTask.OK && bundle.get("auth_code") != null) {
                    String authCode = bundle.get("auth_code").toString();
                    // The auth code is exchanged on the server. Success returns the raw response
                    // body converted to JSON, and a non-success model becomes onFail with the
                    // server's status and message.
                    ApiRequest.alipayAuth(activity, authCode, new RequestCallback<StandardResponseModel<UserInfo>>() {
                        @Override
                        public void onResponse(StandardResponseModel<UserInfo> model) {
                            if (model.isSuccessful()) {
                                onSuccess(model.getData());
                                if (alipayAuthCallBack != null) {
                                    alipayAuthCallBack.onSuccess(BeanConverter.toJsonObject(model.getRawBody()));
                                }
                            } else {
                                onFailure(JSONObjectUtil.getOnFail(model.getStatus(), model.getMessage()));
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            // Transport errors always map to the network error code; msg is not
                            // passed on.
                            onFailure(JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error));
                        }

                        private void onSuccess(UserInfo userInfoResponse) {
                        }

                        private void onFailure(final JSONObject error) {
                            if (alipayAuthCallBack != null) {
                                alipayAuthCallBack.onFail(error);
                            }
                        }
                    });
                } else if (ctx != null && alipayAuthCallBack != null) {
                    alipayAuthCallBack.onFail(JSONObjectUtil.getOnFail(resultCode, memo));
                }
            }
        }, true);
    }

    /**
     * Invalid JSON is printed and null is passed on to the JSONObject overload.
     */
    public void alipayWithdrawal(Activity activity, String jsonString, AlipayWithdrawalCallBack alipayWithdrawalCallBack) {
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        alipayWithdrawal(activity, json, alipayWithdrawalCallBack);
    }

    public void alipayWithdrawal(Activity activity, JSONObject json, AlipayWithdrawalCallBack alipayWithdrawalCallBack) {
        try {
            // put replaces any transfer_type the caller supplied, so the request always says
            // alipay.
            json.put("transfer_type", "alipay");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is flattened to a map of parameters for the withdrawal request.
        ApiRequest.alipayWithdrawDeposit(JsonConverter.toMap(json), new RequestCallback<StandardResponseModel<WithdrawDepositResult>>() {
            @Override
            public void onResponse(StandardResponseModel<WithdrawDepositResult> model) {
                if (model.isSuccessful()) {
                    onSuccess(model.getData());
                    if (alipayWithdrawalCallBack != null) {
                        alipayWithdrawalCallBack.onSuccess(BeanConverter.toJsonObject(model.getRawBody()));
                    }
                } else {
                    onFailure(JSONObjectUtil.getOnFail(model.getStatus(), model.getMessage()));
                }
            }

            @Override
            public void onError(String msg) {
                onFailure(JSONObjectUtil.getCodeError(CodeEnum.CODE_network_error));
            }

            // Reports the withdraw event, then refreshes user attributes. Once they arrive, the
            // withdrawal count and total amount go to the profile through SSUserCumulative, which
            // calls user_add.
            private void onSuccess(WithdrawDepositResult result) {
                //上报数据
                SdkToServer.reportToServer(activity, SdkToServer.EVENT_WITHDRAW, SdkToServer.AD_EMPTY, null);
                //更新用户信息
                getInstance().getUserAttribute(() -> {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("withdraw_total", RiskControlAppInfo.withdraw_total);//历史提现次数
                        json.put("amount_total", RiskControlAppInfo.amount_total);//历史提现总金额
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getInstance().SSUserCumulative(json);
                });
                // Stored right away, before the attribute refresh completes. SSTrack later adds it
                // as platform_id on withdrawal events.
                RiskControlAppInfo.wx_commercial_tenant = result.getWxCommercialTenant();
            }

            private void onFailure(final JSONObject error) {
                // When the error has no status field, status stays "" and no dialog is shown.
                String status = "";
                try {
                    status = error.getString("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A status of 402000 shows the busy dialog first; the caller's onFail is still
                // called afterwards.
                if (status.equals("402000")) {
                    CustomerBusyDialog.show(activity);
                }
                if (alipayWithdrawalCallBack != null) {
                    alipayWithdrawalCallBack.onFail(error);
                }
            }
        });
    }

    public void pass(Activity activity) {
        // Only reports the passed event to the server; nothing is returned or called back.
        SdkToServer.reportToServer(activity, SdkToServer.EVENT_PASSED, SdkToServer.AD_EMPTY, null);
    }

    public void getUserAgreementUrl(NotificationCallBack notificationCallBack) {
        ApiRequest.getPrivacyAgreement(new RequestCallbackHelper<StandardResponseModel<PrivacyAgreement>, PrivacyAgreement>() {
            @Override
            protected void onSuccess(PrivacyAgreement data) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("user_agreement_url", data.getUserAgreementUrl());
                    json.put("privacy_policy_url", data.getPrivacyPolicyUrl());
                    if (notificationCallBack != null) {
                        notificationCallBack.onSuccess(json);
                    }
                } catch (JSONException e) {
                    Logger.e(e);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (notificationCallBack != null) {
                    // Any failure is reported with the network error code, whatever msg says.
                    notificationCallBack.onFail(JSONObjectUtil.getOnFail(CodeEnum.CODE_network_error.getCode()));
                }
            }
        });
    }

    public void adsControl(AdsControlCallback adsControlCallback) {
        ApiRequest.adsControl(SDKKey.productId.getKey(), new RequestCallbackHelper<StandardResponseModel<AdsControl>, AdsControl>() {
            @Override
            protected void onSuccess(AdsControl data) {
                if (adsControlCallback != null) {
                    // Only the isPlayAds flag is passed on, and failures hand the raw message
                    // through.
                    adsControlCallback.onSuccess(data.isPlayAds());
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (adsControlCallback != null) {
                    adsControlCallback.onFailure(msg);
                }
            }
        });
    }

    public void addGold(long gold, String orderId) {
        // Success and failure are both dropped, so the caller learns nothing of the outcome.
        ApiRequest.addGold(SDKKey.productId.getKey(), gold, orderId, new RequestFailureCallbackHelper<StandardResponseModel<Object>, Object>() {
            @Override
            protected void onFailure(String msg) {
            }
        });
    }

    public void getSMSessionId(SMSessionIdCallBack smSessionIdCallBack) {
        // Uses the static activity, so init3rdSdk, init or vchatLogin must have set it first.
        Main.onEvent(activity, RiskControlAppInfo.channel, "message", 1, new Listener() {
            @Override
            public void handler(String sessionId) {
                if (smSessionIdCallBack != null) {
                    smSessionIdCallBack.handle(sessionId);
                }
            }
        });
    }

    /**
     * ThinkingData公共属性
     */
    public void setSSPublicAttributeEvent() {
        // These super properties are a snapshot: client_time is the moment this runs, not each
        // event's time. Fields that are still null are left out, because JSONObject.put with a
        // null value removes the key.
        JSONObject json = new JSONObject();
        try {
            json.put("client_ip", BuriedPointPublicAttribute.getIp());
            json.put("version_name", BuriedPointPublicAttribute.getVersionName(activity));
            json.put("lib_version", BuriedPointPublicAttribute.getSdkType());
            json.put("lib", BuriedPointPublicAttribute.getSdkVersion());
            // register_time and user_id are read as they are now. getUserAttribute later updates
            // register_time but does not call this method again.
            json.put("register_time", RiskControlAppInfo.register_time);
            json.put("queryID", RiskControlAppInfo.shuzilm_queryId);
            json.put("userID", RiskControlAppInfo.user_id);
            json.put("applications_ID", SDKKey.productId.getKey());
            json.put("channel_id", RiskControlAppInfo.channel);
            json.put("client_time", System.currentTimeMillis());

            json.put("ad_account", RiskControlAppInfo.ad_account);
            json.put("product_name", RiskControlAppInfo.product_name);
            json.put("media_account", RiskControlAppInfo.media_account);
            json.put("delivery_channel", RiskControlAppInfo.delivery_channel);

            //上报新增埋点参数
            json.put("ry_adgroup_name", RiskControlAppInfo.adgroup_name);
            json.put("ry_adcreative_id", RiskControlAppInfo.adcreative_id);
            json.put("ry_adplan_name", RiskControlAppInfo.adplan_name);
            json.put("behavior_name", RiskControlAppInfo.behavior_name);
            json.put("is_first_day", RiskControlAppInfo.is_first_day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SSInstance.setSuperProperties(json);
    }

    public void SSTrack(String event, String json) {
        JSONObject params = null;
        // A null string tracks the event with empty properties. Invalid JSON leaves params null,
        // so the overload below returns and the event is dropped.
        if (json != null) {
            try {
                params = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            params = new JSONObject();
        }
        SSTrack(event, params);
    }

    public void SSTrack(String event, JSONObject json) {
        // A null object drops the event, and no first-time bookkeeping happens.
        if (json == null) {
            return;
        }
        // Every named event sets the flag, and unknown events clear it. start_withdrawing has no
        // break, so it falls into withdrawal_result and also gets platform_id.
        switch (event) {
            case "register_Success"://注册数据
                isPublicBuryingPoint = true;
                break;
            case "start_withdrawing"://点击提现
                isPublicBuryingPoint = true;
            case "withdrawal_result"://发起提现
                try {
                    json.put("platform_id", RiskControlAppInfo.wx_commercial_tenant);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isPublicBuryingPoint = true;
                break;
            case "install_app"://app安装
                try {
                    json.put("install_time", System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isPublicBuryingPoint = true;
                break;
            case "update_app"://app升级
                try {
                    json.put("update_time", System.currentTimeMillis());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                isPublicBuryingPoint = true;
                break;
            case "app_end"://app退出
                isPublicBuryingPoint = true;
                break;
            case "anti_addiction"://防沉迷
                isPublicBuryingPoint = true;
                break;
            case "cancel_verified"://取消实名认证
                isPublicBuryingPoint = true;
                break;
            case "submit_verified"://提交实名认证
                isPublicBuryingPoint = true;
                break;
            case "verified"://实名认证结果
                isPublicBuryingPoint = true;
                break;
            case "get_permission"://申请权限事件
                isPublicBuryingPoint = true;
                break;
            case "isagree_permission"://申请权限响应时间
                isPublicBuryingPoint = true;
                break;
            case "privacy_agreement"://用户协议申请事件
                isPublicBuryingPoint = true;
                break;
            case "isagree_privacy"://用户协议申请按钮事件
                isPublicBuryingPoint = true;
                break;
            case "feedback"://进入反馈界面
                isPublicBuryingPoint = true;
                break;
            case "submit_feedback"://提交反馈问题
                isPublicBuryingPoint = true;
                break;
            case "use_digitalunion":
                isPublicBuryingPoint = true;
                break;
            case "app_logout"://退出游戏账号到游戏登录页
                isPublicBuryingPoint = true;
                break;
            case "app_launch"://用户打开游戏
                isPublicBuryingPoint = true;
                break;
            case "mission_completed":
                isPublicBuryingPoint = true;
                break;
            case "level_over"://过关卡
                isPublicBuryingPoint = true;
                break;
            case "receive_award"://新人红包
                isPublicBuryingPoint = true;
                break;
            case "level_begins"://开始关卡
                isPublicBuryingPoint = true;
                break;
            case "Mustang_dp_success":// 穿山甲事件
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_unit_request":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_source_request":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_position_request":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_rewarded":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_impression":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_click":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_ad_close":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            case "Mustang_installl_success":// 穿山甲
                isPublicBuryingPoint = true;
                break;
            default:
                isPublicBuryingPoint = false;
        }

        // Until startup has set SSInstance, nothing below runs, including the first-time database
        // write.
        if (SSInstance != null) {
            if (isPublicBuryingPoint) {
                JSONObject isFirstTimeJson = new JSONObject();
                // First occurrence is kept per event name in a local database, where "0" means not
                // yet recorded. For example, the first app_launch sets first_time to now and
                // is_first_time to true and saves the name; the second sets only
                // is_first_time=false.
                if (ThinkingReportDBUtils.readDatabase(activity, event).equals("0")) {
                    try {
                        isFirstTimeJson.put("first_time", System.currentTimeMillis());
                        isFirstTimeJson.put("is_first_time", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ThinkingReportDBUtils.saveDatabase(activity, event);
                } else {
                    try {
                        isFirstTimeJson.put("is_first_time", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // As super properties, these values attach to every later event, including
                // unflagged ones. first_time is never cleared, so it holds the most recent
                // first-occurrence time.
                SSInstance.setSuperProperties(isFirstTimeJson);
            }

            if (event.equals("withdrawal_result")) {
                // withdrawal_result is sent as an updatable event keyed by order_id, so reports
                // with the same order ID update one event instead of adding new ones.
                SSInstance.track(new TDUpdatableEvent(event, json, RiskControlAppInfo.order_id));
            } else {
                SSInstance.track(event, json);
            }

        }
    }

    public String getChannel() {
        return RiskControlAppInfo.channel;
    }

    public void getUserAttribute(GetUserAttributeCallBack getUserAttributeCallBack) {
        // This helper overrides only onSuccess, so a failed request never reaches
        // getUserAttributeCallBack. On success, all fields are copied into RiskControlAppInfo
        // before the callback runs.
        ApiRequest.getUserAttributes(new RequestSuccessCallbackHelper<StandardResponseModel<UserAttributes>, UserAttributes>() {
            @Override
            protected void onSuccess(UserAttributes data) {
                RiskControlAppInfo.phone_number = data.getPhoneNumber();
                RiskControlAppInfo.register_time = data.getRegisterTime();
                RiskControlAppInfo.real_name = data.getRealName();
                RiskControlAppInfo.wechat_id = data.getWechatId();
                RiskControlAppInfo.first_ad = data.getFirstAd();
                RiskControlAppInfo.last_ad = data.getLastAd();
                RiskControlAppInfo.ad_total = data.getAdTotal();
                RiskControlAppInfo.total_points = data.getTotalPoints();
                RiskControlAppInfo.withdraw_total = data.getWithdrawTotal();
                RiskControlAppInfo.amount_total = data.getAmountTotal();
                RiskControlAppInfo.current_level = data.getCurrentLevel();
                RiskControlAppInfo.total_duration = data.getTotalDuration();

                getUserAttributeCallBack.onGetUserAttributeSuccess();
            }
        });
    }

    public void SSUserSetOne(JSONObject json) {
        // user_setOnce writes only properties the profile does not have yet; user_set below
        // overwrites them.
        SSInstance.user_setOnce(json);
    }

    public void SSUserUpdate(JSONObject json) {
        SSInstance.user_set(json);
    }

    /**
     * Invalid JSON is printed and null is handed to user_add.
     */
    public void SSUserCumulative(String json) {
        JSONObject params = null;
        try {
            params = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SSInstance.user_add(params);
    }

    public void SSUserCumulative(JSONObject json) {
        SSInstance.user_add(json);
    }

    /**
     * AES-encrypts, then zlib-compresses, then Base64-encodes with NO_WRAP, so the result is a
     * single line with no line breaks.
     */
    public String encrypt(String json) {
        byte[] aesBytes = AES.encrypt(json);
        byte[] compressed = ZLibUtils.compress(aesBytes);
        return Base64.encodeToString(compressed, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt in the opposite order: Base64 decode, then inflate, then AES.
     */
    public String decrypt(String string) {
        byte[] decoded = Base64.decode(string, Base64.NO_WRAP);
        byte[] decompressed = ZLibUtils.decompress(decoded);
        // The decompressed bytes are Base64-encoded again before AES.decrypt, so AES.decrypt expects
        // Base64 input.
        String aesBase64 = AES.base64Encode(decompressed);
        return AES.decrypt(aesBase64);
    }

    public double getAdSceneIdEcpm() {
        // On the first day, a stored "0" returns -1; otherwise the stored text is parsed. For
        // example, "12.5" gives 12.5, while a "0" after the first day gives 0.0.
        if (RiskControlAppInfo.is_first_day) {
            if (UserEcpmDBUtils.readDatabase(activity).equals("0")) {
                return -1;
            } else {
                return Double.parseDouble(UserEcpmDBUtils.readDatabase(activity));
            }
        } else {
            return Double.parseDouble(UserEcpmDBUtils.readDatabase(activity));
        }
    }

    public void falsePageControl(FalsePageControlCallBack falsePageControlCallBack) {
        // The raw body goes to onSuccess whether or not the model reports success; only transport
        // errors reach onFail.
        ApiRequest.falsePageControl(SDKKey.productId.getKey(), new RequestCallback<StandardResponseModel<Object>>() {
            @Override
            public void onResponse(StandardResponseModel<Object> model) {
                if (falsePageControlCallBack != null) {
                    falsePageControlCallBack.onSuccess(model.getRawBody());
                }
            }

            @Override
            public void onError(String msg) {
                if (falsePageControlCallBack != null) {
                    falsePageControlCallBack.onFail(msg);
                }
            }
        });
    }

    public void getAdSceneIdEcpm(UserEcpmCallBack userEcpmCallBack) {
        // Only stores the callback in the static ecpmCallBack; nothing is computed or called here.
        ecpmCallBack = userEcpmCallBack;
    }

    public void onResume(Activity activity) {
        // Both analytics SDKs get the same resume and pause pairs when these are called from the
        // host activity's matching lifecycle methods.
        MobclickAgent.onResume(activity);
        AppLog.onResume(activity);
    }

    public void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
        AppLog.onPause(activity);
    }

    public void onDestroy(final Activity activity) {
        JSONObject app_endJson = new JSONObject();
        try {
            // The duration is in milliseconds since enter_game_time. For example, entering at
            // 1,000,000 and destroying at 1,060,000 reports 60000. An unset enter_game_time of 0
            // reports the current epoch time.
            app_endJson.put("duration", (System.currentTimeMillis() - RiskControlAppInfo.enter_game_time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // app_end is a flagged event, so it also updates the first-time super properties before
        // tracking.
        SSTrack("app_end", app_endJson);
    }
}
