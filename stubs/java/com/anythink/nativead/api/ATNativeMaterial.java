// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the texts of a self-rendered
// native ad (APNativeAd.getAdMaterial), which the app binds into its own layout.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public String getTitle() {
        return "示例广告";
    }

    public String getDescriptionText() {
        return "这是一条示例原生广告";
    }

    public String getCallToActionText() {
        return "立即查看";
    }

    public String getAdFrom() {
        return "广告";
    }
}
