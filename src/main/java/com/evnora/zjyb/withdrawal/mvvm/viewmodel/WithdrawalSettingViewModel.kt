/*
 * Backs the settings screen: it loads the agreement and privacy URLs through
 * WithdrawalSettingModel and opens them in CommonWebActivity. Cancellation and about-us are passed
 * to the model with the context cast to Activity. initViewModel must run first; until setUrl fills
 * both fields they stay empty and the link taps do nothing.
 */
package com.evnora.zjyb.withdrawal.mvvm.viewmodel

import android.app.Activity

import com.evnora.zjyb.databinding.WithdrawActivityWithdrawSettingBinding
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.withdrawal.mvvm.extend.IWithdrawalSettingModel
import com.evnora.zjyb.withdrawal.mvvm.model.WithdrawalSettingModel
import com.evnora.zjyb.withdrawal.ui.CommonWebActivity

import org.json.JSONObject

class WithdrawalSettingViewModel : BaseViewModel<WithdrawActivityWithdrawSettingBinding>(),
    IWithdrawalSettingModel {
    var mModel = WithdrawalSettingModel(this)
    private var mAgreementUrl = ""
    private var mPrivacyUrl = ""

    fun initViewModel() {
        mModel.getSetUrls()
    }

    //显示用户协议
    fun startAgreementUrl() {
        if (mAgreementUrl.isNotEmpty()) {
            CommonWebActivity.start(getMContext(), mAgreementUrl)
        }
    }

    //显示隐私政策
    fun startPrivacyUrl() {
        if (mPrivacyUrl.isNotEmpty()) {
            CommonWebActivity.start(getMContext(), mPrivacyUrl)
        }
    }

    //注销账号
    fun cancelAccount() {
        // The cast throws ClassCastException if the context is not an Activity.
        mModel.cancelAccount(getMContext() as Activity)
    }

    //关于我们
    fun aboutUs() {
        mModel.aboutUs(getMContext() as Activity)
    }


    override fun setUrl(jsonObject: JSONObject) {
        // getString throws JSONException for a missing key; if only the privacy key is absent, the
        // agreement URL is still kept.
        mAgreementUrl = jsonObject.getString("user_agreement_url")
        mPrivacyUrl = jsonObject.getString("privacy_policy_url")
    }

    override fun success(json: BaseResponse) {
        super.success(json)

    }

    override fun logOff() {

    }
}
