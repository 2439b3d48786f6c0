/*
 * Callbacks for the settings model: agreement URLs and an account-cancelled notice, beyond the
 * base network callbacks.
 */
package com.evnora.zjyb.withdrawal.mvvm.extend

import com.evnora.zjyb.util.base.IBaseNetworkCallback

import org.json.JSONObject

interface IWithdrawalSettingModel : IBaseNetworkCallback {
    fun setUrl(jsonObject: JSONObject)

    //注销成功
    fun logOff()
}
