package com.evnora.zjyb.login

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.evnora.util.ToastUtil
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.withdrawal.ui.WithdrawalFragment
import com.flyco.tablayout.CommonTabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
        claimNewUserReward(program)
        for ((tab, page) in listOf("赚钱" to 2, "我的" to 4, "短视频" to 1, "短剧" to 0)) {
            tapText(program, tab)
            assertEquals(page, (program.find("mainViewPager") as ViewPager2).currentItem)
            assertEquals(page, (program.find("mTabLayout") as CommonTabLayout).currentTab)
        }
        ToastUtil.isShortFinish = true // the last toast has gone: here a toast's view never detaches, which tells it
        program.back()
        assertEquals("再按一次退出", (ShadowToast.getLatestToast().view as TextView).text)
        assertFalse(program.activity.isFinishing)
        program.runUntil(3) { false } // past the two seconds: the hint again
        program.back()
        assertFalse(program.activity.isFinishing)
        program.back()
        assertTrue(program.activity.isDestroyed)
    }

    @Test
    fun treasureBoxPaysAfterTheAdAndCountsDown() {
        val program = ProgramDriver().startToMain("device-a4")
        claimNewUserReward(program)
        tapText(program, "短剧")
        val uid = UserInfoEntity.sUserIdLive.value!!
        val gold = BackendServer.gold(uid)

        program.tap("clBox")
        program.tap("ivClose")
        assertNull(program.find("ivClose"))
        assertEquals(gold, BackendServer.gold(uid))

        program.tap("clBox")
        program.tap("ivGet")
        assertTrue(program.runUntil { program.find("tvGetGold") != null })
        assertEquals(gold + 200, BackendServer.gold(uid))
        assertEquals("200", text(program, "tvGetGold"))
        assertEquals("离提现1元，仅差${10000 - gold - 200}个金币", text(program, "tvNeedGoldTaps"))
        assertEquals("${gold + 200}", text(program, "tvGoldNum"))

        // the 45 s countdown runs on a test clock
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            program.find("ivGet")!!.performClick()
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { text(program, "tvGetBox") == "00:44" })
        clock.advanceTimeBy(35, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { text(program, "tvGetBox") == "00:09" })
        clock.advanceTimeBy(9, TimeUnit.SECONDS)
        assertTrue(program.runUntil(5) { text(program, "tvGetBox") == "开宝箱得金币" })
    }

    @Test
    fun newUserRewardClaimsItselfAndLeadsToWithdrawal() {
        val program = ProgramDriver().startToMain("device-a5")
        val uid = UserInfoEntity.sUserIdLive.value!!
        // no tap: the popup claims the reward after 3 s
        assertTrue(program.runUntil(10) { program.find("tvGet") != null })
        assertNull(program.find("ivGet"))
        assertEquals(3000L, BackendServer.gold(uid))
        assertEquals("3000", text(program, "tvGoldNum"))

        program.tap("tvGet")
        assertNull(program.find("tvGet"))
        assertEquals(3, (program.find("mainViewPager") as ViewPager2).currentItem)
        assertEquals(3, (program.find("mTabLayout") as CommonTabLayout).currentTab)
        val main = program.activity as MainActivity
        assertTrue(main.supportFragmentManager.findFragmentByTag("f3") is WithdrawalFragment)
        assertEquals(3000L, BackendServer.gold(uid))
    }
}

/** Taps 领取新人红包 unless it has claimed itself (3 s after it came up), then 去提现 on the popup that follows. */
internal fun claimNewUserReward(program: ProgramDriver) {
    assertTrue(program.runUntil { program.find("ivGet") != null || program.find("tvGet") != null })
    program.find("ivGet")?.performClick()
    assertTrue(program.runUntil { program.find("tvGet") != null })
    program.tap("tvGet")
}

/** Taps the shown text (the last one drawn, so a popup's before the screen's) where it takes a tap. */
internal fun tapText(program: ProgramDriver, text: String) {
    var view: View? = shownViews(program.activity.window.decorView).lastOrNull { it is TextView && it.text.toString() == text }
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    program.runUntil(1) { true }
}

/** The text of the view with this id that is on screen (of the pager's pages, the current one's). */
internal fun text(program: ProgramDriver, id: String): String? {
    val res = program.activity.resources.getIdentifier(id, "id", program.activity.packageName)
    val view = shownViews(program.activity.window.decorView).lastOrNull { it.id == res && it.getGlobalVisibleRect(Rect()) }
    return (view as TextView?)?.text?.toString()
}

private fun shownViews(view: View): List<View> =
    if (!view.isShown) emptyList()
    else if (view is android.view.ViewGroup) listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
    else listOf(view)
