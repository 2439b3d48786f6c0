/*
 * Starts the program from the launcher through ProgramDriver and checks tab switching, the
 * back-to-exit hint, the treasure box reward and its countdown, and the new-user reward popup.
 * Gold is read from BackendServer and compared with the text on screen. Each test uses its own
 * device name.
 */
package com.evnora.zjyb.login

import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.task.countdownClock
import com.evnora.zjyb.task.latestToast
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.withdrawal.ui.WithdrawalFragment
import com.flyco.tablayout.CommonTabLayout
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Jobs A3 (main screen), A4 (treasure box) and A5 (new-user reward), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun tabsMoveThePagerAndBackTwiceExits() {
        val program = ProgramDriver().startToMain("device-a3")
        // Claims the new-user reward first, because its popup otherwise comes up over the main
        // screen by itself, as the last test shows.
        program.claimNewUserReward()
        // Each tab label must move both the ViewPager2 and the CommonTabLayout to the same page;
        // for example, 我的 selects page 4 on both. The list ends on 短剧, so the pager is left on
        // page 0.
        for ((tab, page) in listOf("赚钱" to 2, "我的" to 4, "短视频" to 1, "短剧" to 0)) {
            program.tapText(tab)
            assertEquals(page, (program.find("mainViewPager") as ViewPager2).currentItem)
            assertEquals(page, (program.find("mTabLayout") as CommonTabLayout).currentTab)
        }
        program.back()
        assertEquals("再按一次退出", latestToast())
        assertFalse(program.activity.isFinishing)
        program.runUntil(3) { false } // past the two seconds: the hint again
        // Counts toasts before the next back, so a repeated hint shows as one more toast even
        // though its text is the same as before.
        val shown = ShadowToast.shownToastCount()
        program.back()
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertFalse(program.activity.isFinishing)
        // A third back, inside the window after the second, finishes and destroys the activity.
        program.back()
        assertTrue(program.activity.isDestroyed)
    }

    @Test
    fun treasureBoxPaysAfterTheAdAndCountsDown() {
        val program = ProgramDriver().startToMain("device-a4")
        program.claimNewUserReward()
        program.tapText("短剧")
        val uid = UserInfoEntity.sUserIdLive.value!!
        val gold = BackendServer.gold(uid)

        program.tap("clBox")
        // Closing the box popup with ivClose dismisses it and pays nothing.
        program.tap("ivClose")
        assertNull(program.find("ivClose"))
        assertEquals(gold, BackendServer.gold(uid))

        program.tap("clBox")
        program.tap("ivGet")
        assertTrue(program.runUntil { program.find("tvGetGold") != null })
        assertEquals(gold + 200, BackendServer.gold(uid))
        assertEquals("200", program.text("tvGetGold"))
        // The remaining amount is 10000 minus the new balance. With 3000 gold from the new-user
        // reward, the box makes it 3200 and the text reads 6800.
        assertEquals("离提现1元，仅差${10000 - gold - 200}个金币", program.text("tvNeedGoldTaps"))
        assertEquals("${gold + 200}", program.text("tvGoldNum"))

        // the 45 s countdown runs on a test clock
        val clock = countdownClock()
        try {
            program.find("ivGet")!!.performClick()
        } finally {
            // The handler is cleared right after the click, so only work scheduled during that
            // click runs on the test clock.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        // The countdown starts at 45 s: after 1 s it shows 00:44, after 36 s 00:09, and after 45 s
        // the label returns.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { program.text("tvGetBox") == "00:44" })
        clock.advanceTimeBy(35, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { program.text("tvGetBox") == "00:09" })
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { program.text("tvGetBox") == "开宝箱得金币" })
    }

    @Test
    fun newUserRewardClaimsItselfAndLeadsToWithdrawal() {
        val program = ProgramDriver().startToMain("device-a5")
        val uid = UserInfoEntity.sUserIdLive.value!!
        // no tap: the popup claims the reward after 3 s
        assertTrue(program.runUntil(10) { program.find("tvGet") != null })
        // The popup has already paid: it shows tvGet instead of ivGet, and the server holds 3000
        // gold.
        assertNull(program.find("ivGet"))
        assertEquals(3000L, BackendServer.gold(uid))
        assertEquals("3000", program.text("tvGoldNum"))

        // tvGet closes the popup and opens page 3. ViewPager2's adapter tags its fragments "f"
        // plus the item id, so "f3" is that page. The balance stays unchanged.
        program.tap("tvGet")
        assertNull(program.find("tvGet"))
        assertEquals(3, (program.find("mainViewPager") as ViewPager2).currentItem)
        assertEquals(3, (program.find("mTabLayout") as CommonTabLayout).currentTab)
        val main = program.activity as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag("f3") is WithdrawalFragment)
        assertEquals(3000L, BackendServer.gold(uid))
    }
}
