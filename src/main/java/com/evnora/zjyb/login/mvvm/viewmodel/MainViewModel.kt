/*
 * Drives the main screen: it fills the tab bar, builds a reusable treasure-box popup, offers a
 * one-time new-user popup and handles reward responses. In the box flow, the box popup's callback
 * plays a reward video, and that video's listener asks the model for the box reward. The answer
 * comes back through success, which adds the gold to the shared balance and shows a result popup;
 * that popup's callback then starts a countdown on the box button. initViewModel registers with
 * EventBus and onCleared unregisters, and page-switch events received in between move the main
 * pager.
 */
package com.evnora.zjyb.login.mvvm.viewmodel

import android.app.Activity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.ad.location.RewardAd
import com.evnora.zjyb.databinding.ActivityMainBinding
import com.evnora.zjyb.login.api.bean.GetNewUserResponse
import com.evnora.zjyb.login.event.PageSwitchEvent
import com.evnora.zjyb.login.mvvm.model.MainModel
import com.evnora.zjyb.login.window.BoxInfoPopupView
import com.evnora.zjyb.login.window.GetBoxRewardPopupView
import com.evnora.zjyb.login.window.NewUserPopupView
import com.evnora.zjyb.login.window.NewUserWithdrawalPopupView
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse
import com.evnora.zjyb.util.EventBusUtil
import com.evnora.zjyb.util.RxTimer
import com.evnora.zjyb.util.UserInfoEntity
import com.evnora.zjyb.util.XPopupViewUtil
import com.evnora.zjyb.util.base.BaseResponse
import com.evnora.zjyb.util.base.BaseViewModel
import com.evnora.zjyb.util.getScreenHeight
import com.evnora.zjyb.util.getScreenWidth
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainViewModel : BaseViewModel<ActivityMainBinding>() {

    /**
     * success handles responses named getBoxReward and getNewUserReward, matching the two model
     * calls made from this class.
     */
    val mModel: MainModel = MainModel(this)
    /**
     * Built once in initViewModel and reused afterwards; while it is still null,
     * showBoxInfoPopupView does nothing.
     */
    private var mBoxInfoPopupView: BoxInfoPopupView? = null
    private var mBoxRxTimer = RxTimer()

    fun initViewModel() {
        // Paired with eventBusUnRegister in onCleared; onPageSwitchEvent only receives events
        // between these two calls.
        EventBusUtil.eventBusRegister(this)

        mDataBinding.mTabLayout.setTabData(mModel.getTabEntities())

        // Guards against building and configuring a second box popup if initViewModel runs again.
        if(mBoxInfoPopupView == null){
            mBoxInfoPopupView = BoxInfoPopupView(mContext)
            mBoxInfoPopupView!!.iBoxInfoCallBack = (object : BoxInfoPopupView.IBoxInfoCallBack {
                override fun getReward() {
                    // The box reward is not requested by the popup itself; mModel.getBoxReward
                    // runs only from the ad listener created here for "102".
                    RewardAd.showRewardVideo102Ad(
                        mContext as Activity,
                        RewardAd.getRewardAdCallListener("102"){
                            mModel.getBoxReward()
                        }
                    )
                }

            })

            // asCustom only binds this full-screen configuration to the popup, which cannot be
            // closed by an outside touch or the back key; show() in showBoxInfoPopupView displays
            // it later.
            XPopup.Builder(MyApp.sMyApp)
                .maxWidth(getScreenWidth())
                .maxHeight(getScreenHeight())
                .popupWidth(getScreenWidth())
                .popupHeight(getScreenHeight())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .autoOpenSoftInput(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(mBoxInfoPopupView)
        }
        showNewUserPopupView()
    }

    private fun showNewUserPopupView(){
        // The new-user popup appears only while sNewUserReward is false; otherwise nothing is
        // shown.
        if(!UserInfoEntity.sNewUserReward){
            val view = NewUserPopupView(mContext)
            view.iNewUserCallBack = (object :NewUserPopupView.INewUserCallBack{
                override fun getNewUserReward() {
                    mModel.getNewUserReward()
                }
            })
            XPopupViewUtil.showCenterPopupView(view)
        }
    }

    fun showBoxInfoPopupView(){
        mBoxInfoPopupView?.show()
    }

    private fun startBoxCountdown(){
        // Each tick's value is formatted by updateCountdownTimeStr, and the second lambda puts the
        // button back to its idle label when the timer finishes.
        mBoxRxTimer.intervalTotal(1000,45,{ time ->
            updateCountdownTimeStr(time)
        },{
            mDataBinding.tvGetBox.text = "开宝箱得金币"
        })
    }

    private fun updateCountdownTimeStr(time: Long){

        // Pads single digits to two places: 7 gives "00:07", while 30 gives "00:30".
        if(time < 10){
            mDataBinding.tvGetBox.text = "00:0$time"
        }else{
            mDataBinding.tvGetBox.text = "00:$time"
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)

        // Each branch casts to the concrete response type, so a response's name must match its
        // class.
        when (json.getResponseName()) {
            "getBoxReward" -> {
                val goldBaseResponse = json as GoldBaseResponse
                val boxRewardBean = goldBaseResponse.data
                if(boxRewardBean != null){
                    // A null balance counts as 0; for example, a balance of 100 plus a golden of
                    // 20 becomes 120.
                    UserInfoEntity.sGoldLive.value = (UserInfoEntity.sGoldLive.value ?: 0) + boxRewardBean.golden
                    val view = GetBoxRewardPopupView(boxRewardBean,mContext)
                    view.iGetBoxRewardCallBack = (object :GetBoxRewardPopupView.IGetBoxRewardCallBack{
                        override fun getBoxReward() {
                            // Starts the button countdown only after the reward result popup
                            // reports through its callback.
                            startBoxCountdown()
                        }
                    })
                    XPopupViewUtil.showCenterPopupView(view)
                }
            }
            "getNewUserReward" -> {
                val newUserResponse = json as GetNewUserResponse
                val newUserBean = newUserResponse.data
                if(newUserBean != null){
                    // Same null-as-zero addition as for the box reward, here using gold_coins;
                    // afterwards the withdrawal popup is shown.
                    UserInfoEntity.sGoldLive.value = (UserInfoEntity.sGoldLive.value ?: 0) + newUserBean.gold_coins
                    val view = NewUserWithdrawalPopupView(mContext)
                    XPopupViewUtil.showCenterPopupView(view)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBusUtil.eventBusUnRegister(this)
    }

    /**
     * Delivered on the main thread because it changes the ViewPager2 directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSwitchEvent(event: PageSwitchEvent){
        mDataBinding.mainViewPager.currentItem = event.getIndex()
    }
}
