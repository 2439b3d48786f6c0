// Stand-in for the XPopup library (com.lxj.xpopup): the builder that sets a popup's options before it is shown.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        // The popup shows in the activity of its own view's context, so the builder's context is not kept.
        public Builder(Context context) {
        }

        public Builder maxWidth(int maxWidth) {
            info.maxWidth = maxWidth;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            info.maxHeight = maxHeight;
            return this;
        }

        public Builder popupWidth(int width) {
            info.popupWidth = width;
            return this;
        }

        public Builder popupHeight(int height) {
            info.popupHeight = height;
            return this;
        }

        // Popups appear without animation here.
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        // The soft input is never opened here.
        public Builder autoOpenSoftInput(boolean open) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        // A popup here always keeps its views after dismiss and can be shown again.
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        // A popup here is always a view over the activity's content, never a dialog window.
        public Builder isViewMode(boolean viewMode) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
