/*
 * Runs the splash startup chain and shows the splash ad, reporting each outcome to an
 * ISplashCallBack. getAdConfig fetches the ad configuration and stores it in TopOnParams. It then
 * starts init3rdSdk, whose success calls touristLogin, whose success calls login. login saves the
 * token and user fields into SharedPreferences and UserInfoEntity before calling success.
 * Separately from this chain, loadAd shows the splash ad and reports through adStatus.
 */
package com.evnora.zjyb.login.mvvm.model

import android.app.Activity
import android.view.ViewGroup

import com.example.HGRiskControlSystemCenter
import com.example.callback.InitCallBack
import com.example.tourist.callback.TouristLoginCallBack
import com.google.gson.Gson
import com.evnora.util.LogTool
import com.evnora.util.SharedPreferencesTool
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.ad.TopOnAdCallListener
import com.evnora.zjyb.ad.TopOnParams
import com.evnora.zjyb.ad.location.SplashAd
import com.evnora.zjyb.login.api.bean.GetAdRequest
import com.evnora.zjyb.login.api.bean.GetAdResponse
import com.evnora.zjyb.login.api.bean.LoginRequest
import com.evnora.zjyb.login.api.bean.LoginResponse
import com.evnora.zjyb.login.bean.UserInfo
import com.evnora.zjyb.login.mvvm.extend.ISplashCallBack
import com.evnora.zjyb.pangle_play.AdSDKHelper
import com.evnora.zjyb.pangle_play.MediaServiceImpl
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class SplashModel(var mCallback: ISplashCallBack) {
    private var isLoadAd = true
    private val SPLASH_TAG = "SPLASH_TAG"

    fun getAdConfig(activity: Activity){
        val request = GetAdRequest()
        request.table_name = "ad_config"
        RetrofitApi.LOGIN_API.getAdConfig(request).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : SingleObserver<GetAdResponse> {

            override fun onSuccess(response: GetAdResponse) {

                if (response.status == 200) {

                    // When status is 200 but data is null, the splash flow reports it as a failure.
                    val data = response.data

                    if (data !=null){

                        // This must come before init3rdSdk, which reads getTopOnAllAdList from the
                        // same TopOnParams instance.
                        TopOnParams.getTopOnParams().addData(data)

                        init3rdSdk(activity)

                        // initDP runs only from this helper's completion lambda, apart from the
                        // login chain, and nothing in the chain waits for it.
                        AdSDKHelper.init { initDP() }

                    } else {
                        mCallback.failure(IllegalStateException("ad_config data"))
                    }
                } else {
                    mCallback.error(response)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCallback.untie(d)
            }

            override fun onError(e: Throwable) {
                mCallback.failure(e)
            }
        })
    }

    fun init3rdSdk(activity: Activity){

        // The risk-control SDK receives every ad entry stored in TopOnParams by getAdConfig.
        HGRiskControlSystemCenter.getInstance().init3rdSdk(activity,TopOnParams.getTopOnParams().getTopOnAllAdList(), object :InitCallBack{

            override fun onInitSuccess(message: String) {

                LogTool.logD("init3rdSdk-success","init3rdSdk")

                touristLogin(activity)
            }

            // Init failure is reported, and touristLogin does not run.
            override fun onInitFail() {

                mCallback.failure(IllegalStateException("init3rdSdk"))
            }

            override fun onInitOaid(oaid: String?) {

            }
        })
    }

    fun touristLogin(activity: Activity){

        HGRiskControlSystemCenter.getInstance().touristLogin(activity,object :TouristLoginCallBack{
            override fun onFail(jsonObject: JSONObject) {

                // A missing "message" gives an empty one; the failure is reported either way.
                val errorMessage = jsonObject.optString("message")

                LogTool.logD(errorMessage,"touristLogin-fail")
                mCallback.error(BaseResponse().apply { message = errorMessage })
            }

            override fun onSuccess(jsonObject: JSONObject) {

                // status and data are read as required keys, unlike message in onFail, which falls
                // back to empty.
                val status = jsonObject.getInt("status")

                val userJson = jsonObject.getString("data")

                // Any 2xx status continues, for example 201. Outside that range, or when data
                // parses to null, nothing is reported to mCallback and the chain stops there.
                if (status in 200..299) {

                    val userInfo = Gson().fromJson(userJson, UserInfo::class.java)

                    userInfo?.let {

                        login(it)

                    }
                }
            }
        })
    }

    fun login(info: UserInfo) {
        val request = LoginRequest()
        // Only the tourist user's id is sent; the server returns the token and profile.
        request.uid = info.id
        RetrofitApi.LOGIN_API.login(request).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : SingleObserver<LoginResponse> {

            override fun onSuccess(response: LoginResponse) {

                response.responseName = "login"

                if (response.status == 200) {

                    val data = response.data

                    if (data !=null){
                        // The access token is persisted under USER_TOKEN.
                        SharedPreferencesTool.putSp("USER_TOKEN",data.access_token)

                        //设置用户ID
                        UserInfoEntity.sUserIdLive.value = data.uid
                        //设置用户金币
                        UserInfoEntity.sGoldLive.value = data.gold_coins
                        //设置用户昵称和头像
                        UserInfoEntity.sNickName = info.nickname
                        // The nickname comes from the tourist-login UserInfo, while the avatar
                        // comes from the login response.
                        UserInfoEntity.sHeadImg = data.avatar

                        // This is data.status inside the payload, not response.status.
                        UserInfoEntity.sNewUserReward = data.status

                        // success is called only after every global is set, so code reacting to it
                        // can read them.
                        mCallback.success(response)
                    } else {
                        // A 200 response with no data is reported as a failure, not an error.
                        mCallback.failure(IllegalStateException("login data"))
                    }

                } else {
                    mCallback.error(response)
                }
            }

            override fun onSubscribe(d: Disposable) {
                mCallback.untie(d)
            }

            override fun onError(e: Throwable) {
                mCallback.failure(e)
            }
        })

    }

    /**
     * Every listener callback below clears isLoadAd and calls adStatus. Only onAdLoadSuccess
     * passes true; dismiss, show failure, timeout and load failure all pass false.
     */
    fun loadAd(activity: Activity, containerView: ViewGroup){

        isLoadAd = true

        SplashAd.showSplashAd(activity,object :TopOnAdCallListener("1",containerView){
            override fun onAdShowFail() {
                isLoadAd = false
                mCallback.adStatus(false)

                LogTool.logD("onAdShowFail", SPLASH_TAG)
            }

            override fun onAdDismiss() {
                isLoadAd = false
                mCallback.adStatus(false)
                LogTool.logD("onAdDismiss", SPLASH_TAG)
            }

            override fun onAdLoadTimeout() {
                isLoadAd = false
                mCallback.adStatus(false)

                LogTool.logD("onAdLoadTimeout", SPLASH_TAG)
            }

            override fun onAdLoadFail() {
                isLoadAd = false
                mCallback.adStatus(false)
                LogTool.logD("onAdLoadFail", SPLASH_TAG)
            }

            override fun onAdLoadSuccess() {
                // Only this override calls into the base listener; the others replace it entirely.
                super.onAdLoadSuccess()
                isLoadAd = false
                mCallback.adStatus(true)
                LogTool.logD("onAdLoadSuccess", SPLASH_TAG)
            }
        })
    }

    private fun initDP(){
        // The SDK is initialised with the application object from MyApp, not the splash activity.
        MediaServiceImpl.instance.init(MyApp.sMyApp)
    }
}
