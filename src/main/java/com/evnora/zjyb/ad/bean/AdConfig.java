/*
 * Wraps the list of online ad entries that TopOnParams.addData merges; it starts empty, but the
 * setter may replace it with null.
 */
package com.evnora.zjyb.ad.bean;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {

    private List<AdParamsEntity> ad_config = new ArrayList<>();

    public List<AdParamsEntity> getAd_config() {
        return ad_config;
    }

    public void setAd_config(List<AdParamsEntity> ad_config) {
        this.ad_config = ad_config;
    }
}
