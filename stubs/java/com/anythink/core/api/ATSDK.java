// Stand-in for the TopOn (AnyThink) ad SDK, which no registry serves: the custom key-values that
// the SDK would attach to its ad requests; this stand-in only keeps and logs them.
package com.anythink.core.api;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, Object> customMap = Collections.synchronizedMap(new HashMap<>());

    public static void initCustomMap(Map<String, Object> map) {
        customMap.putAll(map);
        Log.d("TopOn", "custom map " + customMap);
    }
}
