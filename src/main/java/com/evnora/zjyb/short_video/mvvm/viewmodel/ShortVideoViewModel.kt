/*
 * Runs the short-video reward screen. While the feed's video plays, a one-second timer fills a
 * ring in rounds, and after the last round the ring's reward animation loops. Claiming from the
 * gold popup first shows a rewarded ad picked by mRewardType, and the ad's callback asks
 * ShortVideoModel for the ring or wallet reward. The model's replies come back through success,
 * keyed by responseName, and a granted wallet reward starts a 90-tick timer on the wallet label.
 * initViewModel must run before the wallet, popup and timer methods, and mChildFragmentManager
 * must be set before the video-initialize event arrives.
 */
package com.evnora.zjyb.short_video.mvvm.viewmodel

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.sdk.dp.IDPWidget
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.R
import com.evnora.zjyb.ad.location.RewardAd
import com.evnora.zjyb.databinding.FragmentShortVideoBinding
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.short_video.event.VideoInitializeEvent
import com.evnora.zjyb.short_video.mvvm.extend.IShortVideoCallBack
import com.evnora.zjyb.short_video.mvvm.model.ShortVideoModel
import com.evnora.zjyb.short_video.window.GetRewardPopupView
import com.evnora.zjyb.short_video.window.ShowGoldPopupView
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.RxTimer
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.XPopupViewUtil
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.util.getScreenHeight
import com.evnora.zjyb.util.getScreenWidth
import com.evnora.zjyb.util.setVisible
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.libpag.PAGFile
import org.libpag.PAGView

