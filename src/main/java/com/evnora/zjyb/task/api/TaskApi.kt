package com.evnora.zjyb.task.api

import com.evnora.zjyb.short_video.api.bean.GetRewardRequest
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.task.api.bean.AlipayTaskResponse
import com.evnora.zjyb.task.api.bean.GetTaskRequest
import com.evnora.zjyb.task.api.bean.TaskResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * [任务组]
 */
interface TaskApi {

    /**
     * (新用户任务列表)
     */
    @GET("/binge_watch/new_user_task/state")
    fun alipayTaskList(): Single<AlipayTaskResponse>

    /**
     * (领取新用户任务[支付宝])
     */
    @POST("/binge_watch/new_user_task/draw")
    fun getAlipayTask(@Body request: GetRewardRequest): Single<AlipayTaskResponse>

    /**
     * (获取任务列表)
     */
    @GET("/binge_watch/tasks")
    fun taskList(): Single<TaskResponse>

    /**
     * (完成任务并领取奖励)
     */
    @POST("/binge_watch/tasks/receive")
    fun getTask(@Body request: GetTaskRequest): Single<GoldBaseResponse>

}
