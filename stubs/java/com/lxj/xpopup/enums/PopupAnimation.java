// Stand-in for the XPopup library (com.lxj.xpopup): the animation names a builder accepts.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /**
     * The XPopup enum has many more animations than this one.
     */
    ScaleAlphaFromCenter
}
