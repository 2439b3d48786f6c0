/*
 * Drives the SDK's account screens from the main screen through HGRiskControlSystemCenter. Each
 * callback is recorded as a short word in heard, in the order it arrives, and tests compare the
 * whole list. The init helper waits until init's callback has added an entry, so later steps see
 * whatever init fetched. Screens are reached by waiting for the expected activity and are filled
 * in through EditText ids. Server state such as real name, phone, feedback and account existence
 * is checked against uid(). Each test uses its own device id, and the @After hook brings
 * BackendServer back online after the test that takes it offline.
 */
package com.example

import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.login.ui.UserAgreementActivity
import com.example.HGRiskControlSystem.callback.HGRiskControlSystemCompleteCallBack
import com.example.aboutus.callback.AboutUsCompleteCallBack
import com.example.aboutus.view.AboutUsView
import com.example.antiaddiction.callback.AntiAddictionCompleteCallBack
import com.example.antiaddiction.view.AntiAddictionView
import com.example.bindphone.callback.BindPhoneCompleteCallBack
import com.example.bindphone.view.BindPhoneView
import com.example.cancleaccount.callback.CancleAccountCompleteCallBack
import com.example.cancleaccount.view.CancleAccountView
import com.example.help.callback.HelpCompleteCallBack
import com.example.help.view.HelpView
import com.example.notification.U3DNotificationView
import com.example.realnameauthentication.callback.AuthenticationCompleteCallBack
import com.example.realnameauthentication.view.AuthenticationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs S1-S8: init and the SDK's account screens, each called on the main screen as the SDK's caller does. */
@RunWith(RobolectricTestRunner::class)
class SdkAccountScreensTest {
    /**
     * Callbacks may add entries from other threads while the test reads the list, so a
     * copy-on-write list is used.
     */
    private val heard = CopyOnWriteArrayList<String>()

    /**
     * Without this, the offline switch set in the first test would make server requests in later
     * tests fail.
     */
    @After
    fun backOnline() = BackendServer.setOffline(false)

    @Test
    fun initAnswersSuccessOrFailWhenTheServerIsDown() {
        val program = ProgramDriver().startToMain("device-s1")
        init(program)
        assertEquals(listOf("success"), heard)
        BackendServer.setOffline(true)
        init(program)
        // The same init call reports success while the server is up and fail once it is offline.
        assertEquals(listOf("success", "fail"), heard)
    }

    @Test
    fun antiAddictionNoticeIsConfirmed() {
        val program = ProgramDriver().startToMain("device-s2")
        init(program)
        center.antiAddiction(program.activity, AntiAddictionCompleteCallBack { heard += "confirmed" })
        assertTrue(program.runUntil(5) { program.activity is AntiAddictionView })
        // The notice shows the current year, computed at run time so the check does not go out of
        // date.
        assertTrue(program.visibleTexts().contains(LocalDate.now().year.toString()))
        program.tap("confirm")
        assertEquals(listOf("success", "confirmed"), heard)
        assertTrue(program.runUntil(5) { program.activity is MainActivity })
    }

    @Test
    fun realNameIsCheckedByTheServerAndAgeComesFromItsDate() {
        val program = ProgramDriver().startToMain("device-s3")
        init(program)
        // One callback object serves all three authentication calls, so heard accumulates their
        // answers in order.
        val callback = object : AuthenticationCompleteCallBack {
            override fun AuthenticationSuccess(isAdult: Int) { heard += "adult $isAdult" }
            override fun AuthenticationFail() { heard += "fail" }
            override fun AuthenticationCancle() { heard += "cancel" }
            override fun AuthenticationClose() { heard += "close" }
        }
        center.authentication(program.activity, "{}", callback)
        assertTrue(program.runUntil(5) { program.activity is AuthenticationView })
        program.tap("authentication_submit")
        // An empty form is rejected with a toast before any request is sent.
        assertEquals("姓名不能为空!", ShadowToast.getTextOfLatestToast())

        type(program, "real_name", "张三")
        // A five-digit id is sent to the server, which rejects it, and the callback reports fail.
        type(program, "id_card", "12345")
        program.tap("authentication_agree")
        program.tap("authentication_submit")
        assertTrue(program.runUntil(5) { heard.contains("fail") })
        // An 18-digit id whose birth year is ten years before the current year, so the holder is a
        // minor and the callback reports adult 0.
        type(program, "id_card", "110101${LocalDate.now().year - 10}01011234")
        program.tap("authentication_submit")
        assertTrue(program.runUntil(10) { heard.contains("adult 0") })
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast())
        // The server stores the submitted real name for the user.
        assertEquals("张三", BackendServer.realName(uid()))

