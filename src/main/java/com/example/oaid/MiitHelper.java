/*
 * getDeviceIds turns ANDROID_ID's UTF-8 bytes into a name-based UUID, so one ANDROID_ID always
 * maps to the same string. It hands the result to the updater synchronously, on the calling
 * thread.
 */
package com.example.oaid;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备广告标识：没有移动安全联盟SDK，由设备的 ANDROID_ID 生成
 */
public class MiitHelper {
    private final AppIdsUpdater appIdsUpdater;

    public MiitHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void getDeviceIds(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (appIdsUpdater != null) {
            // A missing ANDROID_ID reports null. With a null updater, nothing is reported.
            appIdsUpdater.OnIdsAvalid(androidId == null ? null : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString());
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }
}
