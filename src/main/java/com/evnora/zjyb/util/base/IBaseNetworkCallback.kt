package com.evnora.zjyb.util.base

import io.reactivex.disposables.Disposable

/**
 * 网络请求回调：status 为 200 走 success，其他状态走 error，网络或解析异常走 failure
 */
interface IBaseNetworkCallback {

    /**
     * A single callback serves every request, so implementations check responseName to know which
     * one answered.
     */
    fun success(json: BaseResponse)

    fun error(json: BaseResponse)

    fun failure(e: Throwable)

    /**
     * 订阅交给持有者，界面销毁时一起取消
     */
    fun untie(d: Disposable)
}
