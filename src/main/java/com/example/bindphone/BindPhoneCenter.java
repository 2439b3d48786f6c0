/*
 * Singleton entry point for the bind-phone screen: initBindPhone stores the calling activity and a
 * completion callback, then starts BindPhoneView, which reads that callback through the public
 * static field.
 */
package com.example.bindphone;

import android.app.Activity;
import android.content.Intent;

import com.example.bindphone.callback.BindPhoneCompleteCallBack;
import com.example.bindphone.view.BindPhoneView;

public class BindPhoneCenter {
    private static BindPhoneCenter instance = null;
    Activity activity;
    public static BindPhoneCompleteCallBack bindPhoneCompleteCallBack;

    public static BindPhoneCenter getInstance() {
        if (instance == null) {
            instance = new BindPhoneCenter();
        }
        return instance;
    }

    public void initBindPhone(Activity activity, BindPhoneCompleteCallBack bindPhoneCallBack){
        this.activity = activity;
        // Static, so a later init replaces the callback for any screen still open.
        bindPhoneCompleteCallBack = bindPhoneCallBack;
        showView();
    }

    public void showView(){
        Intent intent = new Intent(activity, BindPhoneView.class);
        activity.startActivity(intent);
    }



}
