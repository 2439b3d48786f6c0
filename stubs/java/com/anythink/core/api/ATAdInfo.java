// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the description of one filled ad.
// Its values are derived from the placement id, so the same placement always reports the same ad source.
package com.anythink.core.api;

import org.json.JSONException;
import org.json.JSONObject;

public class ATAdInfo {
    private final String placementId;
    private final String format;
    private final int seed;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
        this.seed = Math.floorMod(String.valueOf(placementId).hashCode(), 900000);
    }

    public String getAdsourceId() {
        return String.valueOf(100000 + seed);
    }

    public int getAdsourceIndex() {
        return 0;
    }

    /** eCPM in yuan, between 5 and 55. */
    public double getEcpm() {
        return 5 + (seed % 5000) / 100.0;
    }

    public int getEcpmLevel() {
        return 1;
    }

    public int getNetworkFirmId() {
        return 15;
    }

    public String getNetworkPlacementId() {
        return "9" + getAdsourceId();
    }

    public int getSegmentId() {
        return 0;
    }

    public String getTopOnAdFormat() {
        return format;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("adsource_id", getAdsourceId())
                    .put("adsource_index", getAdsourceIndex())
                    .put("adsource_price", getEcpm())
                    .put("ecpm_level", getEcpmLevel())
                    .put("network_firm_id", getNetworkFirmId())
                    .put("network_placement_id", getNetworkPlacementId())
                    .put("segment_id", getSegmentId())
                    .put("topon_adformat", format)
                    .put("topon_placement", placementId)
                    .put("wf_id", String.valueOf(seed % 100000));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
