/*
 * Declares the Retrofit endpoints for short plays: fetching one play's info, unlocking it,
 * recording viewing progress and listing the viewing history. Each method returns an RxJava Single
 * that emits one parsed response or one error, and the caller picks threads and subscribes. The
 * info and unlock calls share one request body type.
 */
package com.evnora.zjyb.short_play.api

import com.evnora.zjyb.short_play.api.bea.RecordShortPlayRequest
import com.evnora.zjyb.short_play.api.bea.ShortPlayHistoryResponse
import com.evnora.zjyb.short_play.api.bea.ShortPlayInfoRequest
import com.evnora.zjyb.short_play.api.bea.ShortPlayInfoResponse
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.util.base.BaseResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ShortPlayApi {

    /**
     * 短剧信息
     */
    @POST("/binge_watch/play_records/play_info")
    fun shortPlayInfo(@Body request: ShortPlayInfoRequest): Single<ShortPlayInfoResponse>

    /**
     * 解锁短剧
     */
    @POST("/binge_watch/play_records/unlock_play")
    fun unlockShortPlay(@Body request: ShortPlayInfoRequest): Single<GoldBaseResponse>

    /**
     * 记录短剧
     */
    @POST("/binge_watch/play_records/record_play")
    fun recordShortPlay(@Body request: RecordShortPlayRequest): Single<BaseResponse>

    /**
     * 短剧用户观看记录列表
     */
    @GET("/binge_watch/play_records/history_play_lists")
    fun getShortPlayHistoryList(): Single<ShortPlayHistoryResponse>
}
