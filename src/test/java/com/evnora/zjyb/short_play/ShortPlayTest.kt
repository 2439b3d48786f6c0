/*
 * Runs the short-drama tab from the launcher: paging and refresh of the recommended list, watch
 * history across a restart, and the detail screen's lock, unlock and resume rules. Helpers find
 * the episodes popup as the last child of the content view, scroll RecyclerViews until a row is
 * bound, and drive SmartRefreshLayout with synthetic touch events.
 */
package com.evnora.zjyb.short_play

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.R
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.short_play.ui.ShortPlayDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs A6 (short-drama home) and A7 (drama detail), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ShortPlayTest {

    @Test
    fun dramaHomePagesReloadsAndKeepsTheFiveNewestWatched() {
        val program = onDramaHome("device-a6")
        assertEquals("≈0.3元", program.text("tvCash"))
        // The first page holds 21 rows. Each pull up loads more, to 42 and then to 50. A pull down
        // refreshes the list back to 21.
        assertTrue(program.runUntil { rows(program) == 21 })
        pull(program, up = true)
        assertTrue(program.runUntil(5) { rows(program) == 42 })
        pull(program, up = true)
        assertTrue(program.runUntil(5) { rows(program) == 50 })
        pull(program, up = false)
        assertTrue(program.runUntil(5) { rows(program) == 21 })

        // Six dramas are opened in this order, and only 神医归来 moves on to episode 2. The history
        // keeps the five newest, newest first, so 逆袭人生, opened first, drops out.
        for (title in listOf("逆袭人生", "重生之都市王者", "闪婚后总裁宠上天", "龙王赘婿", "千金归来", "神医归来")) {
            openDrama(program, title, 1)
            if (title == "神医归来") chooseEpisode(program, 2)
            program.back()
            assertTrue(program.runUntil(5) { program.activity is MainActivity })
        }

        // the history loads when the program starts
        val restarted = ProgramDriver().launch("device-a6", phoneStateGranted = true)
        assertTrue(restarted.runUntil(60) { restarted.activity is MainActivity })
        val list = restarted.find("rvHistory") as RecyclerView
        assertTrue(restarted.runUntil { list.childCount > 0 })
        assertEquals(listOf("神医归来 观看到第2集", "千金归来 观看到第1集", "龙王赘婿 观看到第1集", "闪婚后总裁宠上天 观看到第1集",
            "重生之都市王者 观看到第1集"), (0 until list.adapter!!.itemCount).map { texts(row(restarted, list, it)) })
        // Tapping the newest history row resumes that drama at episode 2.
        row(restarted, list, 0).performClick()
        assertTrue(restarted.runUntil { restarted.text("tvShortPlayWhichEpisode") == "第2集" })
    }

    @Test
    fun dramaDetailBlocksPastTheAllowanceUnlocksTwoAndResumesWhereLeft() {
        val program = onDramaHome("device-a7")
        openDrama(program, "闪婚后总裁宠上天", 1)
        program.tap("tvShortPlayName")
        // 70 episodes give three group tabs plus the total label.
        assertTrue(program.visibleTexts().containsAll(listOf("1-30", "31-60", "61-70", "70集全")))
        assertTrue(program.runUntil(2) { mark(program, 1, R.id.tvPlay) })
        // Episodes 1 to 3 are free and 4 is locked.
        assertEquals(listOf(false, false, false, true), (1..4).map { mark(program, it, R.id.viewLock) })

        // Tapping a locked episode shows blockView and keeps episode 1 playing. Tapping the block
        // itself does not dismiss it; only btnUnlock does, and then episode 4 plays.
        episodeRow(program, 4).performClick()
        program.runUntil(1) { false }
        assertTrue(program.find("blockView") != null)
        assertEquals("第1集", program.text("tvShortPlayWhichEpisode"))
        program.tap("blockView")
        assertTrue(program.find("blockView") != null)
        program.tap("btnUnlock")
        assertTrue(program.runUntil(5) { program.find("blockView") == null })
        assertEquals("第4集", program.text("tvShortPlayWhichEpisode"))

        // One unlock frees two episodes, 4 and 5, so 5 plays with no block while 6 stays locked.
        chooseEpisode(program, 5)
        assertNull(program.find("blockView"))
        assertEquals("第5集", program.text("tvShortPlayWhichEpisode"))
        program.tap("tvShortPlayName")
        assertEquals(listOf(false, false, true), (4..6).map { mark(program, it, R.id.viewLock) })
        // The playing mark follows the current episode, moving from 1 to 5.
        assertTrue(program.runUntil(2) { mark(program, 5, R.id.tvPlay) && !mark(program, 1, R.id.tvPlay) })
        episodeRow(program, 6).performClick()
        program.runUntil(1) { false }
        assertTrue(program.find("blockView") != null)
        program.tap("btnLeave")
        assertTrue(program.runUntil(5) { program.activity is MainActivity })

        // the play record sent on leaving: the drama opens again at episode 5, with 5 free
        openDrama(program, "闪婚后总裁宠上天", 5)
        assertNull(program.find("blockView"))
        program.tap("tvShortPlayName")
        assertEquals(listOf(false, false, true), (4..6).map { mark(program, it, R.id.viewLock) })
        assertTrue(program.runUntil(2) { mark(program, 5, R.id.tvPlay) })
    }

    @Test
    fun lockMarksFollowTheAllowanceToTheFirstGroupsLastEpisode() {
        val program = onDramaHome("device-locks")
        openDrama(program, "闪婚后总裁宠上天", 1)
        // Each unlock opens the even episode it was asked for and frees the one after it.
        for (episode in 4..28 step 2) { // 13 unlocks: 3 + 26 episodes free
            chooseEpisode(program, episode)
            program.find("btnUnlock")!!.performClick()
            assertTrue(program.runUntil(5) { program.text("tvShortPlayWhichEpisode") == "第${episode}集" })
        }
        program.tap("tvShortPlayName")
        // After the loop, 28 and 29 are free and 30 is locked.
        assertEquals(listOf(false, false, true), (28..30).map { mark(program, it, R.id.viewLock) })
        episodeRow(program, 30).performClick()
        program.runUntil(1) { false }
        assertTrue(program.find("blockView") != null)
        program.tap("btnLeave")

        assertTrue(program.runUntil(5) { program.activity is MainActivity })
        // Reopening resumes at 28, and the lock marks stay as they were.
        openDrama(program, "闪婚后总裁宠上天", 28)
        program.tap("tvShortPlayName")
        assertEquals(listOf(false, false, true), (28..30).map { mark(program, it, R.id.viewLock) })
    }

    /**
     * Goes to the main screen, claims the new-user reward so its popup is gone, and selects the
     * drama tab.
     */
    private fun onDramaHome(device: String): ProgramDriver {
        val program = ProgramDriver().startToMain(device)
        program.claimNewUserReward()
        program.tapText("短剧")
        return program
    }

    /** Taps the drama in the grid; it opens at this episode. */
    private fun openDrama(program: ProgramDriver, title: String, episode: Int) {
        // The grid fills in after a delay, so the test waits for the title before tapping it.
        assertTrue(program.runUntil { program.visibleTexts().contains(title) })
        program.tapText(title)
        assertTrue(program.runUntil(10) {
            program.activity is ShortPlayDetailActivity && program.text("tvShortPlayWhichEpisode") == "第${episode}集"
        })
    }

    /**
     * Counts the list's laid-out child views, not the adapter's items.
     */
    private fun rows(program: ProgramDriver) = (program.find("rvRecommend") as RecyclerView).childCount

    /** Opens the episodes popup and taps the episode (of the first 30), scrolling to it. */
    private fun chooseEpisode(program: ProgramDriver, episode: Int) {
        program.find("tvShortPlayName")!!.performClick()
        episodeRow(program, episode).performClick()
        program.runUntil(1) { true }
    }

    /** Whether the episodes popup shows this mark (lock or playing) on the episode. */
    private fun mark(program: ProgramDriver, episode: Int, markId: Int) =
        episodeRow(program, episode).findViewById<View>(markId).visibility == View.VISIBLE

    private fun episodeRow(program: ProgramDriver, episode: Int): View {
        val content = program.activity.findViewById<ViewGroup>(android.R.id.content)
        // The popup is the last child of the content view, and the test waits until it has been
        // added with its episode list.
        assertTrue(program.runUntil(5) { content.getChildAt(content.childCount - 1).findViewById<View>(R.id.rvEpisodes) != null })
        val list = content.getChildAt(content.childCount - 1).findViewById<RecyclerView>(R.id.rvEpisodes)
        // The row's first word must be 第N集, so a wrong position fails here instead of tapping the
        // wrong episode.
        return row(program, list, episode - 1).also { assertEquals("第${episode}集", texts(it).substringBefore(' ')) }
    }

    /** The row at this position of a list, scrolled to. */
    private fun row(program: ProgramDriver, list: RecyclerView, position: Int): View {
        // Scrolling only requests the position, so the test waits until a holder is bound there.
        list.scrollToPosition(position)
        assertTrue(program.runUntil(5) { list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Joins the name and number texts and drops the views a row lacks; for example, a history row
     * gives 神医归来 观看到第2集.
     */
    private fun texts(row: View) = listOf(R.id.tvShortPlayName, R.id.tvShortPlayNum).mapNotNull { row.findViewById<TextView>(it)?.text }
        .joinToString(" ")

    /** A finger drag over the drama list: up at its end (after scrolling there), or down at its top. */
    private fun pull(program: ProgramDriver, up: Boolean) {
        val layout = program.find("refreshLayout") as SmartRefreshLayout
        // Waits for the layout to be idle, so a load still running does not take the new drag.
        assertTrue(program.runUntil(5) { layout.state == RefreshState.None })
        val scroll = (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<NestedScrollView>().single()
        // A pull up needs the content scrolled to its end, to load more; a pull down needs it at
        // the top, to refresh.
        scroll.fullScroll(if (up) View.FOCUS_DOWN else View.FOCUS_UP)
        program.runUntil(1) { false }
        val x = layout.width / 2f
        // The drag covers 60% of the height in ten moves, 16 ms apart. With a height of 1000, a
        // pull up goes from y 800 to 200 and a pull down from 200 to 800.
        val from = layout.height * (if (up) 0.8f else 0.2f)
        val by = layout.height * (if (up) -0.6f else 0.6f)
        val t = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0))
        for (i in 1..10) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * i, MotionEvent.ACTION_MOVE, x, from + by * i / 10, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, from + by, 0))
        program.runUntil(1) { false }
    }
}
