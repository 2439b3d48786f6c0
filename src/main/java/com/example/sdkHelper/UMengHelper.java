/*
 * Initialises the UMeng analytics library for a phone device with the given app key and channel.
 * It also switches page tracking to automatic collection.
 */
package com.example.sdkHelper;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMengHelper {
    public static void initUMeng(Activity activity, String id, String channel) {
        UMConfigure.init(activity, id, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
