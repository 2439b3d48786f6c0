/*
 * Forwards messages to Android's Log at debug, error, info and verbose level, each gated by
 * isOpenLog and tagged with TAG followed by the optional tag suffix.
 */
package com.evnora.util

import android.util.Log

object LogTool {

    var isOpenLog = true

    var TAG = "MyAppLog"

    fun logD(msg: String, tag: String = "") {
        if (isOpenLog) {
            Log.d(TAG + tag, msg)
        }
    }

    fun logE(tag: String = "", msg: String) {
        if (isOpenLog) {
            Log.e(TAG + tag, msg)
        }
    }

    fun logI(tag: String = "", msg: String) {
        if (isOpenLog) {
            Log.i(TAG + tag, msg)
        }
    }

    fun logV(tag: String = "", msg: String) {
        if (isOpenLog) {
            Log.v(TAG + tag, msg)
        }
    }


}
