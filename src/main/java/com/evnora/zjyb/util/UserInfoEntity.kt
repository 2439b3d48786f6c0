/*
 * Holds process-wide user state in a singleton. Counters are MutableLiveData that screens can
 * observe, and profile data sits in plain fields.
 */
package com.evnora.zjyb.util

import androidx.lifecycle.MutableLiveData

object UserInfoEntity {
    /**
     * Each LiveData starts with a value rather than empty, so new observers receive zero at once.
     */
    var sRedPacketLive: MutableLiveData<Double> = MutableLiveData(0.0)
    var sGoldLive: MutableLiveData<Int> = MutableLiveData(0)
    var sDailyAnswerLive: MutableLiveData<Int> = MutableLiveData(0)
    var sLevelLive: MutableLiveData<Int> = MutableLiveData(0)
    var sUserIdLive: MutableLiveData<Int> = MutableLiveData(0)
    var sNewUserReward: Boolean = true
    var sNickName: String = ""
    var sHeadImg: String = ""
    var sQueryId: String = ""

    //幸运抽奖规则1
    var sLuckDrawRules1 = 20

    var sDailyTask: Int = 0
}
