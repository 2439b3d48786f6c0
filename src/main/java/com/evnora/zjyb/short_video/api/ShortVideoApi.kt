/*
 * Declares the Retrofit endpoints for the gold feature: one GET reads the current gold info and
 * two POSTs claim a reward, each returning an RxJava Single of GoldBaseResponse.
 */
package com.evnora.zjyb.short_video.api

import com.evnora.zjyb.short_video.api.bean.GetRewardRequest
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ShortVideoApi {
    @GET("/binge_watch/golden/golden_show")
    fun showGoldInfo(): Single<GoldBaseResponse>

    /**
     * Both claim endpoints take the same GetRewardRequest body and return the same response type,
     * differing only by path.
     */
    @POST("/binge_watch/golden/circle_receive")
    fun getCircleReward(@Body request: GetRewardRequest): Single<GoldBaseResponse>

    @POST("/binge_watch/golden/money_bag_receive")
    fun getWalletReward(@Body request: GetRewardRequest): Single<GoldBaseResponse>
}
