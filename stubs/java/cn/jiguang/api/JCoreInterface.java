// Stand-in for JiGuang's JCore (the base of the JPush push SDK), which no registry serves: whether
// other apps' push services may wake this app's; only kept.
package cn.jiguang.api;

import android.content.Context;
import android.util.Log;

public class JCoreInterface {
    private static volatile boolean wakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
        Log.i("JPush", "wake enable " + wakeEnable);
    }
}
