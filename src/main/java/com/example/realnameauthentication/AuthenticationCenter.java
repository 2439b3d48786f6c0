/*
 * Records the caller's activity, the force flag, the request parameters and the completion
 * callback, then opens the real-name screen. The parameters and callback are kept in static fields
 * so that the screen, which is started by an Intent and gets no reference to this object, can read
 * them. initAuthentication must run before showView, because showView starts the screen from the
 * stored activity.
 */
package com.example.realnameauthentication;

import android.app.Activity;
import android.content.Intent;

import com.example.realnameauthentication.bean.AuthenticationSetting;
import com.example.realnameauthentication.callback.AuthenticationCompleteCallBack;
import com.example.realnameauthentication.view.AuthenticationView;

import org.json.JSONObject;

public class AuthenticationCenter {
    Activity activity;
    private static AuthenticationCenter instance;
    public static JSONObject paramsJsonObject;
    public static AuthenticationCompleteCallBack authenticationCompleteCallBack;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static AuthenticationCenter getInstance() {
        if (instance == null) {
            instance = new AuthenticationCenter();
        }
        return instance;
    }

    public void initAuthentication(Activity activity, boolean force, JSONObject paramsJsonObject, AuthenticationCompleteCallBack authenticationCompleteCallBack) {
        this.activity = activity;
        AuthenticationSetting.force = force;
        AuthenticationCenter.paramsJsonObject = paramsJsonObject;
        AuthenticationCenter.authenticationCompleteCallBack = authenticationCompleteCallBack;
        // The screen is opened last, so it sees the values that were just stored.
        showView();
    }

    public void showView() {
        Intent intent = new Intent(activity, AuthenticationView.class);
        activity.startActivity(intent);
    }
}
