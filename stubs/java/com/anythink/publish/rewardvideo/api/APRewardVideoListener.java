// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: what happens to a shown rewarded video.
package com.anythink.publish.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.publish.core.api.APExtraInfo;

public interface APRewardVideoListener {
    void onRewardedVideoAdPlayStart(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onRewardedVideoAdPlayEnd(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onRewardedVideoAdPlayFailed(String placementId, AdError adError, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onRewardedVideoAdClosed(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onRewardedVideoAdPlayClicked(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);

    void onReward(String placementId, ATAdInfo adInfo, APExtraInfo extraInfo);
}
