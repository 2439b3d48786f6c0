/*
 * Starts the AppLog analytics library with the given app id and channel, with encryption and
 * compression on and auto start enabled. It then records the current time as
 * RiskControlAppInfo.enter_game_time.
 */
package com.example.sdkHelper;

import android.app.Activity;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.example.bean.RiskControlAppInfo;

public class AppLogHelper {
    public static void initAppLog(String id, String channel, Activity activity) {
        InitConfig config = new InitConfig(id, channel);
        config.setUriConfig(0);
        // This is a static switch, so it is set before init runs.
        AppLog.setEncryptAndCompress(true);
        config.setAutoStart(true);
        AppLog.init(activity, config);
        RiskControlAppInfo.enter_game_time = System.currentTimeMillis();
    }
}
