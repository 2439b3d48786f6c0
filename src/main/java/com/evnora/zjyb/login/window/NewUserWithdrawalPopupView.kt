/*
 * Shows a centered popup whose only action posts a PageSwitchEvent with value 3 on the event bus
 * and then dismisses, leaving the page change to whatever subscribes to that event.
 */
package com.evnora.zjyb.login.window

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R
import com.evnora.zjyb.login.event.PageSwitchEvent
import com.evnora.zjyb.util.EventBusUtil

class NewUserWithdrawalPopupView(context: Context) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.login_window_new_user_withdrawal
    }


    override fun onCreate() {
        super.onCreate()
        val tvGet = findViewById<TextView>(R.id.tvGet)
        tvGet.setOnClickListener {
            EventBusUtil.eventBusPost(PageSwitchEvent(3))
            dismiss()
        }
    }

}
