/*
 * Adds a splash-ad outcome signal to the base network callback.
 */
package com.evnora.zjyb.login.mvvm.extend

import com.evnora.zjyb.util.base.IBaseNetworkCallback

interface ISplashCallBack:IBaseNetworkCallback{

    fun adStatus(isSuccess:Boolean)
}
