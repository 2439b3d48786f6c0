// Stand-in for the TopOn (AnyThink) "publish" ad SDK, which no registry serves: where a filled ad
// came from (0 unknown, 1 high-price pool, 2 normal pool; this stand-in fills from the normal pool).
package com.anythink.publish.core.api;

public class APExtraInfo {
    private final int filledSource;

    public APExtraInfo(int filledSource) {
        this.filledSource = filledSource;
    }

    public int getFilledSource() {
        return filledSource;
    }
}
