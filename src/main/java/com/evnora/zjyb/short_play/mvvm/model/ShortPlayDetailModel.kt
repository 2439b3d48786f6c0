/*
 * Joins the drama detail player widget and the short play server calls to one
 * IShortPlayDetailCallback. createDramaDetail builds the widget with a listener that logs most
 * player events and forwards only video play, blocking and ad requests to mCallback.
 * recordShortPlay, shortPlayInfo and unlockShortPlay each run a request on the io scheduler and
 * deliver the result on the Android main thread. Non-200 statuses go to error, thrown errors to
 * failure and each Disposable to untie. Only the info and unlock calls report a 200 reply to
 * success.
 */
package com.evnora.zjyb.short_play.mvvm.model

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.evnora.util.LogTool
import com.evnora.zjyb.short_play.api.bea.RecordShortPlayRequest
import com.evnora.zjyb.short_play.api.bea.ShortPlayInfoRequest
import com.evnora.zjyb.short_play.mvvm.extend.IShortPlayDetailCallback
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.util.getEncryptionStr
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * mCallback is a var, and every listener method and observer reads it when its event or reply
 * arrives, so assigning a new callback redirects results of calls already in flight.
 */
class ShortPlayDetailModel(var mCallback: IShortPlayDetailCallback) {
    /**
     * Each call builds a new widget with its own listener, but all of them report to this model's
     * mCallback; bottomOffset(30) and hideClose(true, null) go to the SDK params unchanged.
     */
    fun createDramaDetail(drama: DPDrama): IDPWidget {
        return DPSdk.factory()
            .createDramaDetail(
                DPWidgetDramaDetailParams.obtain().drama(drama)
                    .bottomOffset(30)
                    .hideClose(true, null)
                    .listener(object : IDPDramaListener() {
                        /**
                         * 短剧播放期间的进度变化
                         * @param position 短剧集数
                         * @param time 该集剧内时长，单位：秒
                         */
                        override fun onDPSeekTo(position: Int, time: Long) {
                            // Every override calls super first, so the SDK's default handling
                            // still runs; the added code here only logs.
                            super.onDPSeekTo(position, time)
                            LogTool.logD("onDPSeekTo:")
                        }

                        /**
                         * 切换集数之后的回调
                         *
                         * @param position 切换后所处短剧集数
                         */
                        override fun onDPPageChange(position: Int, extraMap: Map<String, Any>?) {
                            super.onDPPageChange(position, extraMap)
                            // Only the new position is logged; no progress record is sent from
                            // here.
                            LogTool.logD("onDPPageChange:$position")
                        }

                        /**
                         * 这些map为事件的数据描述
                         */

                        override fun onDPVideoPlay(extraMap: Map<String, Any>?) {
                            super.onDPVideoPlay(extraMap)

                            // A null map does not throw here, because toString() on a nullable
                            // value yields the text "null".
                            LogTool.logD("onDPVideoPlay:" + extraMap.toString())
                            // The SDK's map goes to the callback exactly as received, null
                            // included.
                            mCallback.onDPVideoPlay(extraMap)
                        }

                        override fun onDPVideoPause(extraMap: Map<String, Any>?) {
                            super.onDPVideoPause(extraMap)
                            LogTool.logD("onDPVideoPause:" + extraMap.toString())
                        }

                        override fun onDPVideoContinue(extraMap: Map<String, Any>?) {
                            super.onDPVideoContinue(extraMap)
                            LogTool.logD("onDPVideoContinue:" + extraMap.toString())
                        }

                        override fun onDPVideoCompletion(extraMap: Map<String, Any>?) {
                            super.onDPVideoCompletion(extraMap)
                            LogTool.logD("onDPVideoCompletion:" + extraMap.toString())
                        }

                        override fun onDPVideoOver(extraMap: Map<String, Any>?) {
                            super.onDPVideoOver(extraMap)
                            LogTool.logD("onDPVideoOver:" + extraMap.toString())
                        }

                        override fun onDPClose() {
                            super.onDPClose()
                            LogTool.logD("onDPClose")
                        }

                        override fun onDPRequestStart(extraMap: Map<String, Any>?) {
                            super.onDPRequestStart(extraMap)
                            LogTool.logD("onDPRequestStart:" + extraMap.toString())
                        }

                        override fun onDPRequestFail(
                            code: Int,
                            msg: String?,
                            extraMap: Map<String, Any>?
                        ) {
                            super.onDPRequestFail(code, msg, extraMap)
                            // Only extraMap is logged; code and msg are neither logged nor passed
                            // on.
                            LogTool.logD("onDPRequestFail:" + extraMap.toString())
                        }

                        /**
                         * 更多剧集列表，可用于自定义剧集选择页，需要搭配DPDramaDetailPage使用
                         *
                         *
                         *  一个元素表示一集 {
                         * "is_lock":false, //是否锁定 锁定：true 没锁：false
                         * "id": 3296100678818305802, //短剧id
                         * "index": 6,//第几集
                         * "vid":"v0300fg10000c93jlcjc77udr3taovq0"//视频id 播放时候传入此字段给组件播放
                         *
                         * "cover":"url"//封面图
                         *
                         * }
                         */
                        override fun onDPRequestSuccess(extraMap: List<Map<String, Any>>?) {
                            // The episode list is not stored or forwarded, so only the SDK default
                            // runs.
                            super.onDPRequestSuccess(extraMap)
                        }

                        /**
                         * 是否阻塞当前集，即是否需要等待回调[Callback.onResult]以后才能播放
                         * @param drama 短剧
                         * @param index 当前集
                         * @return 是否阻塞当前集
                         */
                        override fun isNeedBlock(
                            drama: DPDrama?,
                            index: Int,
                            map: Map<String, Any>?
                        ): Boolean {
                            // A null drama returns false, which means the episode is not blocked;
                            // the SDK map is never passed to the callback.
                            if (drama == null) return false
                            return mCallback.isNeedBlock(drama, index)
                        }

                        /**
                         * 触发逻辑即为[isNeedBlock]返回true时，去请求广告等处理完成后需要调用[Callback.onResult]
                         * @param drama
                         * @param callback
                         */
                        override fun showAdIfNeeded(
                            drama: DPDrama?,
                            callback: IDPDramaListener.Callback?,
                            extraMap: Map<String, Any>?
                        ) {
                            // super runs before the null check, so the SDK default runs even for a
                            // null drama. In that case mCallback is never asked, and nothing here
                            // calls callback.
                            super.showAdIfNeeded(drama, callback, extraMap)
                            if (drama == null) return
                            LogTool.logD("showAdIfNeeded:" + extraMap.toString())
                            // callback is passed on as it came, possibly null; the receiver must
                            // call onResult on it once its ad work ends.
                            mCallback.showAdIfNeeded(drama, callback)
                        }

                        /**
                         * 切换共同看剧内短剧的回调
                         *
                         * @param extraMap
                         * 切换前的短剧和当前短剧（后面剧内切换的数据格式会和这个一致）：
                         * oldDrama：DPDrama
                         * drama：DPDrama
                         */
                        override fun onDramaSwitch(extraMap: Map<String, Any>?) {
                            super.onDramaSwitch(extraMap)

                            // Only logged; the old and new dramas in the map are not forwarded.
                            LogTool.logD("onDramaSwitch:" + extraMap.toString())

                        }


                    })
            )
    }

