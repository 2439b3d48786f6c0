/*
 * Builds the short-video draw feed widget and runs three gold requests, reporting everything to
 * one IShortVideoCallBack. The widget listener mostly just logs, but pause and continue events
 * update isPlay and are forwarded to the callback. Each request runs on the io scheduler, delivers
 * on the main thread, stamps the response with a responseName, then routes it to success when the
 * status is 200, to error for any other status, or to failure when the Single errors. The widget
 * is built only after the SDK flag in MediaInitHelper is set, otherwise the caller gets null.
 */
package com.evnora.zjyb.short_video.mvvm.model

import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPWidget
import com.evnora.util.LogTool
import com.evnora.zjyb.pangle_play.DPHolder
import com.evnora.zjyb.pangle_play.MediaInitHelper
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.short_video.mvvm.extend.IShortVideoCallBack
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.encryptionRequest
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * mCallback is shared by the draw listener and all three requests, so it receives both playback
 * changes and every network outcome; being a var, replacing it redirects all later events.
 */
class ShortVideoModel(var mCallback: IShortVideoCallBack) {

    /**
     * Log tag used for every listener event in this class.
     */
    private val TAG = "DPHolder"

    //标记是否正在播放
    var isPlay = true

    /**
     * 获取视频信息流
     */
    fun initDrawWidget(): IDPWidget? {
        // If the SDK flag is not set, nothing is built and the method returns null; nothing here
        // retries, so callers must check for null and call again once the SDK is ready.
        if (MediaInitHelper.isDPInited) {
            // All settings are chained onto one DPWidgetDrawParams, and the anonymous listener
            // below is attached to it, so every callback of the built widget runs through that
            // object.
            return DPHolder.getInstance().buildDrawWidget(
                DPWidgetDrawParams.obtain()
                    .liveAdCodeId("YOUR_LIVE_AD_CODE_ID")
                    .liveNativeAdCodeId("YOUR_LIVE_NATIVE_AD_CODE_ID")
                    .drawContentType(3)
                    .adOffset(0)
                    .hideClose(true, null)
                    .drawChannelType(2)
                    .hideFollow(true)//隐藏关注
                    .hideChannelName(true)//隐藏频道名称
                    .listener(object : IDPDrawListener() {
                        override fun onDPRefreshFinish() {
                            LogTool.logD("onDPRefreshFinish", TAG)
                        }

                        override fun onDPPageChange(position: Int) {
                            LogTool.logD("onDPPageChange: $position", TAG)
                        }

                        override fun onDPVideoPlay(map: Map<String, Any>) {
                            LogTool.logD("onDPVideoPlay", TAG)
                        }

                        override fun onDPPageStateChanged(pageState: DPPageState) {
                            LogTool.logD("onDPPageStateChanged pageState = $pageState", TAG)
                        }

                        override fun onDPVideoCompletion(map: Map<String, Any>) {
                            LogTool.logD("onDPVideoCompletion: ", TAG)
                        }

                        override fun onDPVideoOver(map: Map<String, Any>) {
                            LogTool.logD("onDPVideoOver", TAG)
                        }

                        override fun onDPClose() {
                            LogTool.logD("onDPClose", TAG)
                        }

                        override fun onDPRequestStart(map: Map<String, Any>?) {
                            LogTool.logD("onDPRequestStart", TAG)
                        }

                        override fun onDPRequestSuccess(list: List<Map<String, Any>>) {
                            LogTool.logD("onDPRequestSuccess", TAG)
                        }

                        override fun onDPRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
                            LogTool.logD("onDPRequestFail", TAG)
                        }

                        override fun onDPClickAuthorName(map: Map<String, Any>) {
                            LogTool.logD("onDPClickAuthorName", TAG)
                        }

                        override fun onDPClickAvatar(map: Map<String, Any>) {
                            LogTool.logD("onDPClickAvatar", TAG)
                        }

                        override fun onDPClickComment(map: Map<String, Any>) {
                            LogTool.logD("onDPClickComment", TAG)
                        }

                        override fun onDPClickLike(isLike: Boolean, map: Map<String, Any>) {
                            LogTool.logD("onDPClickLike", TAG)
                        }

                        override fun onDPVideoPause(map: Map<String, Any>) {
                            LogTool.logD("onDPVideoPause", TAG)
                            // Pause and continue are the only listener events that change state;
                            // isPlay is updated before the callback is told, so a callback that
                            // reads isPlay already sees the new value.
                            isPlay = false
                            mCallback.onDPVideoPause()
                        }

                        override fun onDPVideoContinue(map: Map<String, Any>) {
                            LogTool.logD("onDPVideoContinue", TAG)
                            isPlay = true
                            mCallback.onDPVideoContinue()
                        }

                        override fun onDPClickShare(map: Map<String, Any>) {
                            LogTool.logD("onDPClickShare $map", TAG)
                        }
                    })
            )
        }
        // Reached only when isDPInited is false.
        return null
    }

    /**
     * 显示金币接口
     */
    fun showGoldInfo() {
        // The call runs on the io scheduler and is observed on the Android main thread, so the
        // callback methods run on the main thread and may touch views.
        RetrofitApi.SHORT_VIDEO_API.showGoldInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GoldBaseResponse> {
                override fun onSuccess(response: GoldBaseResponse) {
                    // All three requests report through the same success and error methods, so
                    // responseName is set first to let the receiver tell which request a response
                    // belongs to.
                    response.responseName = "showGoldInfo"
                    // Only status 200 counts as success; for example, a parsed body with status
                    // 500 still arrives in onSuccess but goes to error, while a network or parse
                    // exception skips this and reaches onError.
                    if (response.status == 200) {
                        mCallback.success(response)
                    } else {
                        mCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The Disposable is handed to the callback through untie; this class keeps no
                    // reference to it, so cancelling the request is left to the receiver.
                    mCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    // Only the Throwable is passed on, with no responseName, so failure alone does
                    // not say which of the three requests raised it.
                    mCallback.failure(e)
                }
            })
    }

    /**
     * 领取金币接口
     */
    fun getCircleReward() {
        // The body comes from encryptionRequest(), which must return a GetRewardRequest; the rest
        // of the flow matches showGoldInfo, with the response tagged getCircleReward.
        RetrofitApi.SHORT_VIDEO_API.getCircleReward(encryptionRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GoldBaseResponse> {
                override fun onSuccess(response: GoldBaseResponse) {
                    response.responseName = "getCircleReward"
                    // Same rule as showGoldInfo: only status 200 reaches success, any other status
                    // goes to error.
                    if (response.status == 200) {
                        mCallback.success(response)
                    } else {
                        mCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The Disposable is handed to the callback, as in showGoldInfo.
                    mCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    mCallback.failure(e)
                }
            })
    }

    /**
     * 领取金币接口
     */
    fun getWalletReward() {
        // Posts to the wallet endpoint with a body built by encryptionRequest(); the response is
        // tagged getWalletReward so the receiver can tell it apart from the circle claim, which
        // shares the same response type.
        RetrofitApi.SHORT_VIDEO_API.getWalletReward(encryptionRequest())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GoldBaseResponse> {
                override fun onSuccess(response: GoldBaseResponse) {
                    response.responseName = "getWalletReward"
                    // A status of 200 means the claim succeeded; any other status is reported as
                    // error with the parsed response attached.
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
                    // Exceptions from the wallet claim reach the same failure method as the other
                    // two requests.
                    mCallback.failure(e)
                }
            })
    }
}
