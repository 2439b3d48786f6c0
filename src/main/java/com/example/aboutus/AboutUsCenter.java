/*
 * Entry point that remembers the calling Activity and a static result callback, then opens
 * AboutUsView. That view reads the callback when the agreement request ends.
 */
package com.example.aboutus;

import android.app.Activity;
import android.content.Intent;

import com.example.aboutus.callback.AboutUsCompleteCallBack;
import com.example.aboutus.view.AboutUsView;

/**
 * 关于我们
 */
public class AboutUsCenter {

    private static AboutUsCenter instance;

    Activity activity;

    String productId;

    /**
     * Static so that AboutUsView can reach it. Each init call replaces the previous one.
     */
    public static AboutUsCompleteCallBack aboutUsCompleteCallBack;

    /**
     * Created on the first call and reused after that.
     */
    public static AboutUsCenter getInstance() {
        if (instance == null) {
            instance = new AboutUsCenter();
        }
        return instance;
    }

    public void initAboutUs(Activity activity, String productId, AboutUsCompleteCallBack aboutUsCompleteCallBack) {
        this.activity = activity;
        this.productId = productId;
        AboutUsCenter.aboutUsCompleteCallBack = aboutUsCompleteCallBack;
        showView();
    }

    /**
     * Needs initAboutUs first, because activity is null until then.
     */
    public void showView() {
        Intent intent = new Intent(activity, AboutUsView.class);
        activity.startActivity(intent);
    }
}
