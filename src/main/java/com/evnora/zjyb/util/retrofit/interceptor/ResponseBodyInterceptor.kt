/*
 * Base interceptor that reads the whole response body as text, inflating it first if it is gzip.
 * It then hands the body and the URL to the subclass's three-argument intercept.
 */
package com.evnora.zjyb.util.retrofit.interceptor

import java.io.IOException
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

abstract class ResponseBodyInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url()
        val response = chain.proceed(request)
        val responseBody = response.body()
        val contentLength = responseBody?.contentLength()
        val source = responseBody?.source()
        // Loads the entire body into the source's buffer so that it can be copied without being
        // consumed.
        source?.request(Long.MAX_VALUE)
        var buffer = source?.buffer
        return if (buffer != null) {
            if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                // The compressed bytes are cloned and inflated into a new buffer, which leaves the
                // original buffer untouched for the caller.
                val gzippedResponseBody = buffer.clone()
                buffer = Buffer()
                GzipSource(gzippedResponseBody).use { gzipSource ->
                    buffer.writeAll(gzipSource)
                }
            }
            var charset = responseBody?.contentType()?.charset(StandardCharsets.UTF_8)
            if (charset == null) {
                charset = StandardCharsets.UTF_8
            }
            // Only an explicit zero length skips the subclass, while an unknown length of -1 is
            // still read.
            if (0L == contentLength) {
                return response
            }
            val bodyString = buffer.clone().readString(charset)
            return intercept(response, url.toString(), bodyString)
        } else {
            response
        }
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
