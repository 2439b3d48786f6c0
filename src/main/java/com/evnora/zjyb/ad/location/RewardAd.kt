/*
 * Requests rewarded-video ads through the shared TopOnUtil, one method per placement id, all with
 * ad type 1, and builds listeners that run a caller's action when the ad is dismissed. Callers
 * pass a listener from getRewardAdCallListener, built for the same id, into a show method.
 */
package com.evnora.zjyb.ad.location

import android.app.Activity
import com.evnora.zjyb.ad.TopOnAdCallListener
import com.evnora.zjyb.ad.TopOnUtil

object RewardAd {

    /**
     * Type code sent with every reward request here; SplashAd sends 0.
     */
    private const val AD_TYPE = 1
    const val REWARD_101_ID = "101"
    const val REWARD_102_ID = "102"
    const val REWARD_103_ID = "103"
    const val REWARD_104_ID = "104"
    const val REWARD_105_ID = "105"
    const val REWARD_106_ID = "106"
    const val REWARD_107_ID = "107"
    const val REWARD_108_ID = "108"
    const val REWARD_109_ID = "109"
    /**
     * The show methods differ only in the id passed to loadAd; unlike SplashAd, no open id is
     * given.
     */
    fun showRewardVideo101Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_101_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo102Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_102_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo103Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_103_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo104Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_104_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo105Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_105_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo106Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_106_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo107Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_107_ID, AD_TYPE, callBack)
    }

    fun showRewardVideo108Ad(activity: Activity, callBack: TopOnAdCallListener) {
        TopOnUtil.getTopOnUtil().loadAd(activity, REWARD_108_ID, AD_TYPE, callBack)
    }
    /**
     * The returned listener passes adConfigId and null to TopOnAdCallListener and adds work only
     * in the dismiss step.
     */
    fun getRewardAdCallListener(adConfigId: String, realizeFun: () -> Unit): TopOnAdCallListener {
        return object : TopOnAdCallListener(adConfigId, null) {
            override fun onAdShow() {
                super.onAdShow()
            }

            override fun onRewardVerify() {
                super.onRewardVerify()
            }

            override fun onAdDismiss() {
                super.onAdDismiss()
                clearList()
                // realizeFun runs on every dismiss, after clearList, whether or not onRewardVerify
                // was called first.
                realizeFun()
            }
        }
    }

     fun clearList() {
    }
}
