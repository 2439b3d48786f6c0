/*
 * Supplies NotificationView with SplashActivity as the next screen, along with fixed channel and
 * mode values.
 */
package com.evnora.zjyb.login.ui

import com.example.notification.NotificationView

class UserAgreementActivity : NotificationView(){

    override fun getNextAcitivity(): Class<*>? {
        return SplashActivity::class.java
    }

    override fun getChannel(): String {
        return "test"
    }

    override fun getMode(): String {
        return "1"
    }
}
