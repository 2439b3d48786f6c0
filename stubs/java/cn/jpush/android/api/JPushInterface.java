// Stand-in for the JPush push SDK, which no registry serves: the registration id that
// JPushUPSManager.registerToken gave this device ("" before that).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static volatile String registrationId = "";

    public static String getRegistrationID(Context context) {
        return registrationId;
    }
}
