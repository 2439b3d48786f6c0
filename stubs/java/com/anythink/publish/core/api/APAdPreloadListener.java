// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: the results of the
// loads the SDK makes on its own after APSDK.init.
package com.anythink.publish.core.api;

import com.anythink.core.api.AdError;

public interface APAdPreloadListener {
    void onAdLoadSuccess(String placementId);

    void onAdLoadFail(String placementId, AdError adError);

    void onHighPriceAdLoadSuccess(String adType, String placementId);

    void onHighPriceAdLoadFail(String adType, String placementId, AdError adError);

    void onFinished();
}
