/*
 * Starts the program from the launcher and checks the consent gate, the retry offered when
 * offline, login through the splash screen, an interrupted permission request, and a refused
 * device. Login results are compared with BackendServer's records and the stored token. The @After
 * puts the backend back online, so an offline test does not carry over into the next.
 */
package com.evnora.zjyb.login

import backend.BackendServer
import com.evnora.util.SharedPreferencesTool
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.login.ui.SplashActivity
import com.evnora.zjyb.login.ui.UserAgreementActivity
import com.evnora.zjyb.task.latestToast
import com.evnora.zjyb.util.UserInfoEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Jobs A1 (consent gate), A2 (splash start-up and login) and S10 (tourist login), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @After
    fun backOnline() = BackendServer.setOffline(false)

    @Test
    fun consentIsAskedOnceAndNeedsTheTick() {
        val program = ProgramDriver().launch(phoneStateGranted = true)
        assertTrue(program.runUntil { program.find("notification_agree") != null })
        // Agreeing without the tick shows a toast and stays on the consent screen.
        program.tap("notification_agree")
        assertEquals("请认真阅读用户协议及隐私政策并同意", ShadowToast.getTextOfLatestToast())
        assertTrue(program.activity is UserAgreementActivity)

        program.tap("notification_chooes")
        program.tap("notification_agree")
        assertTrue(program.runUntil(5) { program.activity is SplashActivity })
        // each start runs on to the main screen, so that no login is left running into the next test
        assertTrue(program.runUntil(60) { program.activity is MainActivity })

        // A second launch on the same driver keeps the stored consent, so the splash screen comes
        // up with no agree button.
        program.launch(phoneStateGranted = true)
        assertTrue(program.runUntil { program.activity is SplashActivity })
        assertTrue(program.visibleTexts().none { it == "同意" })
        assertTrue(program.runUntil(60) { program.activity is MainActivity })
    }

    @Test
    fun networkFailureOffersRetry() {
        BackendServer.start()
        // The server is started before going offline, so the first request fails and btn_refresh
        // appears.
        BackendServer.setOffline(true)
        val program = ProgramDriver().launch(phoneStateGranted = true)
        assertTrue(program.runUntil { program.find("btn_refresh") != null })
        // The backend is back online before the tap, so the retry reaches the consent screen and
        // the refresh button goes away.
        BackendServer.setOffline(false)
        program.tap("btn_refresh")
        assertTrue(program.runUntil { program.find("notification_agree") != null })
        assertNull(program.find("btn_refresh"))
    }

    @Test
    fun splashLogsInAndOpensTheMainScreen() {
        // the one run here that goes through the SDK's permission dialog
        val program = agreeAndStart("device-a2", phoneStateGranted = false)
        assertTrue(program.runUntil(60) { program.activity is MainActivity })
        val uid = UserInfoEntity.sUserIdLive.value!!
        // After login, the token stored under USER_TOKEN equals the server's token for this user,
        // and the live gold matches the server's balance.
        assertEquals(BackendServer.token(uid), SharedPreferencesTool.getSpString("USER_TOKEN"))
        assertEquals(BackendServer.gold(uid), UserInfoEntity.sGoldLive.value!!.toLong())
    }

    @Test
    fun interruptedPermissionRequestStillLogsIn() {
        // The driver's interruptPermissionRequest option must still let the login reach the main
        // screen.
        val program = ProgramDriver(interruptPermissionRequest = true).launch("device-a2-interrupted")
        assertTrue(program.runUntil { program.find("notification_agree") != null })
        program.tap("notification_chooes")
        program.tap("notification_agree")
        assertTrue(program.runUntil(60) { program.activity is MainActivity })
    }

    @Test
    fun refusedDeviceNeverLogsIn() {
        BackendServer.start()
        // The refusal is registered before launch, and the user id is reset to 0, so the last
        // check can tell that no login set it.
        BackendServer.refuseDevice("device-refused")
        UserInfoEntity.sUserIdLive.value = 0
        val program = agreeAndStart("device-refused", phoneStateGranted = true)
        // The refusal toast must come within 15 s, and the main screen must then stay away for 5 s
        // more.
        assertTrue(program.runUntil(15) { latestToast() == "设备异常，禁止登录" })
        assertFalse(program.runUntil(5) { program.activity is MainActivity })
        assertEquals(0, UserInfoEntity.sUserIdLive.value)
    }

    /**
     * Launches on this device, ticks and agrees, and returns the driver still on its way through
     * the splash screen; the caller decides what to wait for.
     */
    private fun agreeAndStart(device: String, phoneStateGranted: Boolean): ProgramDriver {
        val program = ProgramDriver().launch(device, phoneStateGranted)
        assertTrue(program.runUntil { program.find("notification_agree") != null })
        program.tap("notification_chooes")
        program.tap("notification_agree")
        return program
    }
}
