/*
 * Hands a caller-built list of fragments, with matching titles, to a ViewPager through
 * FragmentPagerAdapter, one page per fragment.
 */
package com.evnora.zjyb.short_play.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class EpisodesPagerAdapter(
    fm: FragmentManager,
    var fragments: MutableList<Fragment>,
    var mTitles: List<String>
) : FragmentPagerAdapter(
    fm
) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Uses the same position as fragments, so mTitles needs at least as many entries as
        // fragments.
        return mTitles[position]
    }
}
