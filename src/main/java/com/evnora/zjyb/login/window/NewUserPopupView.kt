/*
 * Shows a new-user reward popup that grants the reward either when the user taps get or when a
 * task scheduled in onCreate fires, after which the popup dismisses.
 */
package com.evnora.zjyb.login.window

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.core.CenterPopupView
import com.evnora.zjyb.R
import com.evnora.zjyb.util.KotlinThread
import com.evnora.zjyb.util.ScheduledThreadPoolUtil

class NewUserPopupView(context: Context) : CenterPopupView(context) {
    interface INewUserCallBack {
        fun getNewUserReward()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.login_window_new_user
    }

    var iNewUserCallBack: INewUserCallBack? = null

    override fun onCreate() {
        super.onCreate()
        val ivGet = findViewById<ImageView>(R.id.ivGet)
        ivGet.setOnClickListener {
            iNewUserCallBack?.getNewUserReward()
            // Runs after the reward is reported and before the dismiss, to stop the scheduled task
            // that onCreate started.
            ScheduledThreadPoolUtil.shutdownNowNewUserTask()
            dismiss()
        }
        // Grants the reward automatically and closes the popup after 3 seconds
        ScheduledThreadPoolUtil.newUserScheduleTask({
            iNewUserCallBack?.getNewUserReward()
            // The scheduled task hands the dismiss to KotlinThread.uiThread instead of calling it
            // directly.
            KotlinThread.uiThread {
                dismiss()
            }
        }, 3)
    }
}
