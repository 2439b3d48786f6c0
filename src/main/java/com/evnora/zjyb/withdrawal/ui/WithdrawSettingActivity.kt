/*
 * Shows the settings layout and its view model as a standalone activity, opened through
 * startActivity. onCreate builds the binding and view model, fills the header from UserInfoEntity
 * once, and registers five click targets. clickView closes the activity for the back button and
 * passes each of the other four to a single view-model method. The header is not refreshed on
 * resume, so it keeps the values read at creation.
 */
package com.evnora.zjyb.withdrawal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evnora.util.NotificationStatusBar
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.WithdrawActivityWithdrawSettingBinding
import com.evnora.zjyb.util.GlideUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseMvvmActivity
import com.evnora.zjyb.withdrawal.mvvm.viewmodel.WithdrawalSettingViewModel

class WithdrawSettingActivity : BaseMvvmActivity<WithdrawActivityWithdrawSettingBinding, WithdrawalSettingViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the binding and the view model from the layout; the lines below use mViewModel
        // and mDataBinding after this call.
        initDataBindingViewModel(WithdrawalSettingViewModel::class.java, R.layout.withdraw_activity_withdraw_setting)
        mViewModel.initViewModel()
        GlideUtil.loadImage(UserInfoEntity.sHeadImg, mDataBinding.settingImg)
        mDataBinding.settingUsername.text = UserInfoEntity.sNickName
        // Reads the LiveData's value once; a null value is shown as the text "null".
        mDataBinding.settingUserid.text = "${UserInfoEntity.sUserIdLive.value}"

        mDataBinding.settingContract.setOnClickListener(this)
        mDataBinding.settingPrivacy.setOnClickListener(this)
        mDataBinding.settingDeleteUser.setOnClickListener(this)
        mDataBinding.settingAboutUs.setOnClickListener(this)
        // The back button is registered only here, not in the fragment that uses the same layout.
        mDataBinding.settingBack.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        NotificationStatusBar.setStatusBarHeight(mDataBinding.titleContent, 40 )
    }

    override fun clickView(v: View) {
        when(v.id) {
            R.id.setting_back -> {
                // Closes only this activity and returns to the screen that started it.
                finish()
            }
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

    companion object {
        fun startActivity(context: Context) {
            // Starts the activity with no extras, because onCreate reads everything it shows from
            // UserInfoEntity.
            context.startActivity(Intent(context, WithdrawSettingActivity::class.java))
        }
    }

}
