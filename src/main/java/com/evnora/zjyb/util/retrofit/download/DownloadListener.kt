/*
 * Callback pair for a download that ends in either a file or an error message.
 */
package com.evnora.zjyb.util.retrofit.download

import java.io.File

/**
 * 下载结果回调（主线程）
 */
interface DownloadListener {
    fun onFinish(file: File?)

    fun onFailed(msg: String?)
}
