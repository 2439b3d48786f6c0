package com.evnora.zjyb.ad

import backend.BackendServer
import com.evnora.zjyb.ProgramDriver
import com.evnora.zjyb.util.UserInfoEntity
import com.example.bean.RiskControlAppInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job A12: with TopOnUtil's switch on, the splash and reward ads run through the SDK's TopOn managers. */
@RunWith(RobolectricTestRunner::class)
class TopOnAdsTest {

    /**
     * Turned back off after every test, so later tests run the simulated ads.
     */
    @After
    fun simulatedAds() = TopOnUtil.getTopOnUtil().setBoPlay(false)

    @Test
    fun splashAndTreasureBoxAdsPlayOnTheAdSdk() {
        TopOnUtil.getTopOnUtil().setBoPlay(true)
        val program = ProgramDriver().startToMain("device-a12").apply { claimNewUserReward() }
        // the server counts the ads the SDK reports as shown, and tells it back
        assertTrue(program.runUntil(5) { RiskControlAppInfo.open_screen_count == 1 })

        program.tap("clBox")
        program.tap("ivGet")
        assertTrue(program.runUntil(10) { program.find("tvGetGold") != null })
        assertTrue(program.runUntil(5) { RiskControlAppInfo.incentive_video_count == 1 })
        assertEquals("b102", RiskControlAppInfo.placement_id)
        // 3200 is the new-user reward's 3000 plus the treasure box's 200.
        assertEquals(3200L, BackendServer.gold(UserInfoEntity.sUserIdLive.value!!))
    }
}
