package com.example

import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.example.bean.RiskControlAppInfo
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog

/** The logged-in user, as the SDK keeps it. */
internal fun uid() = RiskControlAppInfo.user_id.toInt()

/**
 * A getter, so each use goes through getInstance.
 */
internal val center: HGRiskControlSystemCenter get() = HGRiskControlSystemCenter.getInstance()

/** A new user on the main screen gets the new-user reward (the popup claims it after 3 s): 3000 gold on the server. */
internal fun awaitNewUserGold(program: ProgramDriver) {
    // 10 seconds leaves room for the popup's 3-second wait and the server's answer.
    assertTrue(program.runUntil(10) { BackendServer.gold(uid()) == 3000L })
}

/** What the ThinkingData stand-in logged for this call: the properties it holds or sent. */
internal fun logged(what: String) = ShadowLog.getLogsForTag("ThinkingAnalytics").map { it.msg }
    .filter { it.startsWith("$what ") }.map { JSONObject(it.substring(it.indexOf('{'))) }
