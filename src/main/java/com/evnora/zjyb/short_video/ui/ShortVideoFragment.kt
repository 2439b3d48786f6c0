/*
 * Hosts the short-video screen: it binds the layout, gives ShortVideoViewModel the child fragment
 * manager before initializing it, plays a PAG animation on the reward badge and shows the live
 * gold count. Both clickable areas set mRewardType and then open the gold popup. Pause and resume
 * stop and restart the reward task and are passed on to the widget's fragment.
 */
package com.evnora.zjyb.short_video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.FragmentShortVideoBinding
import com.evnora.zjyb.short_video.mvvm.viewmodel.ShortVideoViewModel
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmFragment
import org.libpag.PAGFile

class ShortVideoFragment : BaseMvvmFragment<FragmentShortVideoBinding, ShortVideoViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is set up first and the view model second, and the root of that binding
        // becomes this fragment's view.
        setDataBinding(R.layout.fragment_short_video, inflater, container)
        initDataBindingViewModel(ShortVideoViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.apply {
            // Assigned before the two init calls so that it is already set when they run.
            mChildFragmentManager = this@ShortVideoFragment.childFragmentManager
            initViewModel()
            initDrawWidget()
        }
        val pagFile = PAGFile.Load(activity?.assets, "move_hongbao.pag")
        mDataBinding.pagReward.apply {
            composition = pagFile
            // Plays the animation once instead of looping.
            setRepeatCount(1)
        }

        // The fragment itself is the listener, and clickView below branches on these two ids.
        mDataBinding.linCircleReward.setOnClickListener(this)
        mDataBinding.clWallet.setOnClickListener(this)

        // Observed with this view as lifecycle owner, so updates stop when the view goes.
        UserInfoEntity.sGoldLive.observe(viewLifecycleOwner) {
            mDataBinding.tvGoldNum.text = it.toString()
        }
    }

    override fun clickView(v: View) {
        when (v.id) {
            R.id.linCircleReward -> {
                // The tap is ignored unless mTextProgress is exactly 3.
                if (mViewModel.mTextProgress == 3) {
                    mViewModel.apply {
                        // A tap on the reward circle sets 0, and the wallet branch sets 1.
                        mRewardType = 0
                        showGoldPopupView()
                    }
                }
            }

            R.id.clWallet -> {
                mViewModel.apply {
                    mRewardType = 1
                    showGoldPopupView()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mViewModel.apply {
            mDpWidget?.fragment?.onPause()
            // Stopped here and restarted in onResume, so the task runs only while this fragment is
            // resumed.
            stopShortVideoRewardTask()
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, not just once in onViewCreated.
        NotificationStatusBar.setStatusBarHeight(mDataBinding.clGold)
        mViewModel.apply {
            mDpWidget?.fragment?.onResume()
            startShortVideoRewardTask()
        }
    }
}
