/*
 * Declares the Retrofit POST endpoints for login, the new-user and box rewards and the ad
 * configuration; each sends its request object as the body and returns an RxJava Single that emits
 * one response or an error.
 */
package com.evnora.zjyb.login.api

import com.evnora.zjyb.login.api.bean.GetAdRequest
import com.evnora.zjyb.login.api.bean.GetAdResponse
import com.evnora.zjyb.login.api.bean.GetNewUserResponse
import com.evnora.zjyb.login.api.bean.LoginRequest
import com.evnora.zjyb.login.api.bean.LoginResponse
import com.evnora.zjyb.short_video.api.bean.GetRewardRequest
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface LoginApi {
    @POST("/binge_watch/wechat_user")
    fun login(@Body request: LoginRequest): Single<LoginResponse>

    @POST("/binge_watch/new_user/receive")
    fun getNewUserReward(@Body request: GetRewardRequest): Single<GetNewUserResponse>

    /**
     * Takes the same request type as getNewUserReward but answers with GoldBaseResponse.
     */
    @POST("/binge_watch/golden/box_receive")
    fun getBoxReward(@Body request: GetRewardRequest): Single<GoldBaseResponse>

    @POST("/api/backend/game_config_messages/gain_rules")
    fun getAdConfig(@Body request: GetAdRequest): Single<GetAdResponse>
}
