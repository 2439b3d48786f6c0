// Stand-in for ByteDance's AppLog (Rangers) analytics SDK, which no registry serves: which region's
// servers the SDK would report to (0 is China).
package com.bytedance.applog;

public class UriConfig {
    private final int region;

    private UriConfig(int region) {
        this.region = region;
    }

    public static UriConfig createUriConfig(int region) {
        return new UriConfig(region);
    }

    @Override
    public String toString() {
        return "region " + region;
    }
}
