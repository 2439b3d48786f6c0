/*
 * Holder filled by Gson with the ad_scene_id string. It is null when the key is absent.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 广告位场景id
 */
public class AdSceneId {
    @SerializedName("ad_scene_id")
    private String adSceneId;

    public String getAdSceneId() {
        return adSceneId;
    }
}
