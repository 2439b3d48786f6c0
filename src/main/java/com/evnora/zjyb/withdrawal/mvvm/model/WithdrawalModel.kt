/*
 * Fetches the withdrawal list on an IO thread and delivers the outcome to the callback on the main
 * thread. The Disposable is handed to untie when the subscription starts, so the owner can dispose
 * it. Replies are tagged "withdrawList" so a shared success handler can tell them apart; status
 * 200 goes to success, any other status to error, and transport or parse failures to failure.
 */
package com.evnora.zjyb.withdrawal.mvvm.model

import com.evnora.zjyb.util.base.IBaseNetworkCallback
import com.evnora.zjyb.util.retrofit.RetrofitApi
import com.evnora.zjyb.withdrawal.api.bean.WithdrawalListResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class WithdrawalModel(var mCallback: IBaseNetworkCallback) {

    fun withdrawList() {
        RetrofitApi.WITHDRAWAL_API.withdrawList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<WithdrawalListResponse> {
                override fun onSuccess(response: WithdrawalListResponse) {
                    response.responseName = "withdrawList"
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
