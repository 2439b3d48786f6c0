/*
 * Issues the four task-screen requests through RetrofitApi.TASK_API and reports each outcome to
 * one shared IBaseNetworkCallback. Every call runs the request on the io scheduler and delivers
 * the result on the Android main thread. Before the response reaches the callback, it is tagged
 * with responseName, so a single success or error handler can tell which request answered. A
 * status of 200 goes to success, any other status goes to error, and a thrown exception goes to
 * failure. The Disposable is handed to untie when the subscription starts.
 */
package com.evnora.zjyb.task.mvvm.model

import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.task.api.bean.AlipayTaskResponse
import com.evnora.zjyb.task.api.bean.GetTaskRequest
import com.evnora.zjyb.task.api.bean.TaskResponse
import com.evnora.zjyb.util.encryptionRequest
import com.evnora.zjyb.util.getEncryptionStr
import com.evnora.zjyb.util.base.IBaseNetworkCallback
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * [赚钱玩首页]
 */
class MakeMoneyModel(var mCallback: IBaseNetworkCallback) {

    /**
     * 新用户签到任务列表
     */
    fun alipayTaskList() {
        // subscribeOn moves the HTTP call off the main thread, and observeOn brings onSuccess and
        // onError back to the main thread, so the callback always runs there.
        RetrofitApi.TASK_API.alipayTaskList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<AlipayTaskResponse> {
                    override fun onSuccess(response: AlipayTaskResponse) {
                        // The tag is set before dispatch, so the callback can branch on it, and
                        // the same tag is used whether the result goes to success or to error.
                        response.responseName = "alipayTaskList"
                        if (response.status == 200)
                            mCallback.success(response)
                        else
                            mCallback.error(response)
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Passes the subscription out so its owner can dispose of it, because this
                        // model keeps no reference to it.
                        mCallback.untie(d)
                    }

                    override fun onError(e: Throwable) {
                        mCallback.failure(e)
                    }
                })
    }

    /**
     * 新用户签到任务领取
     */
    fun getAlipayTask() {
        // The body comes from encryptionRequest, unlike getTask, which builds its own request
        // object.
        val request = encryptionRequest()

        RetrofitApi.TASK_API.getAlipayTask(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<AlipayTaskResponse> {
                    override fun onSuccess(response: AlipayTaskResponse) {
                        response.responseName = "getAlipayTask"
                        if (response.status == 200)
                            mCallback.success(response)
                        else
                            mCallback.error(response)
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
     * 获取任务列表
     */
    fun taskList() {
        RetrofitApi.TASK_API.taskList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<TaskResponse> {
                    override fun onSuccess(response: TaskResponse) {
                        response.responseName = "taskList"
                        if (response.status == 200)
                            mCallback.success(response)
                        else
                            mCallback.error(response)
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
     * 完成任务并领取奖励
     */
    fun getTask(task_id: Int) {
        val request = GetTaskRequest()
        request.task_id = task_id
        // A null result from getEncryptionStr is sent as an empty string rather than stopping the
        // call.
        request.st = getEncryptionStr() ?: ""

        RetrofitApi.TASK_API.getTask(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<GoldBaseResponse> {
                    override fun onSuccess(response: GoldBaseResponse) {
                        response.responseName = "getTask"
                        // Only an exact status of 200 counts as success; for example, a 201 is
                        // routed to error with the getTask tag.
                        if (response.status == 200)
                            mCallback.success(response)
                        else
                            mCallback.error(response)
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCallback.untie(d)
                    }

                    // Network failures, Retrofit HTTP errors and exceptions raised while building
                    // the response arrive here as a Throwable, without any responseName tag.
                    override fun onError(e: Throwable) {
                        mCallback.failure(e)
                    }
                })
    }

}