class ShortVideoViewModel : BaseViewModel<FragmentShortVideoBinding>(),
    IShortVideoCallBack {
    private val mModel = ShortVideoModel(this)
    /**
     * Finished rounds, from 0 to mTextProgressMax, shown as "n/3" in tvProgress.
     */
    var mTextProgress = 0
    var mRewardType = 0//0：圆环宝箱；1：顶部钱袋
    /**
     * Ticks done in the current round. It is kept across a pause, so a resumed round carries on
     * from the same point.
     */
    private var mCircleProgress = 0
    private var mCircleProgressMax = 10//观看视频时长
    private var mTextProgressMax = 3//完成总轮数
    private var mShowGoldPopupView: ShowGoldPopupView? = null
    /**
     * Set only from a "showGoldInfo" reply with data. While it is null, showGoldPopupView does
     * nothing.
     */
    private var mShowGoldBean: GoldBaseResponse.ShowGoldBean? = null

    /**
     * Each round start replaces this with a new timer, so stopShortVideoRewardTask cancels only
     * the latest one.
     */
    var mRxTimer: RxTimer = RxTimer()
    private var mWalletRxTimer: RxTimer = RxTimer()

    /**
     * Cleared when a wallet reward is granted.
     */
    var isGetWallet: Boolean = true

    var mDpWidget: IDPWidget? = null
    /**
     * Must be assigned before initDrawWidget runs, or the lateinit access throws.
     */
    lateinit var mChildFragmentManager : FragmentManager

    fun initViewModel() {
        showGoldInfo()
        mDataBinding.circleProgress.setMax(mCircleProgressMax)

        EventBusUtil.eventBusRegister(this)

        // The null check stops a second PAG view from being added to clPag when initViewModel runs
        // again.
        if (mWalletPagView == null) {
            val pagFile: PAGFile = PAGFile.Load(
                mContext.assets,
                "move_qiandai.pag"
            )
            mWalletPagView = PAGView(mContext)
            mWalletPagView?.layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            mDataBinding.clPag.addView(mWalletPagView)

            mWalletPagView?.composition = pagFile
        }
        mDataBinding.tvGetWallet.text = "领取"
        // A repeat count of 0 makes PAGView loop without end, which marks the wallet as claimable.
        mWalletPagView?.let {
            it.setRepeatCount(0)
            it.play()
        }

        if (mShowGoldPopupView == null) {
            mShowGoldPopupView = ShowGoldPopupView(mContext)
            mShowGoldPopupView?.iShowGoldCallBack = (object : ShowGoldPopupView.IShowGoldCallBack {
                override fun getReward() {
                    if (mRewardType == 0) {
                        // mContext must be an Activity here, or the cast throws. After ad 105 is
                        // watched, getCircleReward is requested and its reply is handled in
                        // success.
                        RewardAd.showRewardVideo105Ad(
                            mContext as Activity,
                            RewardAd.getRewardAdCallListener("105"){
                                mModel.getCircleReward()
                            }
                        )
                    } else {
                        RewardAd.showRewardVideo101Ad(
                            mContext as Activity,
                            RewardAd.getRewardAdCallListener("101"){
                                mModel.getWalletReward()
                            }
                        )
                    }
                }
            })

            // The builder binds this setup to the popup, which showGoldPopupView shows later.
            // Touching outside it or pressing back will not dismiss it.
            XPopup.Builder(MyApp.sMyApp)
                .maxWidth(getScreenWidth())
                .maxHeight(getScreenHeight())
                .popupWidth(getScreenWidth())
                .popupHeight(getScreenHeight())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(mShowGoldPopupView)
        }
    }

    private var mWalletPagView: PAGView? = null

    private fun showGoldInfo() {
        mModel.showGoldInfo()
    }

    fun startShortVideoWallet() {
        // The !! requires initViewModel to have created the view first. The animation plays once
        // during the timer, and on completion the label and the endless loop come back.
        mWalletPagView!!.setRepeatCount(1)
        mWalletPagView!!.play()

        mWalletRxTimer.intervalTotal(1000, 90, { t -> updateCountdownTimeStr(t) }, {
            mDataBinding.tvGetWallet.text = "领取"
            mWalletPagView?.let {
                it.setRepeatCount(0)
                it.play()
            }
        })
    }

    /**
     * Turns a seconds value into mm:ss for values up to 119. For example, 75 gives "01:15", 65
     * gives "01:05" and 7 gives "00:07".
     */
    private fun updateCountdownTimeStr(time: Long) {
        if (time >= 60) {
            val seconds = time - 60
            if(seconds < 10){
                mDataBinding.tvGetWallet.text = "01:0${seconds}"
            }else{
                mDataBinding.tvGetWallet.text = "01:${seconds}"
            }
        } else {
            if (time < 10) {
                mDataBinding.tvGetWallet.text = "00:0${time}"
            } else {
                mDataBinding.tvGetWallet.text = "00:${time}"
            }
        }
    }

    fun startShortVideoRewardTask() {
        // No timer starts once all rounds are done, or while the model reports the video as not
        // playing.
        if (mTextProgress < mTextProgressMax && mModel.isPlay) {
            mRxTimer = RxTimer()
            // The tick count is only the rest of the round, so a round paused at 4 of 10 resumes
            // with 6 ticks.
            mRxTimer.intervalTotal(1000,
                (mCircleProgressMax - mCircleProgress).toLong(), {
                    mCircleProgress++
                    mDataBinding.circleProgress.setProgress(mCircleProgress)
                }, {
                    mTextProgress++
                    mDataBinding.tvProgress.text = "$mTextProgress/$mTextProgressMax"
                    // The ring is reset before the recursive call so that the next round gets the
                    // full 10 ticks.
                    if (mTextProgress < mTextProgressMax) {
                        mCircleProgress = 0
                        //开始下一轮
                        startShortVideoRewardTask()
                    } else {
                        // After the final round, the tip is shown and the reward animation loops
                        // until resetShortVideoReward runs.
                        mDataBinding.ivTips.setVisible(View.VISIBLE)
                        mDataBinding.pagReward.apply {
                            setRepeatCount(0)
                            play()
                        }
                    }
                })
        }
    }

    fun stopShortVideoRewardTask() {
        // Before the first run mRxTimer has nothing to cancel.
        mRxTimer.cancel()
    }

    /**
     * Runs after a ring reward is granted, and starts round one again if the video is playing.
     */
    fun resetShortVideoReward() {
        mCircleProgress = 0
        mTextProgress = 0
        mDataBinding.tvProgress.text = "0/${mTextProgressMax}"
        mDataBinding.ivTips.setVisible(1)
        mDataBinding.pagReward.apply {
            // Playing once ends the endless loop set when the rounds were finished.
            setRepeatCount(1)
            play()
        }
        startShortVideoRewardTask()
    }

    /**
     * If the model returns no widget, no fragment is placed in flContainer.
     */
    fun initDrawWidget() {
        mDpWidget = mModel.initDrawWidget()
        mDpWidget?.let {
            mChildFragmentManager
                .beginTransaction()
                .replace(R.id.flContainer, it.getFragment())
                .commit()
        }
    }

    fun showGoldPopupView() {
        mShowGoldBean?.let {
            mShowGoldPopupView?.showGoldBean = it
            mShowGoldPopupView?.show()
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // Every branch casts to GoldBaseResponse and ignores a reply whose data is null.
        when (json.responseName) {
            "showGoldInfo" -> {
                (json as GoldBaseResponse).data?.let {
                    mShowGoldBean = it
                }
            }
            "getCircleReward" -> {
                (json as GoldBaseResponse).data?.let {
                    // A null gold total counts as 0, so null plus 20 golden gives 20.
                    UserInfoEntity.sGoldLive.value = (UserInfoEntity.sGoldLive.value ?: 0) + it.golden
                    val getRewardPopupView = GetRewardPopupView(it, mContext)
                    getRewardPopupView.iGetRewardCallBack = (object :
                        GetRewardPopupView.IGetRewardCallBack {
                        override fun getReward() {
                            mModel.showGoldInfo()
                        }
                    })
                    XPopupViewUtil.showCenterPopupView(getRewardPopupView)
                    // The rounds restart right away, while the reward popup is still showing.
                    resetShortVideoReward()
                    mModel.showGoldInfo()
                }
            }
            "getWalletReward" -> {
                (json as GoldBaseResponse).data?.let {
                    UserInfoEntity.sGoldLive.value = (UserInfoEntity.sGoldLive.value ?: 0) + it.golden
                    val getRewardPopupView = GetRewardPopupView(it, mContext)
                    getRewardPopupView.iGetRewardCallBack = (object :
                        GetRewardPopupView.IGetRewardCallBack {
                        override fun getReward() {
                            mModel.showGoldInfo()
                        }
                    })
                    XPopupViewUtil.showCenterPopupView(getRewardPopupView)
                    isGetWallet = false
                    // The wallet timer starts right after the reward popup opens.
                    startShortVideoWallet()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the register call in initViewModel.
        EventBusUtil.eventBusUnRegister(this)
    }

    override fun onDPVideoPause() {
        // Pausing cancels the current tick timer but keeps mCircleProgress.
        stopShortVideoRewardTask()
    }

    override fun onDPVideoContinue() {
        // Resuming restarts the timer with only the ticks left in the round.
        startShortVideoRewardTask()
    }

    /**
     * EventBus calls this on the main thread, which the fragment transaction in initDrawWidget
     * needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoInitializeEvent(videoInitializeEvent: VideoInitializeEvent) {
        initDrawWidget()
    }
}
