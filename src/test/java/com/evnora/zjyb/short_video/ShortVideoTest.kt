/*
 * Plays the short-video tab on the countdown clock: the ring fills while the video plays, three
 * rounds allow a reward, and the money bag pays and then counts down. The @After resets
 * RxJavaPlugins, so the test clock does not reach other tests.
 */
package com.evnora.zjyb.short_video

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.short_video.ui.ShortVideoFragment
import com.evnora.zjyb.task.advance
import com.evnora.zjyb.task.click
import com.evnora.zjyb.task.countdownClock
import com.evnora.zjyb.task.page
import com.evnora.zjyb.task.text
import com.evnora.zjyb.task.view
import com.evnora.zjyb.util.UserInfoEntity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job A9 (short-video tab: draw feed, ring rounds and reward, money bag), from the launcher. */
@RunWith(RobolectricTestRunner::class)
class ShortVideoTest {

    @After
    fun realClock() = RxJavaPlugins.reset()

    @Test
    fun ringFillsWhilePlayingPaysAtThreeRoundsAndMoneyBagCountsDown() {
        val program = ProgramDriver().startToMain("device-a9").apply { claimNewUserReward() }
        // The clock is installed before the tab opens, so the page's timers run on it.
        val clock = countdownClock()
        program.tapText("短视频")
        val page = program.page<ShortVideoFragment>()
        val video = (page.view("flContainer") as ViewGroup).getChildAt(0) as TextView
        val ring = page.view("circleProgress") as ProgressBar
        assertEquals("短视频 播放中", video.text)
        clock.advance(4)
        // Four seconds of play move the ring by four.
        assertEquals(4, ring.progress)

        // paused, the ring stands still, and a tap on it before 3/3 offers nothing
        program.click(video)
        clock.advance(30)
        assertEquals(4, ring.progress)
        program.click(page.view("linCircleReward"))
        assertNull(program.find("ivGet"))
        program.click(video)
        // After 30 seconds of play in all, the count reads 3/3; the 30 paused seconds added
        // nothing.
        clock.advance(26)
        assertEquals("3/3", page.text("tvProgress"))

        val uid = UserInfoEntity.sUserIdLive.value!!
        program.click(page.view("linCircleReward"))
        program.tap("ivGet")
        assertTrue(program.runUntil(5) { program.find("tvGetGold") != null })
        assertEquals("100", (program.find("tvGetGold") as TextView).text)
        // The round reward adds 100 to the 3000 from the new-user reward.
        assertEquals(3100L, BackendServer.gold(uid))
        program.tap("ivGet")
        // Closing the reward popup starts the rounds again at 0/3.
        assertEquals("0/3", page.text("tvProgress"))

        program.click(page.view("clWallet"))
        program.tap("ivGet")
        assertTrue(program.runUntil(5) { program.find("tvGetGold") != null })
        // The money bag pays 150, bringing the balance to 3250.
        assertEquals(3250L, BackendServer.gold(uid))
        assertEquals("3250", page.text("tvGoldNum"))
        program.tap("ivGet")
        clock.advance(1)
        // The bag then counts down from 90 s, so one second in it reads 01:29. After 89 more it
        // offers 领取 again.
        assertEquals("01:29", page.text("tvGetWallet"))
        clock.advance(89)
        assertEquals("领取", page.text("tvGetWallet"))
    }
}
