/*
 * Lists configuration names, each with a description, and resolves each name to its configured
 * value in the "assets/gameParams" resource bundle when that value is requested.
 */
package com.example.bean;

import java.util.ResourceBundle;

/**
 * 存放key
 */
public enum SDKKey {
    BuglyAppId("BuglyAppId", "bugly appId"),
    UMengAppId("UMengAppId", "友盟 appId"),
    UMengChannel("UMengChannel", "友盟渠道"),
    SSAppId("SSAppId", "数数 appId"),
    SSReportUrl("SSReportUrl", "数数上报地址"),
    SMAppId("SMAppId", "数盟 appId"),
    ToponAppId("ToponAppId", "Topon appId"),
    ToponAppKey("ToponAppKey", "Topon appKey"),
    CSJAppId("CSJAppId", "Applog appId"),
    JPUSH_APPKEY("JPUSH_APPKEY", "极光 appKey"),
    JPUSH_CHANNEL("JPUSH_CHANNEL", "极光渠道"),
    WX_AppId("WX_AppId", "微信 appId"),
    productId("productId", "项目id"),
    alipayAppId("alipayAppId", "支付宝appid"),
    log("log", "是否输出日志"),
    is_jpush("is_jpush", "是否初始化极光推送"),
    SSAppId_test("SSAppId_test", "数数测试上报地址"),
    BuglyAppId_test("BuglyAppId_test", "bugly测试上报参数");
    String key;
    String des;

    SDKKey(String key, String des) {
        this.key = key;
        this.des = des;
    }

    /**
     * Returns the configured value for this constant's key, not the key name itself; for example,
     * SSAppId looks up the bundle entry "SSAppId".
     */
    public String getKey() {
        return getParams(key);
    }

    public String getDes() {
        return des;
    }

    private String getParams(String key) {
        ResourceBundle rb;
        // The bundle is requested on every call. A missing bundle or a missing key throws
        // MissingResourceException to the caller.
        rb = ResourceBundle.getBundle("assets/gameParams");
        return rb.getString(key);
    }


}
