/*
 * Centered popup that shows the gold amount and the remaining gap to a withdrawal, read from a
 * bean the caller sets before showing it. The get button notifies the callback and closes the
 * popup, while the close button only dismisses it.
 */
package com.evnora.zjyb.short_video.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R
import com.evnora.zjyb.short_video.api.bean.GoldBaseResponse

class ShowGoldPopupView(context: Context) : CenterPopupView(context) {

    var iShowGoldCallBack: IShowGoldCallBack? = null
    /**
     * Read on every show, so a caller can replace it between shows. If it is left null, the texts
     * read null.
     */
    var showGoldBean : GoldBaseResponse.ShowGoldBean? =null

    private var tvGold: TextView? = null
    private var tvNeedGoldTaps :TextView?  = null

    override fun onCreate() {
        super.onCreate()
        val ivGet: ImageView = findViewById(R.id.ivGet)
        val ivClose: ImageView = findViewById(R.id.ivClose)
        tvGold = findViewById(R.id.tvGold)
        tvNeedGoldTaps = findViewById(R.id.tvNeedGoldTaps)

        ivGet.setOnClickListener {
            iShowGoldCallBack?.getReward()
            dismiss()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        setGoldInfo()
    }
    override fun show(): BasePopupView {
        // Refreshes the texts on each show once onCreate has found the views. Before that the null
        // fields make this call do nothing, and onCreate fills them instead.
        setGoldInfo()
        return super.show()
    }

    interface IShowGoldCallBack {
        fun getReward()
    }

    private fun setGoldInfo() {
        tvGold?.text = showGoldBean?.golden.toString()
        tvNeedGoldTaps?.text = "离提现${showGoldBean?.amount}元，仅差${showGoldBean?.limit_golden}个金币"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.short_video_window_show_gold
    }
}
