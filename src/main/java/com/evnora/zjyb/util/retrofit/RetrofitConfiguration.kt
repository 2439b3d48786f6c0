package com.evnora.zjyb.util.retrofit

/**
 * 网络基本配置
 * <p>
 * Log
 */
const val JSON_LOG: String = "JSON_LOG"

/**
 * 网络基本配置
 * <p>
 * 超时
 * url
 */
const val CONNECT_TIMEOUT = 10L
/**
 * All three timeouts are in seconds; the OkHttpClient builder applies TimeUnit.SECONDS.
 */
const val READ_TIMEOUT = 10L
const val WRITE_TIMEOUT = 10L
/**
 * This is read only when createRetrofit runs. Changing it afterwards has no effect until
 * createRetrofit is called again.
 */
var BASE_URL: String = "https://api.example"
