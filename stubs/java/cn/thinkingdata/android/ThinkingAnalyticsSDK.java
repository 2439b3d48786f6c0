// Stand-in for the ThinkingData analytics SDK, which no registry serves: nothing is sent. Events
// (with the super properties merged in) and user-profile changes are logged under the tag
// "ThinkingAnalytics"; the user profile and super properties are kept in memory.
package cn.thinkingdata.android;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalytics";
    private static ThinkingAnalyticsSDK instance;
    private final Context context;
    private final String distinctId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject userProperties = new JSONObject();
    private String accountId;

    private ThinkingAnalyticsSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(context);
            Log.i(TAG, "init " + appId + " -> " + serverUrl);
        }
        return instance;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void login(String accountId) {
        this.accountId = accountId;
        Log.i(TAG, "login " + accountId);
    }

    public TDPresetProperties getPresetProperties() {
        return new TDPresetProperties(context);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void track(String eventName, JSONObject properties) {
        log("track " + eventName, withSuperProperties(properties));
    }

    public void track(TDUpdatableEvent event) {
        log("track " + event.eventName + " #" + event.eventId, withSuperProperties(event.properties));
    }

    public synchronized void user_setOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!userProperties.has(key)) {
                put(userProperties, key, properties.opt(key));
            }
        }
        log("user_setOnce", userProperties);
    }

    public synchronized void user_set(JSONObject properties) {
        merge(userProperties, properties);
        log("user_set", userProperties);
    }

    /** Adds each number to the property's current value. */
    public synchronized void user_add(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(userProperties, key, userProperties.optDouble(key, 0) + properties.optDouble(key, 0));
        }
        log("user_add", userProperties);
    }

    private synchronized JSONObject withSuperProperties(JSONObject properties) {
        JSONObject all = new JSONObject();
        merge(all, superProperties);
        merge(all, properties);
        return all;
    }

    private void log(String what, JSONObject properties) {
        Log.i(TAG, what + " " + (accountId != null ? accountId : distinctId) + " " + properties);
    }

    private static void merge(JSONObject into, JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
            String key = keys.next();
            put(into, key, properties.opt(key));
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }
}
