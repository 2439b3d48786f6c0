/*
 * Checks the settings and withdrawal tabs of the main screen after a new user has claimed the
 * reward. The first test opens each settings row in turn. Each row opens its own activity, and
 * going back must return to MainActivity. The cancel-account screen is opened twice: dismissed
 * first, then confirmed, after which the server no longer has the user. The second test finds the
 * selected withdrawal tier by its text colour and moves the selection. It then earns treasure-box
 * gold under a German default locale and checks the progress text, the cash figure and the bar.
 * The default locale is restored after each test.
 */
package com.evnora.zjyb.withdrawal

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.R
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.task.click
import com.evnora.zjyb.task.latestToast
import com.evnora.zjyb.task.page
import com.evnora.zjyb.task.text
import com.evnora.zjyb.task.view
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.withdrawal.ui.CommonWebActivity
import com.evnora.zjyb.withdrawal.ui.WithdrawSettingActivity
import com.evnora.zjyb.withdrawal.ui.WithdrawalFragment
import com.example.aboutus.view.AboutUsView
import com.example.cancleaccount.view.CancleAccountView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Jobs A8 (settings tab) and A11 (withdrawal tab), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTabsTest {
    /**
     * JUnit creates a new instance for each test, so this captures the default locale before that
     * test changes it.
     */
    private val locale = Locale.getDefault()

    @After
    fun localeBack() = Locale.setDefault(locale)

    @Test
    fun settingsShowTheUserAndOpenTheirPagesAndCancelTheAccount() {
        val program = ProgramDriver().startToMain("device-a8").apply { claimNewUserReward() }
        program.tapText("我的")
        val uid = UserInfoEntity.sUserIdLive.value!!
        // The settings page shows the user id twice: once after a prefix and once on its own.
        assertTrue(program.visibleTexts().containsAll(listOf("用户$uid", "$uid")))

        // Each pair is a settings row id and the path its web page must end with; both rows open
        // in CommonWebActivity.
        for ((row, page) in listOf("setting_contract" to "/user_agreement.html", "setting_privacy" to "/privacy_policy.html")) {
            program.tap(row)
            assertTrue(program.runUntil(5) { program.activity is CommonWebActivity })
            val web = program.activity.findViewById<WebView>(R.id.webview)
            // Only the end of the URL is compared, so the host the page is loaded from does not
            // matter.
            assertTrue(shadowOf(web).lastLoadedUrl.endsWith(page))
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
            program.back()
            assertTrue(program.activity is MainActivity)
        }
        program.tap("setting_about_us")
        assertTrue(program.runUntil(5) { program.activity is AboutUsView })
        program.tap("about_us_back")
        assertTrue(program.activity is MainActivity)

        program.tap("setting_delete_user")
        assertTrue(program.runUntil(5) { program.activity is CancleAccountView })
        program.tap("cancle_account_cancle")
        // Cancelling needs no wait: the screen closes at once and the user is still on the server.
        assertTrue(program.activity is MainActivity && BackendServer.exists(uid))
        program.tap("setting_delete_user")
        program.tap("cancle_account_confirm")
        // Confirming waits for a server round trip, hence the longer bound.
        assertTrue(program.runUntil(10) { program.activity is MainActivity })
        assertFalse(BackendServer.exists(uid))
        assertEquals("账号注销成功，再次打开App会取消注销账号！", latestToast())
    }

    @Test
    fun withdrawalTiersSelectOneAndFollowTheGold() {
        // the new user's reward popup leads here
        val program = ProgramDriver().startToMain("device-a11").apply { claimNewUserReward() }
        val page = program.page<WithdrawalFragment>()
        val tiers = page.view("rvGold") as RecyclerView
        // A tier counts as selected when its amount text is white; the assertions expect exactly
        // one such row.
        fun selected() = (0 until tiers.childCount).filter {
            (tiers.getChildAt(it).view("withdrawMoney") as TextView).currentTextColor == Color.WHITE
        }
        assertEquals(5, tiers.childCount)
        assertEquals(listOf(0), selected())
        // The first tier's threshold is 3000, and the new user has exactly 3000 gold.
        assertEquals("达到3000金币可提，当前有3000金币", page.text("tvGoldCondition"))

        // Selecting the second tier moves the threshold to 10000 while the gold stays at 3000.
        program.click(tiers.getChildAt(1))
        assertEquals(listOf(1), selected())
        assertEquals("达到10000金币可提，当前有3000金币", page.text("tvGoldCondition"))
        assertEquals("3000/10000", page.text("tvGoldProgress"))

        // the treasure box's gold moves the progress and the cash, read with a decimal point where the device uses a comma
        Locale.setDefault(Locale.GERMANY)
        // The first ivGet tap answers the box; the reward popup then appears with tvGetGold, and
        // the second ivGet closes it.
        program.tap("clBox")
        program.tap("ivGet")
        assertTrue(program.runUntil(5) { program.find("tvGetGold") != null })
        program.tap("ivGet")
        val uid = UserInfoEntity.sUserIdLive.value!!
        // The box adds 200: 3000 becomes 3200.
        assertEquals(3200L, BackendServer.gold(uid))
        assertEquals("3200/10000", page.text("tvGoldProgress"))
        // 3200 gold is shown as 0.32, which is 10000 gold to one unit of cash.
        assertEquals("0.32", page.text("tvMoneyNum"))
        val bar = page.view("progressGold") as ProgressBar
        // The bar's maximum is the selected tier's 10000 and its progress is the current gold.
        assertEquals(10000 to 3200, bar.max to bar.progress)

        program.tap("ivSetting")
        assertTrue(program.runUntil(5) { program.activity is WithdrawSettingActivity })
        // The withdrawal tab's settings screen shows the same user lines as the settings tab.
        assertTrue(program.visibleTexts().containsAll(listOf("用户$uid", "$uid")))
        program.tap("setting_back")
        assertTrue(program.activity is MainActivity)
    }
}
