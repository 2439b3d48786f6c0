/*
 * Bottom sheet that lets the user pick an episode. Each page holds one range of episodes. In
 * onCreate, each entry of mEpisodesMap becomes an EpisodesFragment, and these fragments go to a
 * pager adapter together with the range titles. The ViewPager is then attached to the sliding tab
 * bar, and the total episode count is shown in the header. The hosting context has to be a
 * FragmentActivity, because its support FragmentManager owns the pages.
 */
package com.evnora.zjyb.short_play.window

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.evnora.zjyb.R
import com.evnora.zjyb.short_play.adapter.EpisodesPagerAdapter
import com.evnora.zjyb.short_play.bean.EpisodesBean
import com.evnora.zjyb.short_play.ui.EpisodesFragment

class EpisodesBottomPopup(context: Context, var mEpisodesMap: Map<Int, List<EpisodesBean>>, var mEpisodesScopeList: List<String>, var mTotal: Int) : BottomPopupView(context) {
    private val mFragments: MutableList<Fragment> = mutableListOf()

    private lateinit var tvShortPlayName: TextView
    private lateinit var tvShortPlayNum: TextView
    private lateinit var tabEpisodes: SlidingTabLayout
    private lateinit var vpEpisodes: ViewPager


    override fun getImplLayoutId(): Int {
        return R.layout.short_play_window_episodes
    }


    // 最大高度为屏幕高度的75%
    override fun getMaxHeight(): Int {
        // On a 2000-pixel-tall screen this allows at most 1500 pixels.
        return (XPopupUtils.getScreenHeight(context) * .75f).toInt()
    }


    override fun onCreate() {
        super.onCreate()
        // Clearing first keeps pages from being added twice if onCreate runs again on the same
        // popup.
        mFragments.clear()

        tvShortPlayName = findViewById(R.id.tvShortPlayName)
        tvShortPlayNum = findViewById(R.id.tvShortPlayNum)
        tabEpisodes = findViewById(R.id.tabEpisodes)
        vpEpisodes = findViewById(R.id.vpEpisodes)

        // Pages follow the map's iteration order, and the titles in mEpisodesScopeList are matched
        // to them by index, so both must list the ranges in the same order.
        mEpisodesMap.forEach {
            mFragments.add(EpisodesFragment(it.key, it.value))
        }


        // The cast throws ClassCastException if the popup was built with a context that is not a
        // FragmentActivity.
        val episodesPagerAdapter = EpisodesPagerAdapter((context as FragmentActivity).supportFragmentManager, mFragments, mEpisodesScopeList)
        // A total of 80 shows as "80集全".
        tvShortPlayNum.text = "${mTotal}集全"
        // Keeps every page alive once created. With 4 ranges, 3 off-screen pages are retained.
        vpEpisodes.offscreenPageLimit = mFragments.size - 1
        vpEpisodes.adapter = episodesPagerAdapter

        tabEpisodes.setViewPager(vpEpisodes)


    }

    override fun onShow() {
        super.onShow()

    }

    override fun onDismiss() {
        super.onDismiss()

    }


}
