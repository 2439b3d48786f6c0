/*
 * Shows a CenterPopupView through XPopup, sized to getScreenWidth and getScreenHeight, with a
 * scale-and-fade entrance and no automatic keyboard. The two methods differ only in whether an
 * outside touch or the back key dismisses the popup.
 */
package com.evnora.zjyb.util

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.evnora.zjyb.MyApp

object XPopupViewUtil {

    fun showCenterPopupView(popupView: CenterPopupView) {
        // Neither an outside touch nor the back key closes this popup, so the popupView must
        // dismiss itself.
        XPopup.Builder(MyApp.sMyApp).maxWidth(getScreenWidth()).maxHeight(getScreenHeight())
            .popupWidth(getScreenWidth())
            .popupHeight(getScreenHeight())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popupView)
            .show()
    }

    /**
     * Same setup as showCenterPopupView, but an outside touch or the back key closes the popup.
     */
    fun showCenterPopupViewDismissOutside(popupView: CenterPopupView) {
        XPopup.Builder(MyApp.sMyApp).maxWidth(getScreenWidth()).maxHeight(getScreenHeight())
            .popupWidth(getScreenWidth())
            .popupHeight(getScreenHeight())
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .autoOpenSoftInput(false)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(popupView)
            .show()
    }
}
