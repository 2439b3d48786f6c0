/*
 * Delivers whether ads should play, or a failure message instead.
 */
package com.example.callback;

/**
 * 广告播放开关结果
 */
public interface AdsControlCallback {
    void onSuccess(boolean isPlayAds);
    void onFailure(String message);
}
