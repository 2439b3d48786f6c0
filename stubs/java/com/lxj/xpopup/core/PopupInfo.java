// Stand-in for the XPopup library (com.lxj.xpopup): the options a builder hands to its popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
}