        center.authentication(program.activity, "{}", callback)
        assertTrue(program.runUntil(5) { program.activity is AuthenticationView })
        type(program, "real_name", "李四")
        // A birth year of 1990 makes the holder an adult, giving adult 1.
        type(program, "id_card", "110101199001011234")
        program.tap("authentication_agree")
        program.tap("authentication_submit")
        assertTrue(program.runUntil(10) { heard.contains("adult 1") })

        // the server now reports the real name done: the switch read by init closes the screen at once
        init(program)
        center.authentication(program.activity, "{}", callback)
        // The second init adds success, and the fourth authentication call ends in close.
        assertEquals(listOf("success", "fail", "adult 0", "adult 1", "success", "close"), heard)
    }

    @Test
    fun phoneIsBoundWithTheTextedCode() {
        val program = ProgramDriver().startToMain("device-s4")
        init(program)
        center.bindPhone(program.activity, object : BindPhoneCompleteCallBack {
            override fun BindPhoneSuccess() { heard += "bound" }
            override fun BindPhoneFail() { heard += "fail" }
        })
        assertTrue(program.runUntil(5) { program.activity is BindPhoneView })
        program.tap("bindphone_getcode")
        // An empty phone number is rejected with a toast before a code is requested.
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast())

        val tel = "13800138004"
        type(program, "phone", tel)
        val getCode = program.find("bindphone_getcode") as Button
        getCode.performClick()
        getCode.performClick() // again before the server has answered
        // After the request, the button counts down from 59 on the main looper.
        assertTrue(program.runUntil(5) { getCode.text.toString() == "59" })
        // Runs the looper for two more seconds; a doubled countdown would tick twice a second and
        // drop below 57.
        program.runUntil(2) { false }
        assertTrue(getCode.text.toString().toInt() >= 57) // one countdown, a second a tick
        // The code is recorded on the server once the send request has been handled.
        assertTrue(program.runUntil(5) { BackendServer.sentCode(tel) != null })
        val code = BackendServer.sentCode(tel)!!
        // Picks a code that differs from the one sent, whatever that was, to force a failed bind
        // first.
        type(program, "code", if (code == "000000") "111111" else "000000")
        program.tap("bindphone_confirm")
        assertTrue(program.runUntil(5) { heard.contains("fail") })
        type(program, "code", code)
        program.tap("bindphone_confirm")
        assertTrue(program.runUntil(5) { program.activity is MainActivity })
        // No init-style extra entry appears: the wrong code adds fail and the right one adds
        // bound.
        assertEquals(listOf("success", "fail", "bound"), heard)
        assertEquals(tel, BackendServer.phone(uid()))
    }

    @Test
    fun feedbackReachesTheServer() {
        // Runs without init, so heard holds only the help callback's answer.
        val program = ProgramDriver().startToMain("device-s5")
        center.help(program.activity, object : HelpCompleteCallBack {
            override fun HelpSuccess() { heard += "sent" }
            override fun HelpFail() { heard += "fail" }
        })
        assertTrue(program.runUntil(5) { program.activity is HelpView })
        val content = "短剧播放到第三集时总是卡住不动"
        type(program, "help_content", content)
        type(program, "help_phone", "13800138005")
        program.tap("help_submit")
        assertTrue(program.runUntil(5) { program.activity is MainActivity })
        assertEquals(listOf("sent"), heard)
        assertEquals("发送成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // The server records feedback as the user id, the phone and the text, separated by spaces.
        assertTrue(BackendServer.feedback().contains("${uid()} 13800138005 $content"))
    }

    @Test
    fun aboutUsShowsTheAppAndItsAgreements() {
        val program = ProgramDriver().startToMain("device-s6")
        center.aboutUs(program.activity, object : AboutUsCompleteCallBack {
            override fun AboutUsSuccess() { heard += "shown" }
            override fun AboutUsFail() { heard += "fail" }
        })
        // Waits for the callback, which is expected once the about page is shown.
        assertTrue(program.runUntil(5) { heard.isNotEmpty() })
        assertEquals(listOf("shown"), heard)
        assertTrue(program.activity is AboutUsView)
        assertTrue(program.visibleTexts().contains("版本号 1.0.0"))
        program.tap("about_us_back")
        assertTrue(program.activity is MainActivity)
    }

    @Test
    fun cancelledAccountIsGoneFromTheServer() {
        val program = ProgramDriver().startToMain("device-s7")
        // Read before cancelling, so the check at the end asks about the user that existed.
        val uid = uid()
        center.cancleAccount(program.activity, object : CancleAccountCompleteCallBack {
            override fun CancleAccountSuccess() { heard += "cancelled" }
            override fun CancleAccountFail() { heard += "fail" }
        })
        assertTrue(program.runUntil(5) { program.activity is CancleAccountView })
        program.tap("cancle_account_confirm")
        assertTrue(program.runUntil(5) { program.activity is MainActivity })
        assertEquals(listOf("cancelled"), heard)
        assertFalse(BackendServer.exists(uid))
    }

    @Test
    fun consentScreenShowsUntilConsentIsStored() {
        // launch rather than startToMain, so the program stops at the consent screen shown at
        // startup.
        val program = ProgramDriver().launch("device-s8", phoneStateGranted = true)
        assertTrue(program.runUntil { program.find("notification_agree") != null })
        // Called while the startup consent screen is up; the SDK's own U3DNotificationView must
        // then appear with its agree button.
        center.U3DUserDialog(program.activity)
        assertTrue(program.runUntil(5) { program.activity is U3DNotificationView && program.find("notification_agree") != null })
        program.tap("notification_agree")
        // Agreeing before ticking notification_chooes is refused with a toast.
        assertEquals("请认真阅读用户协议及隐私政策并同意", ShadowToast.getTextOfLatestToast())
        program.tap("notification_chooes")
        program.tap("notification_agree")
        // With notification_chooes ticked, agreeing moves on to UserAgreementActivity.
        assertTrue(program.runUntil(5) { program.activity is UserAgreementActivity })

        // stored now: the screen closes as soon as the agreement arrives, showing nothing
        center.U3DUserDialog(program.activity)
        // For three seconds the consent screen never appears with its agree button.
        assertFalse(program.runUntil(3) { program.activity is U3DNotificationView && program.find("notification_agree") != null })
        assertTrue(program.activity is UserAgreementActivity)
    }

    private fun init(program: ProgramDriver) {
        // Counts entries first, so the wait ends on this call's answer and not an earlier one.
        val before = heard.size
        center.init(program.activity, object : HGRiskControlSystemCompleteCallBack {
            override fun HGRiskControlSystemSuccess() { heard += "success" }
            override fun HGRiskControlSystemFail() { heard += "fail" }
        })
        assertTrue(program.runUntil(10) { heard.size > before })
    }

    /**
     * Sets the text directly, without key events.
     */
    private fun type(program: ProgramDriver, id: String, text: String) = (program.find(id) as EditText).setText(text)
}
