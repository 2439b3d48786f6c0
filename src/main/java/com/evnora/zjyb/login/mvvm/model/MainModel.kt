/*
 * Builds the bottom tab bar entries and fires two reward requests whose results go to the injected
 * callback. Each request uses the same RxJava shape: the call runs on the io scheduler and is
 * delivered on the main thread. The Disposable is handed to the callback's untie when the
 * subscription starts. A status of 200 goes to success, any other status goes to error, and a
 * thrown exception goes to failure. Each response is tagged with responseName so one shared
 * callback can tell which call produced it.
 */
package com.evnora.zjyb.login.mvvm.model

import com.flyco.tablayout.listener.CustomTabEntity
import com.evnora.zjyb.R
import com.evnora.zjyb.login.api.bean.GetNewUserResponse
import com.evnora.zjyb.login.bean.TabEntity
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.util.encryptionRequest
import com.evnora.zjyb.util.base.IBaseNetworkCallback
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class MainModel(var mCallback:IBaseNetworkCallback) {
    // R has four icon pairs for the five tabs: make money and withdrawal share icon_four.
    private val mIconUnSelectIds = intArrayOf(R.mipmap.icon_one, R.mipmap.icon_two, R.mipmap.icon_four, R.mipmap.icon_four, R.mipmap.icon_three)
    private val mIconSelectIds = intArrayOf(R.mipmap.icon_one_select, R.mipmap.icon_two_select, R.mipmap.icon_four_select, R.mipmap.icon_four_select, R.mipmap.icon_three_select)
    private val mSelectContent = arrayOf("短剧","短视频","赚钱","提现","我的")
    private lateinit var mTabEntities: ArrayList<CustomTabEntity>

    /**
     * Each call replaces mTabEntities with a new list rather than appending to the old one. The
     * three arrays are read by the same index and the loop length comes from mIconUnSelectIds, so
     * all three must stay the same length. If mSelectContent were shorter, the loop would throw an
     * index error. TabEntity takes the selected icon first and the unselected icon second.
     */
    fun getTabEntities():ArrayList<CustomTabEntity>{
        mTabEntities = ArrayList()
        for (i in mIconUnSelectIds.indices) {
            mTabEntities.add(TabEntity(mIconSelectIds[i], mIconUnSelectIds[i], mSelectContent[i]))
        }
        return mTabEntities
    }

    fun getBoxReward(){
        RetrofitApi.LOGIN_API.getBoxReward(encryptionRequest()).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : SingleObserver<GoldBaseResponse> {

            override fun onSuccess(response: GoldBaseResponse) {

                // The tag is set before the status check, so both success and error receive it.
                response.responseName = "getBoxReward"

                // Only exactly 200 counts as success here; a status such as 201 goes to error.
                if (response.status == 200) {

                    mCallback.success(response)
                } else {
                    mCallback.error(response)
                }
            }

            override fun onSubscribe(d: Disposable) {
                // The model keeps no reference to the subscription, so untie is the only place the
                // caller can get it in order to cancel.
                mCallback.untie(d)
            }

            override fun onError(e: Throwable) {
                mCallback.failure(e)
            }
        })
    }

    /**
     * 新用户奖励
     */
    fun getNewUserReward(){
        RetrofitApi.LOGIN_API.getNewUserReward(encryptionRequest()).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : SingleObserver<GetNewUserResponse> {

            override fun onSuccess(response: GetNewUserResponse) {

                // The tag is set the same way as in getBoxReward, ahead of the branch.
                response.responseName = "getNewUserReward"

                if (response.status == 200) {

                    mCallback.success(response)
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

}
