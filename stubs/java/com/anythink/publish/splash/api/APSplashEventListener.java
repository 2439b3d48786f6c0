// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: what happens to a shown splash ad.
package com.anythink.publish.splash.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.publish.core.api.APExtraInfo;

public interface APSplashEventListener {
    void onAdShow(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onAdClick(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onAdDismiss(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);
}
