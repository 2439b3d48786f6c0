/*
 * Singleton entry point for the account cancellation screen: initCancleAccount records the
 * activity and the completion callback, then starts CancleAccountView from that activity. showView
 * needs an activity to be stored first.
 */
package com.example.cancleaccount;

import android.app.Activity;
import android.content.Intent;

import com.example.cancleaccount.callback.CancleAccountCompleteCallBack;
import com.example.cancleaccount.view.CancleAccountView;

public class CancleAccountCenter {
    private static CancleAccountCenter instance = null;
    Activity activity;
    public static CancleAccountCompleteCallBack cancleAccountCompleteCallBack;

    public static CancleAccountCenter getInstance() {
        if (instance == null) {
            instance = new CancleAccountCenter();
        }
        return instance;
    }

    public void initCancleAccount(Activity activity, CancleAccountCompleteCallBack cancleAccountCompleteCallBack){
        this.activity = activity;
        // Written through this, but the field is static, so one callback is shared by all callers
        // and a later call replaces it.
        this.cancleAccountCompleteCallBack = cancleAccountCompleteCallBack;
        showView();
    }

    public void showView(){
        Intent intent = new Intent(activity, CancleAccountView.class);
        activity.startActivity(intent);
    }


}
