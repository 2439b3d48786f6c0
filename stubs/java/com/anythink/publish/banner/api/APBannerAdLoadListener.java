// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: the result of a banner load.
package com.anythink.publish.banner.api;

import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APExtraInfo;

public interface APBannerAdLoadListener {
    void onAdLoadSuccess(String placementId, APBannerAd bannerAd, APExtraInfo extraInfo);

    void onAdLoadFail(String placementId, AdError adError);
}
