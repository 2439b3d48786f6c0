/*
 * Plays WeChat's side of login and starts an Alipay auth. installWeChat registers a package named
 * com.tencent.mm with the signature the OpenSDK checks, so the SDK treats WeChat as installed.
 * answerLogin calls vchatLogin and catches the intent the SDK starts for WeChat. It copies that
 * request's state into the response, sends the response back to the app through MMessageActV2 as
 * WeChat would, then waits for the callback. Three answers are tried in order: a denial, an empty
 * code and a real code. The real code replaces the visitor with a new user whose token matches the
 * server's.
 */
package com.example

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.Looper
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.example.bean.RiskControlAppInfo
import com.example.callback.AlipayAuthCallBack
import com.example.wxutils.callback.WXCallBack
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Jobs S9 (WeChat login, the test playing WeChat) and S12 (Alipay auth), called on the main screen. */
@RunWith(RobolectricTestRunner::class)
class SdkLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Callbacks may arrive on other threads while the test reads the list.
     */
    private val heard = CopyOnWriteArrayList<String>()

    @Test
    fun weChatAnswerLogsInOrFails() {
        val program = ProgramDriver().startToMain("device-s9")
        val visitor = uid()
        installWeChat()
        answerLogin(program, SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        // An empty code is answered with status 400.
        answerLogin(program, SendAuth.Resp().apply { code = "" })
        answerLogin(program, SendAuth.Resp().apply { code = "wx-code-s9" })
        assertEquals(listOf("fail -4", "fail 400", "success ${uid()}"), heard)
        // The successful login switches the SDK to a new user, away from the visitor.
        assertNotEquals(visitor, uid())
        assertEquals(BackendServer.token(uid()), RiskControlAppInfo.token)
    }

    @Test
    fun alipayAuthOpensItsPage() {
        val program = ProgramDriver().startToMain("device-s12")
        // Alipay refuses a second auth within 3 s of the last, counted from the phone's boot (here the test's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        center.alipayAuth(program.activity, "2021000000000000", object : AlipayAuthCallBack {
            override fun onSuccess(response: JSONObject) { heard += "success" }
            override fun onFail(error: JSONObject) { heard += "fail" }
        })
        // Success here means Alipay's H5 auth activity has started, checked by its class name.
        assertTrue(program.runUntil(10) { program.activity.javaClass.name == "com.alipay.sdk.app.H5OpenAuthActivity" })
    }

    /** WeChat as the OpenSDK knows it: its package, signed with its certificate. */
    private fun installWeChat() {
        // Read by reflection from the OpenSDK's own field, so the installed signature matches
        // whatever value the OpenSDK checks.
        val signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            signatures = arrayOf(Signature(signature))
        })
    }

    /** vchatLogin's request goes out to WeChat, which answers the app's WXEntryActivity with this. */
    private fun answerLogin(program: ProgramDriver, resp: SendAuth.Resp) {
        val before = heard.size
        center.vchatLogin(program.activity, object : WXCallBack {
            override fun onSuccess(response: JSONObject) { heard += "success " + response.getJSONObject("data").getString("user_id") }
            override fun onFail(error: JSONObject) { heard += "fail " + error.opt("status") }
        })
        // Rebuilds the request from the intent's extras to read its scope and state.
        val req = SendAuth.Req(weChatRequest().extras)
        assertEquals("snsapi_userinfo", req.scope)
        // The response carries the request's state, as a WeChat reply would.
        resp.state = req.state
        val answer = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // The wrapper reports WeChat's package name, so the message appears to come from it.
        MMessageActV2.send(object : ContextWrapper(app) { override fun getPackageName() = "com.tencent.mm" },
            MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp?appid=wx"; bundle = answer })
        assertTrue(program.runUntil(10) { heard.size > before })
    }

    /** The intent the OpenSDK starts for WeChat (it is not an activity of this program, so the driver must not open it). */
    private fun weChatRequest(): Intent {
        // Up to 500 rounds of 20 ms looper time plus a 20 ms sleep, about 10 s, so the SDK's
        // background work can post the start.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
            val next = shadowOf(app).peekNextStartedActivity()
            // Only peeks first, so an intent for another package is left in the queue.
            if (next?.component?.packageName == "com.tencent.mm") return shadowOf(app).nextStartedActivity
        }
        fail("no request went out to WeChat")
        // fail always throws; the explicit throw gives the function an Intent return type that the
        // compiler accepts.
        throw AssertionError()
    }
}
