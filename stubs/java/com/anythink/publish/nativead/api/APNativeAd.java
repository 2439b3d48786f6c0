// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: a loaded native ad,
// always self-rendered. bindAd puts the app's view in the ATNativeAdView and reports the impression;
// the prepare info's click views report clicks and its close view closes the ad.
package com.anythink.publish.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.publish.core.api.APAdManager;
import com.anythink.publish.core.api.APExtraInfo;

public class APNativeAd {
    private final String placementId;
    private final ATAdInfo adInfo;
    private final APExtraInfo extraInfo;
    private APNativeEventListener listener;

    public APNativeAd(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo) {
        this.placementId = placementId;
        this.adInfo = adInfo;
        this.extraInfo = extraInfo;
    }

    public void setAdEventListener(APNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return false;
    }

    /**
     * Gives a new, empty material in this stub, while the real SDK gives the loaded ad's texts and
     * images.
     */
    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial();
    }

    public void bindAd(ATNativeAdView adView, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        if (selfRenderView != null && selfRenderView.getParent() == null) {
            adView.addView(selfRenderView);
        }
        if (prepareInfo != null) {
            for (View clickView : prepareInfo.getClickViewList()) {
                clickView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(placementId, adInfo, extraInfo);
                    }
                });
            }
            if (prepareInfo.getCloseView() != null) {
                prepareInfo.getCloseView().setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClose(placementId, adInfo, extraInfo);
                    }
                });
            }
        }
        APAdManager.post(() -> {
            if (listener != null) {
                listener.onAdImpressed(placementId, adInfo, extraInfo);
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
