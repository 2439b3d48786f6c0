/*
 * Starts Bugly crash reporting with the given app id and its debug flag set to false.
 */
package com.example.sdkHelper;

import android.app.Activity;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyHelper {
    public static void initBugly(Activity activity, String id) {
        CrashReport.initCrashReport(activity, id, false);
    }
}
