/*
 * Exposes one Retrofit service proxy per feature area, each built on first read from
 * RetrofitOkHttpClient.retrofit and reused afterwards. RetrofitOkHttpClient.createRetrofit must
 * have run before any property here is first read.
 */
package com.evnora.zjyb.util.retrofit

import com.evnora.zjyb.login.api.LoginApi
import com.evnora.zjyb.short_play.api.ShortPlayApi
import com.evnora.zjyb.short_video.api.ShortVideoApi
import com.evnora.zjyb.task.api.TaskApi
import com.evnora.zjyb.withdrawal.api.WithdrawalApi

/**
 * retrofit
 * api
 */

object RetrofitApi {

    /**
     * 用户
     */
    public val LOGIN_API: LoginApi by lazy {
        // A lazy delegate in its default synchronized mode builds this proxy only once, even when
        // several threads read it first at the same moment.
        RetrofitOkHttpClient.retrofit.create(LoginApi::class.java)
    }

    /**
     * 短剧
     */
    public val SHORT_PLAY_API: ShortPlayApi by lazy {
        RetrofitOkHttpClient.retrofit.create(ShortPlayApi::class.java)
    }

    /**
     * 短视频
     */
    public val SHORT_VIDEO_API: ShortVideoApi by lazy {
        RetrofitOkHttpClient.retrofit.create(ShortVideoApi::class.java)
    }

    /**
     * 任务
     */
    public val TASK_API: TaskApi by lazy {
        RetrofitOkHttpClient.retrofit.create(TaskApi::class.java)
    }

    /**
     * 提现
     */
    public val WITHDRAWAL_API: WithdrawalApi by lazy {
        // A proxy keeps the Retrofit instance it was made from, so a later createRetrofit call
        // does not reach proxies already created here.
        RetrofitOkHttpClient.retrofit.create(WithdrawalApi::class.java)
    }
}
