/*
 * Requests the splash ad, id "1" with ad type 0, through TopOnUtil, also passing
 * AppConfigureUtil.toPonOpenId, which reward requests omit.
 */
package com.evnora.zjyb.ad.location

import android.app.Activity
import com.evnora.zjyb.ad.TopOnAdCallListener
import com.evnora.zjyb.ad.TopOnUtil
import com.evnora.zjyb.util.AppConfigureUtil

object SplashAd {

    private const val AD_TYPE = 0
    const val SPLASH_1_ID = "1"
    fun showSplashAd(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, SPLASH_1_ID, AD_TYPE, AppConfigureUtil.toPonOpenId, callBack)
    }
}
