package com.evnora.zjyb

import com.evnora.zjyb.login.ui.MainActivity
import com.evnora.zjyb.login.ui.UserAgreementActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start (README): the launcher activity under Robolectric, on the stand-ins. Each
 * screen is printed as it comes up; on the consent screen it ticks the box and agrees.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStart {

    @Test
    fun start() {
        val program = ProgramDriver(printScreens = true).launch()
        // Stops once the consent screen shows its agree button, or once any other screen is up, so
        // a start that skips consent still goes on.
        program.runUntil { program.activity !is UserAgreementActivity || program.find("notification_agree") != null }
        if (program.activity is UserAgreementActivity) {
            program.tap("notification_chooes")
            program.tap("notification_agree")
        }
        assertTrue(program.runUntil { program.activity is MainActivity })
        // The condition never holds, so this runs ten more seconds and the main screen keeps
        // printing.
        program.runUntil(10) { false }
    }
}
