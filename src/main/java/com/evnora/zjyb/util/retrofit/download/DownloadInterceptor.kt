/*
 * OkHttp interceptor that reports failed HTTP responses to the download listener on the given
 * executor, without changing the response.
 */
package com.evnora.zjyb.util.retrofit.download

import java.util.concurrent.Executor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 服务器返回非 2xx 时通过 executor 回调 onFailed
 */
class DownloadInterceptor(private val executor: Executor, private val listener: DownloadListener) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful) {
            // For example, status 404 with reason Not Found gives "404 Not Found".
            val msg = "${response.code()} ${response.message()}"
            executor.execute { listener.onFailed(msg) }
        }
        // The response is returned either way, so the caller still receives it.
        return response
    }
}
