/*
 * Agreement settings filled by Gson: a status code, two agreement URLs and the permission-popup
 * flag.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 隐私协议配置：status 为 2 时需要用户同意；is_permission_popup 为 "2" 时弹出权限说明
 */
public class PrivacyAgreement {
    @SerializedName("status")
    private int status;
    @SerializedName("user_agreement_url")
    private String userAgreementUrl;
    @SerializedName("privacy_policy_url")
    private String privacyPolicyUrl;
    /**
     * Kept as a String, so the flag must be compared as text, not as a number. It is null when
     * absent.
     */
    @SerializedName("is_permission_popup")
    private String isPermissionPopup;

    public int getStatus() {
        return status;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getIsPermissionPopup() {
        return isPermissionPopup;
    }
}
