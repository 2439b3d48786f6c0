package com.evnora.zjyb.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnora.zjyb.short_play.ui.ShortPlayFragment
import com.evnora.zjyb.short_video.ui.ShortVideoFragment
import com.evnora.zjyb.task.ui.MakeMoneyFragment
import com.evnora.zjyb.withdrawal.ui.SettingFragment
import com.evnora.zjyb.withdrawal.ui.WithdrawalFragment

class MyPagerAdapter(fragmentManager: FragmentManager,lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page types; positions 0 to 4 are short play, short video, make money, withdrawal and
     * settings, in the order of MainModel's tabs.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf(ShortPlayFragment(),ShortVideoFragment(),MakeMoneyFragment(),WithdrawalFragment(),SettingFragment())


    override fun createFragment(position: Int): Fragment {
        // position must be 0 to 4, or the list lookup throws. Each call gets a new fragment of
        // that page's type, as a page whose fragment was removed needs one.
        return mFragments[position].javaClass.getDeclaredConstructor().newInstance()
    }

    override fun getItemCount(): Int {
        return mFragments.size

    }
}
