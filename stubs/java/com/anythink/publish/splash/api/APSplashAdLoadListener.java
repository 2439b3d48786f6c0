// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: the result of a splash load.
package com.anythink.publish.splash.api;

import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APExtraInfo;

public interface APSplashAdLoadListener {
    void onAdLoadTimeout(String placementId);

    void onAdLoadSuccess(String placementId, boolean isTimeout, APExtraInfo extraInfo);

    void onAdLoadFail(String placementId, AdError adError);
}
