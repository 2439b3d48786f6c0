/*
 * Read-only attribution record filled by Gson from snake_case keys. There are no setters, so
 * values come in through deserialization.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 热云归因
 */
public class HotCloudAttributes {
    /**
     * Every field is a String and stays null when its key is absent from the JSON. The getters
     * return the values unchanged.
     */
    @SerializedName("ad_account")
    private String adAccount;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("media_account")
    private String mediaAccount;
    @SerializedName("delivery_channel")
    private String deliveryChannel;
    @SerializedName("ad_group_name")
    private String adGroupName;
    @SerializedName("ad_creative_id")
    private String adCreativeId;
    @SerializedName("ad_plan_name")
    private String adPlanName;
    @SerializedName("behavior_name")
    private String behaviorName;

    public String getAdAccount() {
        return adAccount;
    }

    public String getProductName() {
        return productName;
    }

    public String getMediaAccount() {
        return mediaAccount;
    }

    public String getDeliveryChannel() {
        return deliveryChannel;
    }

    public String getAdGroupName() {
        return adGroupName;
    }

    public String getAdCreativeId() {
        return adCreativeId;
    }

    public String getAdPlanName() {
        return adPlanName;
    }

    public String getBehaviorName() {
        return behaviorName;
    }
}
