/*
 * Splash screen that sets up its layout and view model in onCreate, then hands all further startup
 * work to SplashViewModel.initViewModel. Permission results go first to the framework and then on
 * to the risk-control SDK singleton.
 */
package com.evnora.zjyb.login.ui

import android.os.Bundle
import android.view.View
import com.example.HGRiskControlSystemCenter
import com.evnora.zjyb.R
import com.evnora.zjyb.databinding.LoginActivitySplashBinding
import com.evnora.zjyb.login.mvvm.viewmodel.SplashViewModel
import com.evnora.zjyb.util.base.BaseMvvmActivity

/**
 * 启动页：拉取广告配置、初始化三方 SDK、登录，开屏广告结束后进入 MainActivity
 */
class SplashActivity : BaseMvvmActivity<LoginActivitySplashBinding, SplashViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModel: mViewModel is lateinit and throws if it is read before
        // this call assigns it.
        initDataBindingViewModel(SplashViewModel::class.java, R.layout.login_activity_splash)
        mViewModel.initViewModel()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //权限结果交给 SDK，它据此继续初始化
        HGRiskControlSystemCenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Clicks routed here from BaseActivity end with no action.
     */
    override fun clickView(v: View) {}
}
