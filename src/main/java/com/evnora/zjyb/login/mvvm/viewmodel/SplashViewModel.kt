/*
 * Starts the splash flow. initViewModel asks the model for ad configuration, and a "login"
 * response makes the model load an ad into containerView. A failed ad status sends the user
 * straight to MainActivity.
 */
package com.evnora.zjyb.login.mvvm.viewmodel

import android.app.Activity
import android.content.Intent
import com.evnora.zjyb.databinding.LoginActivitySplashBinding
import com.evnora.zjyb.login.mvvm.extend.ISplashCallBack
import com.evnora.zjyb.login.mvvm.model.SplashModel
import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel

class SplashViewModel : BaseViewModel<LoginActivitySplashBinding>(), ISplashCallBack {

    private val mModel = SplashModel(this)

    /**
     * 初始化ViewModel
     */
    fun initViewModel(){
        mModel.getAdConfig(mContext as Activity)
    }

    /**
     * Only failure is handled here: MainActivity is started and the splash is finished, so
     * pressing back does not return to it.
     */
    override fun adStatus(isSuccess: Boolean) {
        if(!isSuccess){
            mContext.startActivity(Intent(mContext,MainActivity::class.java))
            (mContext as Activity).finish()
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.getResponseName()) {
            "login" -> {
                // The ad is loaded only after the login response arrives, and it is placed in the
                // layout's containerView.
                mModel.loadAd(mContext as Activity,mDataBinding.containerView)
            }
        }
    }
}
