/*
 * Entry point that stores the calling Activity and a static confirmation callback, then opens
 * AntiAddictionView. That view calls the callback when the user confirms.
 */
package com.example.antiaddiction;

import android.app.Activity;
import android.content.Intent;

import com.example.antiaddiction.callback.AntiAddictionCompleteCallBack;
import com.example.antiaddiction.view.AntiAddictionView;

/**
 * 防沉迷
 */
public class AntiAddictionCenter {

    private static AntiAddictionCenter instance;

    Activity activity;

    /**
     * Static so that AntiAddictionView can reach it. Each init call replaces it.
     */
    public static AntiAddictionCompleteCallBack antiAddictionCompleteCallBack;

    /**
     * Created on the first call and reused after that.
     */
    public static AntiAddictionCenter getInstance() {
        if (instance == null) {
            instance = new AntiAddictionCenter();
        }
        return instance;
    }

    public void initAntiAddiction(Activity activity, AntiAddictionCompleteCallBack antiAddictionCompleteCallBack) {
        this.activity = activity;
        AntiAddictionCenter.antiAddictionCompleteCallBack = antiAddictionCompleteCallBack;
        showView();
    }

    /**
     * Needs initAntiAddiction first, because activity is null until then.
     */
    public void showView() {
        Intent intent = new Intent(activity, AntiAddictionView.class);
        activity.startActivity(intent);
    }
}
