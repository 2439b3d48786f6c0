package com.example

import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.example.bean.RiskControlAppInfo
import com.example.callback.AdsControlCallback
import com.example.callback.FalsePageControlCallBack
import com.example.callback.UserEcpmCallBack
import com.example.heartbeat.HeartBeatReport
import com.example.notification.callback.NotificationCallBack
import com.example.server.SdkToServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs S14 (reports and heartbeat), S15 (agreement URLs) and S16 (ads switch, gold, user attributes, eCPM, fake page, session id). */
@RunWith(RobolectricTestRunner::class)
class SdkServerCallsTest {
    private val heard = CopyOnWriteArrayList<String>()

    @After
    fun usualPlayLimit() = BackendServer.setAdPlaysPerDay(100)

    @Test
    fun reportsAndHeartbeatReachTheServer() {
        val program = ProgramDriver().startToMain("device-s14")
        val uid = uid()
        center.pass(program.activity)
        SdkToServer.reportToServer(program.activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_Reward) { heard += "shown $it" }
        assertTrue(program.runUntil(5) { heard.isNotEmpty() && BackendServer.reports(uid, "passed") == 1 })
        assertEquals(listOf("shown 1"), heard)
        assertEquals(1, BackendServer.reports(uid, "incentive_video_count"))

        // login reported the first minute; the heartbeat's first PUT comes at once
        assertTrue(program.runUntil(5) { BackendServer.duration(uid) == 60L })
        HeartBeatReport.start()
        assertTrue(program.runUntil(5) { BackendServer.duration(uid) == 120L })
    }

    @Test
    fun userAgreementUrlsComeFromTheServer() {
        val program = ProgramDriver().startToMain("device-s15")
        center.getUserAgreementUrl(object : NotificationCallBack {
            override fun onSuccess(response: JSONObject) {
                heard += response.getString("user_agreement_url").substringAfterLast('/')
                heard += response.getString("privacy_policy_url").substringAfterLast('/')
            }
            override fun onFail(error: JSONObject) { heard += "fail" }
        })
        assertTrue(program.runUntil(5) { heard.isNotEmpty() })
        assertEquals(listOf("user_agreement.html", "privacy_policy.html"), heard)
    }

    @Test
    fun adsSwitchGoldAndUserCalls() {
        val ecpms = CopyOnWriteArrayList<Double>()
        // registered before the SDK starts: TopOn's preload of the ad scene's placement reports its eCPM
        center.getAdSceneIdEcpm(UserEcpmCallBack { ecpms += it })
        val program = ProgramDriver().startToMain("device-s16")
        val uid = uid()
        assertTrue(program.runUntil(5) { ecpms.isNotEmpty() })
        assertTrue(ecpms.last() > 0)
        assertEquals(ecpms.last(), center.adSceneIdEcpm, 0.0)

        awaitNewUserGold(program)
        center.addGold(500, "order-s16")
        assertTrue(program.runUntil(5) { BackendServer.gold(uid) == 3500L })
        center.getUserAttribute { heard += "attributes " + RiskControlAppInfo.total_points }
        center.falsePageControl(object : FalsePageControlCallBack {
            override fun onSuccess(data: String) { heard += "fake page " + JSONObject(data).getBoolean("data") }
            override fun onFail(msg: String) { heard += "fail" }
        })
        center.getSMSessionId { heard += "session " + it.isNotEmpty() }
        assertTrue(program.runUntil(5) { heard.size == 3 })
        assertEquals(setOf("attributes 3500", "fake page false", "session true"), heard.toSet())

        BackendServer.setAdPlaysPerDay(1)
        assertTrue(adsAllowed(program))
        SdkToServer.reportToServer(program.activity, SdkToServer.EVENT_AD_PLAY, SdkToServer.AD_Reward, null)
        assertTrue(program.runUntil(5) { BackendServer.reports(uid, "incentive_video_count") == 1 })
        assertFalse(adsAllowed(program))
    }

    private fun adsAllowed(program: ProgramDriver): Boolean {
        val answer = CopyOnWriteArrayList<Boolean>()
        center.adsControl(object : AdsControlCallback {
            override fun onSuccess(isPlayAds: Boolean) { answer += isPlayAds }
            override fun onFailure(message: String) {}
        })
        assertTrue(program.runUntil(5) { answer.isNotEmpty() })
        return answer[0]
    }
}
