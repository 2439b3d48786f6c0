/*
 * Shows a centered popup with the coins earned and how far the user still is from a withdrawal,
 * built from the ShowGoldBean passed to the constructor. Tapping the get button notifies the
 * optional callback and then closes the popup.
 */
package com.evnora.zjyb.short_video.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse

class GetRewardPopupView(var bean: GoldBaseResponse.ShowGoldBean, context: Context) : CenterPopupView(context) {

    var iGetRewardCallBack : IGetRewardCallBack? = null

    private var tvGold: TextView? = null
    private var tvNeedGoldTaps :TextView?  = null

    override fun onCreate() {
        super.onCreate()
        val ivGet : ImageView = findViewById(R.id.ivGet)
        tvGold = findViewById(R.id.tvGetGold)
        tvNeedGoldTaps = findViewById(R.id.tvNeedGoldTaps)

        ivGet.setOnClickListener {
            iGetRewardCallBack?.getReward()
            dismiss()
        }
        setGoldInfo()
    }

    override fun show(): BasePopupView {
        // Runs in both show and onCreate. Before onCreate the text views are still null and the
        // safe calls skip them, so onCreate fills them once they exist.
        setGoldInfo()
        return super.show()
    }
    private fun setGoldInfo() {
        tvGold?.text = bean.golden.toString()
        tvNeedGoldTaps?.text = "离提现${bean.amount}元，仅差${bean.limit_golden}个金币"
    }

    interface IGetRewardCallBack {
        fun getReward()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.short_video_window_get_reward
    }
}
