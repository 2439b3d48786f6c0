/*
 * Static wrappers over Android Log that put one fixed tag on every message, so all output can be
 * filtered together.
 */
package com.example.log;

import android.util.Log;

/**
 * 日志
 */
public class Logger {
    private static final String TAG = "HGRiskControl";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The text is built with String.format first, so a malformed format throws here instead of
     * logging.
     */
    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }

    public static void e(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }
}
