/*
 * Builds ShortPlayDetailActivity directly with a DPDrama of a chosen episode count and feeds its
 * view model a play-info response. It then taps the title to open EpisodesBottomPopup and reads
 * the tab titles and episode lists from the popup's pager adapter. The tests check grouping by
 * thirty with a shorter last tab, and which episodes come unlocked.
 */
package com.evnora.zjyb.short_play

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.bytedance.sdk.dp.DPDrama
import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.adapter.EpisodesPagerAdapter
import com.evnora.zjyb.short_play.api.bea.ShortPlayInfoResponse
import com.evnora.zjyb.short_play.bean.EpisodesBean
import com.evnora.zjyb.short_play.ui.EpisodesFragment
import com.evnora.zjyb.short_play.ui.ShortPlayDetailActivity
import com.evnora.zjyb.short_play.window.EpisodesBottomPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EpisodesGroupsTest {

    @Test
    fun episodesPopupGroupsTheDramaByThirtyWithTheFreeEpisodesUnlocked() {
        // 70 episodes make tabs of 30, 30 and 10, in order. With unlock_num 0 only episodes 1 to 3
        // are unlocked.
        val (tabs, episodes) = openEpisodesPopup(70)
        assertEquals(listOf("1-30", "31-60", "61-70"), tabs)
        assertEquals((1..70).toList(), episodes.map { it.index })
        assertEquals(listOf(1, 2, 3), episodes.filter { it.isUnLock }.map { it.index })
    }

    @Test
    fun oneEpisodeBeyondTheFullGroupsGetsItsOwnTab() {
        // One episode past two full groups still gets a tab of its own, titled 61-61.
        val (tabs, episodes) = openEpisodesPopup(61)
        assertEquals(listOf("1-30", "31-60", "61-61"), tabs)
        assertEquals((1..61).toList(), episodes.map { it.index })
    }

    @Test
    fun aDramaShorterThanAGroupIsOneTabWithItsFreeEpisodesUnlocked() {
        // With 29 episodes and unlock_num 29, there is a single tab and every episode is unlocked.
        val (tabs, episodes) = openEpisodesPopup(29, unlocked = 29)
        assertEquals(listOf("1-29"), tabs)
        assertEquals((1..29).toList(), episodes.filter { it.isUnLock }.map { it.index })
    }

    /** Opens the drama detail, hands it the play info, taps the title; gives the popup's tabs and episodes. */
    private fun openEpisodesPopup(total: Int, unlocked: Int = 0): Pair<List<CharSequence?>, List<EpisodesBean>> {
        val drama = DPDrama().apply {
            id = 1001; title = "测试短剧"; coverImage = "file:///android_asset/dp/cover.png"; this.total = total; current = 1
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ShortPlayDetailActivity::class.java)
            .putExtra(ShortPlayDetailActivity.KEY_DRAMA, drama)
        // setup() takes the activity through creation to resumed and visible, so its binding and
        // view model exist before the response is fed in.
        val activity = Robolectric.buildActivity(ShortPlayDetailActivity::class.java, intent).setup().get()

        // the play info as ShortPlayDetailModel hands it on: at episode 1, with this unlock count (0: none of its own)
        activity.mViewModel.success(ShortPlayInfoResponse().apply {
            status = 200
            responseName = "shortPlayInfo"
            data = ShortPlayInfoResponse.ShortPlayInfoBean().apply { play_id = 1001; play_num = 1; unlock_num = unlocked }
        })
        // Idling the main looper runs posted work before the tap, and again after it, so the popup
        // is attached before it is searched for.
        shadowOf(Looper.getMainLooper()).idle()
        activity.mDataBinding.tvShortPlayName.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The popup is looked for among the direct children of the content view; single() fails if
        // there is none or more than one.
        val popup = (0 until content.childCount).map { content.getChildAt(it) }
            .filterIsInstance<EpisodesBottomPopup>().single()
        val adapter = popup.findViewById<ViewPager>(R.id.vpEpisodes).adapter as EpisodesPagerAdapter
        val tabs = (0 until adapter.count).map { adapter.getPageTitle(it) }
        // getItem gives one EpisodesFragment per tab, so flattening their lists yields every
        // episode in tab order.
        return tabs to (0 until adapter.count).flatMap { (adapter.getItem(it) as EpisodesFragment).list }
    }
}
