/*
 * Single callback fired when the user confirms the anti-addiction notice.
 */
package com.example.antiaddiction.callback;

/**
 * 防沉迷提示结果，用户确认后回调
 */
public interface AntiAddictionCompleteCallBack {
    void AntiAddictionSuccess();
}
