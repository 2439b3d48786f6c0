// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: the ads loaded for a
// placement and not shown yet (APAdManager.checkAdCachesFor*).
package com.anythink.publish.core.api;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

public class APAdCacheInfo {
    private final List<ATAdInfo> caches;

    APAdCacheInfo(List<ATAdInfo> caches) {
        this.caches = caches;
    }

    public List<ATAdInfo> getCachesForPlacement() {
        return caches;
    }
}
