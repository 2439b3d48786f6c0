/*
 * Holds ad placement configuration in a lazily created singleton with two separate lists: JSON
 * entries registered locally through addParams, and online entries merged from an AdConfig through
 * addData. getParams and getTopOnAllAdList read only the online list. TopOnUtil.loadAd calls
 * getParams to turn its key into the JSON object handed to each ad manager, so online data must be
 * added before any ad is loaded.
 */
package com.evnora.zjyb.ad;

import com.evnora.util.LogTool;
import com.evnora.zjyb.ad.bean.AdConfig;
import com.evnora.zjyb.ad.bean.AdParamsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopOnParams {
    private static TopOnParams topOnParams;

    //本地广告信息
    List<JSONObject> params = new ArrayList<>();
    //线上广告配置
    List<AdParamsEntity> params_on_line = new ArrayList<>();

    /**
     * Creates the instance on the first call and returns the same one afterwards, so both lists
     * persist for the life of the process.
     */
    public static TopOnParams getTopOnParams() {
        if (topOnParams == null) {
            topOnParams = new TopOnParams();
        }
        return topOnParams;
    }

    /**
     * Builds a flat map with four fixed keys; HashMap accepts null values, so missing fields are
     * stored as null rather than skipped.
     */
    public static Map<String, String> getPlacementIdMap(String mPlacementId, String ad_type_name, String ad_scenes_name, String adpos_name) {
        Map<String, String> map = new HashMap<>();
        map.put("mPlacementId", mPlacementId);
        map.put("ad_type_name", ad_type_name);
        map.put("ad_scenes_name", ad_scenes_name);
        map.put("adpos_name", adpos_name);
        return map;
    }

    /**
     * Produces one map per online entry, in list order, keyed by placement id rather than
     * ad_config_id; an empty online list yields an empty list.
     */
    public List<Map<String, String>> getTopOnAllAdList() {
        List<Map<String, String>> mapList = new ArrayList<>();
        for (int i = 0; i < getTopOnParams().params_on_line.size(); i++) {
            AdParamsEntity json = getTopOnParams().params_on_line.get(i);
            mapList.add(getPlacementIdMap(json.getmPlacementId(), json.getAd_type_name(), json.getAd_scenes_name(), json.getAdpos_name()));
        }
        return mapList;
    }

    /**
     * Derives adpos_name from scene and type, e.g. scene "home" with type "banner" gives
     * "home-banner". The first entry registered for an id wins; later calls with the same id
     * return early even if other fields differ.
     */
    public void addParams(String mPlacementId, String ad_type_name, String ad_scenes_name, String adpos_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ad_scenes_name", ad_scenes_name);
            jsonObject.put("adpos_name", String.format("%s-%s", ad_scenes_name, ad_type_name));
            jsonObject.put("ad_type_name", ad_type_name);
            jsonObject.put("id", mPlacementId);

            for (int i = 0; i < params.size(); i++) {
                if (params.get(i).getString("id").equals(mPlacementId)) {
                    return;
                }
            }

            params.add(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends without de-duplication, so adding the same config twice doubles the entries;
     * getParams returns the first match, so earlier entries take precedence. A null list is
     * ignored.
     */
    public void addData(AdConfig adConfig) {
        if (adConfig.getAd_config() == null) {
            return;
        }
        params_on_line.addAll(adConfig.getAd_config());
    }

    /**
     * 根据广告配置id返回广告参数，找不到时返回null
     */
    public JSONObject getParams(String key) {
        // The key is compared with ad_config_id rendered as a string (key "12" matches id 12), not
        // with the placement id. The JSON "ad_type_name" is filled from ad_type. A JSONException
        // on one entry is printed and the scan continues.
        for (int i = 0; i < params_on_line.size(); i++) {
            try {
                if (String.valueOf(params_on_line.get(i).getAd_config_id()).equals(key)) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("ad_scenes_name", params_on_line.get(i).getAd_scenes_name());
                    jsonObject.put("adpos_name", params_on_line.get(i).getAdpos_name());
                    jsonObject.put("ad_type_name", params_on_line.get(i).getAd_type());
                    jsonObject.put("id", params_on_line.get(i).getmPlacementId());
                    LogTool.INSTANCE.logD(jsonObject.toString(), "getParams");
                    return jsonObject;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
