/*
 * Shows a centered popup that offers a reward; tapping the get button reports to the caller
 * through IBoxInfoCallBack and closes it, while the close button only dismisses.
 */
package com.evnora.zjyb.login.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R

class BoxInfoPopupView(context: Context) : CenterPopupView(context) {

    private var tvGold: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.login_window_box_info
    }

    interface IBoxInfoCallBack {
        fun getReward()
    }

    /**
     * Set by the caller before the user taps; when it is null, the get button just closes the
     * popup without reporting anything.
     */
    var iBoxInfoCallBack: IBoxInfoCallBack? = null

    override fun onCreate() {
        super.onCreate()
        val ivGet = findViewById<ImageView>(R.id.ivGet)
        val ivClose = findViewById<ImageView>(R.id.ivClose)
        tvGold = findViewById(R.id.tvGold)
        ivGet.setOnClickListener {
            iBoxInfoCallBack?.getReward()
            dismiss()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
    }

}
