/*
 * Wraps HGRiskControlSystemCenter calls for the settings screen and reports back through the
 * IWithdrawalSettingModel callback. getSetUrls passes the agreement JSON to setUrl on success and
 * only logs a failure. cancelAccount shows a toast confirming the cancellation and calls logOff
 * when it succeeds. aboutUs opens the about-us flow, and both its result handlers do nothing.
 */
package com.evnora.zjyb.withdrawal.mvvm.model

import android.app.Activity

import com.example.HGRiskControlSystemCenter
import com.example.aboutus.callback.AboutUsCompleteCallBack
import com.example.cancleaccount.callback.CancleAccountCompleteCallBack
import com.example.notification.callback.NotificationCallBack
import com.evnora.util.LogTool
import com.evnora.util.ToastUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.withdrawal.mvvm.extend.IWithdrawalSettingModel

import org.json.JSONObject

class WithdrawalSettingModel(var mCallback: IWithdrawalSettingModel) {
    fun getSetUrls() {
        HGRiskControlSystemCenter.getInstance()
            .getUserAgreementUrl(object : NotificationCallBack {
                override fun onSuccess(jsonObject: JSONObject) {
                    mCallback.setUrl(jsonObject)
                }

                override fun onFail(error: JSONObject) {
                    LogTool.logD(error.toString())
                }


            })

    }

    fun cancelAccount(activity: Activity) {
        // Without a user id the cancellation request is never made and the caller gets no callback
        // or message.
        if (UserInfoEntity.sUserIdLive.value != null) {
            HGRiskControlSystemCenter.getInstance().cancleAccount(activity, object :
                CancleAccountCompleteCallBack {
                override fun CancleAccountSuccess() {
                    ToastUtil.showShort("账号注销成功，再次打开App会取消注销账号！")
                    mCallback.logOff()
                }

                override fun CancleAccountFail() {

                }
            })
        }
    }

    fun aboutUs(activity: Activity) {
        HGRiskControlSystemCenter.getInstance().aboutUs(activity, object : AboutUsCompleteCallBack {
            override fun AboutUsSuccess() {

            }

            override fun AboutUsFail() {

            }
        })
    }
}
