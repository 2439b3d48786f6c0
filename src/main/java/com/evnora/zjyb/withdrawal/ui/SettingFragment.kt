/*
 * Shows the settings screen as a fragment. onCreateView creates the binding and the view model,
 * and onViewCreated then fills the header from UserInfoEntity and registers four rows for clicks.
 * clickView maps each row to one view-model call, so opening the agreement or privacy page,
 * cancelling the account and the about page are handled in the view model. The header values are
 * read once, when the view is created, so later changes to the user fields appear only when a new
 * view is made.
 */
package com.evnora.zjyb.withdrawal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.WithdrawActivityWithdrawSettingBinding
import com.evnora.zjyb.util.GlideUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmFragment
import com.evnora.zjyb.withdrawal.mvvm.viewmodel.WithdrawalSettingViewModel

class SettingFragment: BaseMvvmFragment<WithdrawActivityWithdrawSettingBinding, WithdrawalSettingViewModel>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.withdraw_activity_withdraw_setting, inflater, container)
        initDataBindingViewModel(WithdrawalSettingViewModel::class.java)
        // The view returned here is the root of the binding set up by setDataBinding two lines
        // above.
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.initViewModel()
        GlideUtil.loadImage(UserInfoEntity.sHeadImg, mDataBinding.settingImg)
        mDataBinding.settingUsername.text = UserInfoEntity.sNickName
        // The LiveData's current value is read once and formatted, so a null value shows as the
        // text "null" and later updates are not reflected.
        mDataBinding.settingUserid.text = "${UserInfoEntity.sUserIdLive.value}"

        mDataBinding.settingContract.setOnClickListener(this)
        mDataBinding.settingPrivacy.setOnClickListener(this)
        mDataBinding.settingDeleteUser.setOnClickListener(this)
        mDataBinding.settingAboutUs.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        NotificationStatusBar.setStatusBarHeight(mDataBinding.titleContent, 40)
    }

    override fun clickView(v: View) {
        // Any id not listed, including the settingBack view that this fragment never registers,
        // falls through with no action.
        when (v.id) {
            R.id.setting_contract -> {
                mViewModel.startAgreementUrl()
            }
            R.id.setting_privacy -> {
                mViewModel.startPrivacyUrl()
            }
            R.id.setting_delete_user -> {
                mViewModel.cancelAccount()
            }
            R.id.setting_about_us -> {
                mViewModel.aboutUs()
            }
        }
    }
}
