/*
 * Gson maps is_play here. A missing key leaves the value false.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 广告播放开关
 */
public class AdsControl {
    @SerializedName("is_play")
    private boolean playAds;

    public boolean isPlayAds() {
        return playAds;
    }
}
