/*
 * Opens the feedback screen HelpView. One lazily created instance holds the calling activity. The
 * result callback is kept in a static field so that HelpView can read it without a reference to
 * this object. initHelp must run before showView, because showView uses the stored activity.
 */
package com.example.help;

import android.app.Activity;
import android.content.Intent;

import com.example.help.callback.HelpCompleteCallBack;
import com.example.help.view.HelpView;

/**
 * 意见反馈
 */
public class HelpCenter {

    /**
     * 唯一实例
     */
    private static HelpCenter instance;

    Activity activity;

    public static HelpCompleteCallBack helpCompleteCallBack;

    /**
     * 获取实例
     *
     * @return
     */
    public static HelpCenter getInstance() {
        if (instance == null) {
            instance = new HelpCenter();
        }
        return instance;
    }




    /**
     * 初始化
     *
     * @param activity
     * @param helpCompleteCallBack 反馈结果回调
     */

    public void initHelp(Activity activity, HelpCompleteCallBack helpCompleteCallBack) {
        this.activity = activity;
        // Assigning through this still writes the static field, so each initHelp call replaces the
        // callback for every later feedback screen.
        this.helpCompleteCallBack = helpCompleteCallBack;
        showView();
    }

    public void showView() {
        Intent intent = new Intent(activity, HelpView.class);
        activity.startActivity(intent);
    }

}
