package com.evnora.zjyb.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnora.zjyb.short_play.ui.ShortPlayFragment
import com.evnora.zjyb.withdrawal.ui.SettingFragment

class MyPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Fragments are created once with the adapter; position 0 is the short play tab, 1 is
     * settings.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf(ShortPlayFragment(),SettingFragment())


    override fun createFragment(position: Int): Fragment {
        // position must be 0 or 1, or the list lookup throws.
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size

    }
}
