/*
 * Declares the Retrofit endpoint that fetches the withdrawal options as an RxJava Single.
 */
package com.evnora.zjyb.withdrawal.api

import com.evnora.zjyb.withdrawal.api.bean.WithdrawalListResponse

import io.reactivex.Single

import retrofit2.http.GET

interface WithdrawalApi {
    @GET("/binge_watch/withdraw_lists")
    fun withdrawList(
    ): Single<WithdrawalListResponse>
}
