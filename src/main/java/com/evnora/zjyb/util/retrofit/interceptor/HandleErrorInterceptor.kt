/*
 * Tries to parse each response body as JSON and logs it when its code is not 10000 and it has a
 * msg field. The response is always passed on unchanged, and a body that cannot be parsed only has
 * its stack trace printed.
 */
package com.evnora.zjyb.util.retrofit.interceptor

import com.evnora.util.LogTool
import okhttp3.Response
import org.json.JSONObject

class HandleErrorInterceptor : ResponseBodyInterceptor() {
    override fun intercept(
        response: Response,
        url: String,
        body: String
    ): Response {
        var json: JSONObject? = null
        try {
            json = JSONObject(body)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (null != json) {
            json.optInt("code", -1)
            if (10000 != json.optInt("code", -1)) {
                if (json.has("msg")) {
                    LogTool.logD(json.toString(), "HandleErrorInterceptor")
                    json.getString("msg")
                }
            }
        }
        return response
    }
}
