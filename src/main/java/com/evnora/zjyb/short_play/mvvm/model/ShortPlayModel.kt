/*
 * Fetches short-play data and hands the results to the IShortPlayCallBack given at construction.
 * The DPSdk widget factory supplies the drama catalogue and single dramas; SDK errors are only
 * logged, never passed to the callback. The viewing history comes from a Retrofit Single that runs
 * on the io scheduler and reports on the main thread.
 */
package com.evnora.zjyb.short_play.mvvm.model

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.evnora.util.LogTool
import com.evnora.zjyb.pangle_play.MediaInitHelper
import com.evnora.zjyb.short_play.api.bea.ShortPlayHistoryResponse
import com.evnora.zjyb.short_play.mvvm.extend.IShortPlayCallBack
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ShortPlayModel(var mCallback: IShortPlayCallBack) {

    fun requestAllDrama(page: Int) {
        // Returns silently when the SDK is not initialised, so the callback hears nothing in that
        // case.
        if (!MediaInitHelper.isDPInited) return
        DPSdk.factory()
            .requestAllDrama(page, 21, object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String?) {
                    LogTool.logD("request failed, code = $code, msg = $msg", "requestAllDrama")
                }

                override fun onSuccess(dataList: List<DPDrama>?, map: MutableMap<String, Any>?) {
                    LogTool.logD("request success, drama size = ${dataList?.size}, map = $map", "requestAllDrama")
                    // A null list is dropped without notifying the callback, while an empty list
                    // is still passed on.
                    if (dataList != null) {
                        mCallback.setShortPlayList(dataList)
                    }
                }
            })
    }

    /**
     * Unlike requestAllDrama, this does not check MediaInitHelper.isDPInited first.
     */
    fun requestDrama(id: Long) {
        val ids = ArrayList<Long>()
        ids.add(id)
        DPSdk.factory().requestDrama(
            ids,
            object : IDPWidgetFactory.DramaCallback {
                override fun onError(code: Int, msg: String?) {
                    LogTool.logD("request failed, code = $code, msg = $msg")
                }

                override fun onSuccess(dataList: List<DPDrama>?, map: MutableMap<String, Any>?) {
                    dataList?.let {
                        // Turns an empty list into null so that list.first() below only runs on a
                        // non-empty list.
                        val dramaList = if (dataList.isNullOrEmpty()) null else dataList
                        dramaList?.let { list ->
                            val dpDrama = list.first()
                            dpDrama?.let {
                                LogTool.logD("request success, $dpDrama")
                                mCallback.getDPDrama(dpDrama)
                            }
                        }
                    }
                }
            }
        )
    }

    fun getShortPlayHistoryList() {
        RetrofitApi.SHORT_PLAY_API.getShortPlayHistoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ShortPlayHistoryResponse> {
                override fun onSubscribe(d: Disposable) {
                    // The Disposable reaches the callback as soon as the request starts, before
                    // any result arrives.
                    mCallback.untie(d)
                }

                override fun onSuccess(response: ShortPlayHistoryResponse) {
                    // Tags the response with the request name before it is passed to success or
                    // error.
                    response.setResponseName("getShortPlayHistoryList")

                    // Only status 200 counts as success; other statuses go to error, and thrown
                    // failures go to failure.
                    if (response.status == 200) {
                        mCallback.success(response)
                    } else {
                        mCallback.error(response)
                    }
                }

                override fun onError(e: Throwable) {
                    mCallback.failure(e)
                }
            })
    }

}
