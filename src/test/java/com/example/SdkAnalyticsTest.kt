/*
 * Checks what the SDK passes to analytics, read back from log lines: logged parses the
 * ThinkingAnalytics tag, and the AppLog tag is read directly. A repeated track of one event sets
 * is_first_time only on the first call. setOnce keeps the first value, set replaces it and add
 * sums. Pause and resume log the resumed activity class, and destroy tracks app_end.
 */
package com.example

import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.login.ui.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Job S17: events with first-time flags, user properties and page calls, seen in the ThinkingData and AppLog stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SdkAnalyticsTest {

    @Test
    fun eventsUserPropertiesAndPagesReachTheAnalytics() {
        val program = ProgramDriver().startToMain("device-s17")
        // UMeng started with its asms companion
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))

        // One call passes a JSON string and the other a JSONObject; both overloads reach the same
        // event.
        center.SSTrack("level_begins", """{"level":1}""")
        center.SSTrack("level_begins", JSONObject("""{"level":2}"""))
        val levels = logged("track level_begins")
        assertEquals(listOf(true, false), levels.map { it.getBoolean("is_first_time") })
        // The last event carries the properties of the second call.
        assertEquals(2, levels.last().getInt("level"))

        center.SSUserSetOne(JSONObject("""{"vip":"gold"}"""))
        center.SSUserSetOne(JSONObject("""{"vip":"silver"}"""))
        assertEquals("gold", logged("user_setOnce").last().getString("vip"))
        center.SSUserUpdate(JSONObject("""{"vip":"silver"}"""))
        assertEquals("silver", logged("user_set").last().getString("vip"))
        center.SSUserCumulative("""{"coins":5}""")
        center.SSUserCumulative(JSONObject("""{"coins":5}"""))
        // The string and JSONObject overloads each add 5, giving 10.
        assertEquals(10.0, logged("user_add").last().getDouble("coins"), 0.0)

        center.onPause(program.activity)
        center.onResume(program.activity)
        // The resume line names the activity class that was passed in.
        assertEquals("resume " + MainActivity::class.java.name, ShadowLog.getLogsForTag("AppLog").last().msg)
        center.onDestroy(program.activity)
        assertTrue(logged("track app_end").last().getBoolean("is_first_time"))
    }
}
