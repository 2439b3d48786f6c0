/*
 * Initializes the ad SDK and the AppLog analytics SDK against the application object MyApp.sMyApp;
 * the two setups are separate calls and neither one calls the other.
 */
package com.evnora.zjyb.pangle_play

import android.util.Log

import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.UriConfig
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.evnora.zjyb.MyApp

object AdSDKHelper {
    const val TAG = "AdSDKHelper"

    private val mChannel = "pangrowth_demo"
    private val APP_ID = "YOUR_APPLOG_APP_ID"
    val SITE_ID = "YOUR_PANGLE_SITE_ID"


    /**
     * 初始化穿山甲
     */
    fun init(callback: () -> Unit) {
        initAdSdk(callback)
    }

    private fun initAdSdk(callback: () -> Unit) {
        val config = TTAdConfig.Builder().appId(SITE_ID).useTextureView(true).appName("pangolin_demo")
            .titleBarTheme(1).allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(true).directDownloadNetworkType(
                4,
                3
            )
            .supportMultiProcess(true)
            .needClearTaskReset()
            .build()


        // The callback runs only from success, before the log line; on failure the code and
        // message are only logged, so a caller waiting on callback is never called back.
        TTAdSdk.init(MyApp.sMyApp, config, object : TTAdSdk.InitCallback {
            override fun success() {
                callback()
                Log.e(TAG, "TTAdSdk aysnc init success")
            }

            override fun fail(code: Int, msg: String) {
                Log.e(TAG, "TTAdSdk aysnc init fail, code = $code msg = $msg")
            }
        })
    }

    /**
     * MediaInitHelper.initDp tells the DP SDK not to initialize AppLog through
     * needInitAppLog(false); this method is where AppLog gets initialized instead.
     */
    fun initAppLog() {
        val config = InitConfig(APP_ID, mChannel)
        config.setUriConfig(UriConfig.createUriConfig(0))
        // The empty lambda discards every log message AppLog passes to it.
        config.setLogger { _, _ ->
        }

        config.setAbEnable(true)
        config.setAutoStart(true)

        AppLog.init(MyApp.sMyApp, config)
    }

    //通过TTVfNative类是否存在来判断集成的SDK
    private fun isOppo(): Boolean {
        // Returns true only when the class named below can be loaded by reflection.
        return try {
            Class.forName("com.bykv.vk.openvk.TTVfNative")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
