/*
 * Shows the withdrawal screen and keeps its list in step with the user's gold balance.
 * onViewCreated sets up the view model and then observes UserInfoEntity.sGoldLive. Each value it
 * delivers is stored in the view model before the list is rebuilt. The settings icon opens
 * WithdrawSettingActivity.
 */
package com.evnora.zjyb.withdrawal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.FragmentWithdrawalBinding
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmFragment
import com.evnora.zjyb.withdrawal.mvvm.viewmodel.WithdrawalViewModel

class WithdrawalFragment : BaseMvvmFragment<FragmentWithdrawalBinding, WithdrawalViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.fragment_withdrawal, inflater, container)
        initDataBindingViewModel(WithdrawalViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.initView()
        // The observer is tied to this view, so it goes with it and a new view gets its own.
        UserInfoEntity.sGoldLive.observe(viewLifecycleOwner) {
            mViewModel.mGoldNum = it
            // Runs after mGoldNum is updated, so the list is rebuilt from the new balance.
            mViewModel.setGoldenListInfo()
        }

        mDataBinding.ivSetting.setOnClickListener(this)
    }

    override fun clickView(v: View) {
        when(v.id) {
            R.id.ivSetting -> {
                WithdrawSettingActivity.startActivity(requireContext())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The adjustment runs only while isStatusBarHeight() returns false;
        // setStatusBarHeight(true) is called right after it, so later resumes skip it if that
        // value is stored.
        if (!isStatusBarHeight()) {
            NotificationStatusBar.setStatusBarHeight(mDataBinding.tvWithdrawTitle)
            setStatusBarHeight(true)
        }
    }
}
