// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: what happens to a bound native ad.
package com.anythink.publish.nativead.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.publish.core.api.APExtraInfo;

public interface APNativeEventListener {
    void onAdImpressed(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onAdClicked(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onAdVideoStart(String placementId);

    void onAdVideoEnd(String placementId);

    void onAdVideoProgress(String placementId, int progress);

    void onAdClose(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);
}
