/*
 * A static list of string maps, one per placement. CopyOnWriteArrayList lets threads iterate while
 * others add.
 */
package com.example.topon.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告位请求信息：placementId、req_session_id、today_imp_times
 */
public class AdInfo {
    public static List<Map<String, String>> placementIdInfo = new CopyOnWriteArrayList<>();
}
