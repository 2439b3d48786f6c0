/*
 * Drives the make-money tab on a Robolectric device: a new user claims the new-user reward, then
 * uses the first ad task and the first day of the 7-day sign-in. The first test installs a
 * TestScheduler through countdownClock, so the task button's countdown moves only when
 * clock.advance is called. The @After hook removes that scheduler. Gold is checked on screen and
 * on BackendServer, using the user id the app publishes in UserInfoEntity.sUserIdLive. The second
 * test taps the first sign-in day twice in quick succession and checks that only that day is
 * marked and that a toast follows.
 */
package com.evnora.zjyb.task

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.task.ui.MakeMoneyFragment
import com.evnora.zjyb.util.UserInfoEntity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Job A10 (make-money tab: ad tasks and the 7-day sign-in), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class MakeMoneyTest {

    /**
     * Without this reset, the TestScheduler installed by countdownClock would stay in
     * RxJavaPlugins and freeze countdowns in later tests run in the same process.
     */
    @After
    fun realClock() = RxJavaPlugins.reset()

    @Test
    fun adTaskPaysThenCoolsDownAndSignInDraws() {
        // After claimNewUserReward the server holds 3000 gold, so the ad task's +100 is expected
        // to show as 3100 below.
        val program = ProgramDriver().startToMain("device-a10").apply { claimNewUserReward() }
        // Installed before the tab opens, so any timer the page creates later is built on this
        // clock.
        val clock = countdownClock()
        program.tapText("赚钱")
        val page = program.page<MakeMoneyFragment>()
        // Re-reads the first row on each call, because the RecyclerView can rebind or replace its
        // child views when the task data changes.
        fun task() = (page.view("rvTask") as RecyclerView).getChildAt(0)
        assertEquals(listOf("看视频领金币", "+100", "0/10", "领金币"), texts(task()))

        // click then runs the main looper for about a second, so the reward request can return and
        // its popup can appear.
        program.click(task().view("but_task_video"))
        val uid = UserInfoEntity.sUserIdLive.value!!
        assertEquals(3100L, BackendServer.gold(uid))
        assertEquals("100", (program.find("tvGetGold") as TextView).text)
        Thread.sleep(2000) // the server's cool-down runs on while the reward popup is up
        program.tap("ivGet")
        assertEquals("3100", page.text("tvGoldNum"))
        assertEquals("1/10", task().text("tvProgress"))
        // the countdown is the cool-down the server has left
        val left = task().text("but_task_video_title").removeSuffix("S后再试").toInt()
        // The 2 s sleep caps the remaining cool-down at 58; the lower bound of 50 leaves room for
        // a slow run.
        assertTrue(left in 50..58)
        // a tap during the cool-down pays nothing
        touch(task().view("but_task_video"))
        // Runs the looper for a second, so any reward popup would have appeared before the check
        // that tvGetGold is absent.
        program.runUntil(1) { false }
        assertNull(program.find("tvGetGold"))
        assertEquals(3100L, BackendServer.gold(uid))
        // Ticks one second at a time so each tick reaches the main thread; for example, with left
        // = 55 it advances 54 s and the title must read 1S.
        clock.advance(left - 1)
        assertEquals("1S后再试", task().text("but_task_video_title"))
        clock.advance(1)
        assertEquals("领金币", task().text("but_task_video_title"))
        // When the countdown ends, the label returns to the claim text and the button accepts taps
        // again.
        assertTrue(task().view("but_task_video").isEnabled)

        fun day1() = (page.view("rv7dayTask") as RecyclerView).getChildAt(0)
        // clGet marks a day as claimed: hidden before the tap and shown after it.
        assertEquals(View.GONE, day1().view("clGet").visibility)
        program.click(day1().view("clDailyTask"))
        assertEquals(View.VISIBLE, day1().view("clGet").visibility)
    }

    @Test
    fun signInTappedTwiceDrawsOnceAndToasts() {
        // A device id of its own, so this test starts as a separate new user.
        val program = ProgramDriver().startToMain("device-a10-twice").apply { claimNewUserReward() }
        program.tapText("赚钱")
        val days = program.page<MakeMoneyFragment>().view("rv7dayTask") as RecyclerView
        fun day1() = days.getChildAt(0)
        // Both performClick calls run without the looper running between them, so the second tap
        // happens before the first request can be answered.
        day1().view("clDailyTask").performClick()
        day1().view("clDailyTask").performClick()
        assertTrue(program.runUntil(5) { latestToast() != null })
        assertEquals("今日已领取", latestToast())
        assertEquals(View.VISIBLE, day1().view("clGet").visibility)
        // Day two stays unmarked, so the double tap did not claim two days.
        assertEquals(View.GONE, days.getChildAt(1).view("clGet").visibility)
        // once shown as claimed, a tap asks nothing more
        ShadowToast.reset()
        program.click(day1().view("clDailyTask"))
        assertNull(latestToast())
    }

    /** A finger's tap, which a disabled view ignores (performClick would not). */
    private fun touch(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
    }
}
