// Stand-in for the ThinkingData analytics SDK, which no registry serves: the device and app
// properties that the SDK adds to events, read from the device.
package cn.thinkingdata.android;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class TDPresetProperties {
    public final String bundleId;
    public final String deviceId;
    public final String osVersion;
    public final String appVersion;

    TDPresetProperties(Context context) {
        bundleId = context.getPackageName();
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        osVersion = Build.VERSION.RELEASE;
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(bundleId, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        appVersion = version;
    }
}
