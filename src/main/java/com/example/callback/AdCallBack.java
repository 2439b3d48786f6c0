/*
 * Receives one ad's lifecycle events: the load outcome (including timeout), showing, click,
 * dismissal and reward verification.
 */
package com.example.callback;

/**
 * 广告加载与展示回调
 */
public interface AdCallBack {
    void onAdLoadSuccess();
    void onAdLoadFail();
    void onAdLoadTimeout();
    void onAdShow();
    void onAdShowFail();
    void onAdClicked();
    void onAdDismiss();
    void onRewardVerify();
}
