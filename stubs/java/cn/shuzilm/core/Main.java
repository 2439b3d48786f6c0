// Stand-in for the Shuzilm (数盟) device-id SDK, which no registry serves: the query id is a hex
// MD5 digest of the device's ANDROID_ID and the channel, computed here instead of on the vendor's
// server, and handed to the listener on the main Looper (null before init).
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Main {
    private static volatile String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        String queryId = appKey == null ? null : queryId(context, channel);
        new Handler(Looper.getMainLooper()).post(() -> listener.handler(queryId));
    }

    public static void onEvent(Context context, String channel, String event, int option, Listener listener) {
        getQueryID(context, channel, event, option, listener);
    }

    private static String queryId(Context context, String channel) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((androidId + channel).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
