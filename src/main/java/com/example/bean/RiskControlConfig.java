/*
 * Three switches filled by Gson, each kept as a String status read from its snake_case key.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 风控开关：实名认证、防沉迷、绑定手机号
 */
public class RiskControlConfig {
    /**
     * A missing key leaves its status null, so callers that compare values must handle null.
     */
    @SerializedName("open_real_name_authentication_status")
    private String openRealNameAuthenticationStatus;
    @SerializedName("anti_addiction_status")
    private String antiAddictionStatus;
    @SerializedName("mobile_phone_bind_status")
    private String mobilePhoneBindStatus;

    public String getOpenRealNameAuthenticationStatus() {
        return openRealNameAuthenticationStatus;
    }

    public String getAntiAddictionStatus() {
        return antiAddictionStatus;
    }

    public String getMobilePhoneBindStatus() {
        return mobilePhoneBindStatus;
    }
}
