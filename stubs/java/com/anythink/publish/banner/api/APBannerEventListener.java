// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: what happens to a shown banner.
package com.anythink.publish.banner.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.publish.core.api.APExtraInfo;

public interface APBannerEventListener {
    void onBannerShow(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onBannerClicked(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onBannerClose(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);
}
