/*
 * Initializes the DP content SDK and holds its shared mutable settings as fields of one object;
 * the listener in initDp sets isDPInited and posts a VideoInitializeEvent so subscribers learn
 * that initialization finished.
 */
package com.evnora.zjyb.pangle_play

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.evnora.util.LogTool
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.short_video.event.VideoInitializeEvent
import com.evnora.zjyb.util.EventBusUtil

object MediaInitHelper {
    const val TAG = "MediaInitHelper"

    var isDPInited = false
    var newUser = false

    var disableABTest = false

    @JvmField
    var isTeenMode = false
    var aliveSec = 0

    //剧场设定
    var dramaFreeSet = -1
    var dramaLockSet = -1

    fun initDp() {
        val builder = DPSdkConfig.Builder()
            .debug(true)
            .needInitAppLog(false)
            .initListener { isSuccess, msg ->
                LogTool.logD("init result=$isSuccess -> $msg", TAG)
                // Set to true whenever the listener fires, whether isSuccess is true or false.
                isDPInited = true
                EventBusUtil.eventBusPost(VideoInitializeEvent())
            }
        val dpSdkConfig = builder.build()
        DPSdk.init(MyApp.sMyApp, "SDK_Setting_5175152.json", dpSdkConfig)
    }
}
