// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: the result of an
// interstitial, native or rewarded-video load.
package com.anythink.publish.core.api;

import com.anythink.core.api.AdError;

public interface APAdLoadListener {
    void onAdLoadSuccess(String placementId, APExtraInfo extraInfo);

    void onAdLoadFail(String placementId, AdError adError);
}
