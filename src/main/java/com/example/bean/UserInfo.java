/*
 * Holds the user record returned by login, filled by Gson through the @SerializedName keys. There
 * are no setters, so callers can only read the values back.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 登录返回的用户信息
 */
public class UserInfo {
    @SerializedName("id")
    private String userId;
    @SerializedName("access_token")
    private String accessToken;
    /**
     * created_time and created_at map to two separate fields, both kept as unparsed strings.
     */
    @SerializedName("created_time")
    private String createTime;
    @SerializedName("created_at")
    private String createAt;
    @SerializedName("is_first_day")
    private boolean firstDay;

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateAt() {
        return createAt;
    }

    public boolean isFirstDay() {
        return firstDay;
    }
}