    /**
     * 记录短剧
     */
    fun recordShortPlay(
        play_id: Int,
        play_name: String,
        play_total_num: Int,
        play_num: Int,
        play_cover: String,
        play_schedule: Int
    ) {

        // All six arguments are copied into the request unchanged and without range checks, so a
        // play_num above play_total_num is sent as it is.
        val request = RecordShortPlayRequest()

        request.play_id = play_id
        request.play_name = play_name
        request.play_total_num = play_total_num
        request.play_num = play_num
        request.play_cover = play_cover
        request.play_schedule = play_schedule

        // st falls back to an empty string when getEncryptionStr() returns null, so the body never
        // carries a null there.
        request.st = getEncryptionStr() ?: ""

        // The network work runs on the io scheduler, and the observer methods below run on the
        // main thread.
        RetrofitApi.SHORT_PLAY_API.recordShortPlay(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // Only a non-200 status reaches the callback, so a 200 reply produces no
                    // success call. Unlike the other two calls, no responseName is set, so error
                    // receivers cannot match this reply by name.
                    if (response.status != 200) {
                        mCallback.error(response)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The Disposable goes to mCallback.untie as soon as the subscription starts,
                    // before any reply.
                    mCallback.untie(d)
                }

                override fun onError(e: Throwable) {
                    // Exceptions from the call, as opposed to a reply with a bad status, go to
                    // failure rather than error.
                    mCallback.failure(e)
                }
            })

    }

    /**
     * 获取短剧信息
     */
    fun shortPlayInfo(play_id: Int) {

        // Unlike the unlock call, st is not set here and keeps its empty default.
        val request = ShortPlayInfoRequest()
        request.play_id = play_id
        RetrofitApi.SHORT_PLAY_API.shortPlayInfo(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<BaseResponse> {
                override fun onSuccess(response: BaseResponse) {
                    // responseName is set before either branch, so success and error receivers can
                    // both tell this reply apart; for example, a status 500 info reply reaches
                    // error named "shortPlayInfo".
                    response.responseName = "shortPlayInfo"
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

    /**
     * 解锁短剧
     */
    fun unlockShortPlay(play_id: Int) {

        // This reuses the info request type, but here st is filled in, falling back to an empty
        // string when getEncryptionStr() returns null.
        val request = ShortPlayInfoRequest()
        request.play_id = play_id
        request.st = getEncryptionStr() ?: ""
        RetrofitApi.SHORT_PLAY_API.unlockShortPlay(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<GoldBaseResponse> {
                override fun onSuccess(response: GoldBaseResponse) {
                    // The name "unlockShortPlay" lets the shared success and error handlers tell
                    // this GoldBaseResponse apart from the info reply.
                    response.responseName = "unlockShortPlay"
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
