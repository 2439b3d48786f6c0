// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the container a native ad is
// rendered into (APNativeAd.bindAd puts the ad's view in it).
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
