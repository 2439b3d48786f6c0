/*
 * Shows the drama list with pull-to-refresh and load-more, plus the user's gold balance and its
 * cash value. The view model is initialised only after the view exists. Refresh and load-more call
 * into it and close their indicators at once. Status-bar spacing is applied once per fragment
 * through a flag kept by the base class.
 */
package com.evnora.zjyb.short_play.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.FragmentShortPlayBinding
import com.evnora.zjyb.short_play.mvvm.viewmodel.ShortPlayViewModel
import com.evnora.zjyb.util.AppConfigureUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmFragment
import com.evnora.zjyb.util.twoDecimalPlaces

class ShortPlayFragment : BaseMvvmFragment<FragmentShortPlayBinding, ShortPlayViewModel>() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDataBinding(R.layout.fragment_short_play,inflater, container)
        initDataBindingViewModel(ShortPlayViewModel::class.java)


        // Returns null if setDataBinding left no binding.
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.initViewModel()

        mDataBinding.apply {
            refreshLayout.setOnRefreshListener {
                // Refresh reloads the whole list, while load-more below appends through addDrama.
                mViewModel.requestAllDrama()
                // Ends the refresh animation right after asking for data, not when the data
                // arrives.
                refreshLayout.finishRefresh()
            }

            refreshLayout.setOnLoadMoreListener {
                mViewModel.addDrama()
                refreshLayout.finishLoadMore()
            }
        }


        UserInfoEntity.run {
            // Observed for this view's lifetime, so a new view replaces the old one's observer.
            sGoldLive.observe(viewLifecycleOwner) {
                mDataBinding.tvGoldNum.text = it.toString()
                // Gold is divided by AppConfigureUtil.goldProportion and passed through
                // twoDecimalPlaces. For example, 2500 gold with a proportion of 1000 gives 2.5
                // before formatting.
                mDataBinding.tvCash.text = "≈${(it.toDouble() / AppConfigureUtil.goldProportion).twoDecimalPlaces()}元"
            }
        }

    }


    /**
     * Has no branches, so any click routed here does nothing.
     */
    override fun clickView(v: View) {
        when (v.id) {

        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the page, so the flag stops the status-bar height from
        // being applied to refreshLayout more than once.
        if (!isStatusBarHeight()){
            NotificationStatusBar.setStatusBarHeight(mDataBinding.refreshLayout)
            setStatusBarHeight(true)
        }
    }

}
