/*
 * Shows a centered popup with the coins from a ShowGoldBean and how far the user is from a cash
 * withdrawal; the get button reports through IGetBoxRewardCallBack, then dismisses.
 */
package com.evnora.zjyb.login.window

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse

class GetBoxRewardPopupView(var bean: GoldBaseResponse.ShowGoldBean, context: Context) :
    CenterPopupView(context) {

    private var tvGetGold: TextView? = null
    private var tvNeedGoldTaps: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.login_window_get_box_reward
    }

    interface IGetBoxRewardCallBack {
        fun getBoxReward()
    }

    var iGetBoxRewardCallBack: IGetBoxRewardCallBack? = null

    override fun onCreate() {
        super.onCreate()
        val ivGet = findViewById<ImageView>(R.id.ivGet)
        tvGetGold = findViewById(R.id.tvGetGold)
        tvNeedGoldTaps = findViewById(R.id.tvNeedGoldTaps)
        ivGet.setOnClickListener {
            iGetBoxRewardCallBack?.getBoxReward()
            dismiss()
        }
        setGoldInfo()
    }

    /**
     * Refreshes the texts from the current bean before each show; on the first show the views are
     * still null, so the safe calls skip them and onCreate fills them instead.
     */
    override fun show(): BasePopupView {
        setGoldInfo()
        return super.show()
    }

    @SuppressLint("SetTextI18n")
    private fun setGoldInfo() {
        tvGetGold?.text = "${bean.golden}"
        // With amount 0.3 and limit_golden 1200, this reads 离提现0.3元，仅差1200个金币.
        tvNeedGoldTaps?.text = "离提现${bean.amount}元，仅差${bean.limit_golden}个金币"
    }
}
