/*
 * Read-only user profile record filled by Gson from snake_case keys. It covers contact,
 * registration, ad, points, withdrawal, level and duration fields.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信用户属性
 */
public class UserAttributes {
    /**
     * All twelve fields are Strings, including the totals and counts, and each stays null when its
     * key is absent. The getters return them as read.
     */
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("register_time")
    private String registerTime;
    @SerializedName("real_name")
    private String realName;
    @SerializedName("wechat_id")
    private String wechatId;
    @SerializedName("first_ad")
    private String firstAd;
    @SerializedName("last_ad")
    private String lastAd;
    @SerializedName("ad_total")
    private String adTotal;
    @SerializedName("total_points")
    private String totalPoints;
    @SerializedName("withdraw_total")
    private String withdrawTotal;
    @SerializedName("amount_total")
    private String amountTotal;
    @SerializedName("current_level")
    private String currentLevel;
    @SerializedName("total_duration")
    private String totalDuration;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getWechatId() {
        return wechatId;
    }

    public String getFirstAd() {
        return firstAd;
    }

    public String getLastAd() {
        return lastAd;
    }

    public String getAdTotal() {
        return adTotal;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public String getWithdrawTotal() {
        return withdrawTotal;
    }

    public String getAmountTotal() {
        return amountTotal;
    }

    public String getCurrentLevel() {
        return currentLevel;
    }

    public String getTotalDuration() {
        return totalDuration;
    }
}
