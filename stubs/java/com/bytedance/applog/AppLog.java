// Stand-in for ByteDance's AppLog (Rangers) analytics SDK, which no registry serves: nothing is sent;
// it keeps its configuration and the page in front, and logs them under the tag "AppLog".
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    private static final String TAG = "AppLog";
    private static InitConfig config;
    private static boolean encryptAndCompress;
    private static String resumedPage;

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
        String line = "init " + initConfig + " encrypt=" + encryptAndCompress + " in " + context.getPackageName();
        Log.i(TAG, line);
        if (initConfig.logger != null) {
            initConfig.logger.log(line, null);
        }
    }

    public static synchronized void onResume(Context context) {
        resumedPage = context.getClass().getName();
        Log.i(TAG, "resume " + resumedPage + (config == null ? " (not initialized)" : ""));
    }

    public static synchronized void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getName() + " after " + resumedPage);
        resumedPage = null;
    }
}
