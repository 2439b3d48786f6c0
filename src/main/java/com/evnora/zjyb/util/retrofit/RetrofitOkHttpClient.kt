/*
 * Builds the shared Retrofit instance that the API proxies are made from. createRetrofit joins
 * BASE_URL, an OkHttp client, RxJava2 call adapters and Gson conversion, and it must run before
 * anything reads retrofit. Each request first passes a body-level logger. It then passes an
 * interceptor that adds user, product, channel, version and token headers, which are read at the
 * moment the request is sent.
 */
package com.evnora.zjyb.util.retrofit

import com.evnora.util.LogTool
import com.evnora.util.SharedPreferencesTool
import com.evnora.zjyb.MyApp
import com.evnora.zjyb.util.AppConfigureUtil
import com.evnora.zjyb.util.UserInfoEntity
import com.umeng.analytics.AnalyticsConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * retrofit is lateinit, so reading it before createRetrofit throws. Calling createRetrofit again
 * builds a new instance from the current BASE_URL.
 */
object RetrofitOkHttpClient {
    /**
     * retrofit
     */
    public lateinit var retrofit: Retrofit

    /**
     * 初始化 RetrofitOkHttpClient
     */
    fun createRetrofit() {
        /**
         * 构建 retrofit
         */
        retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            //OkHttp 配置
            .client(createOkHttpClient())
            //RxJava2 配置
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            //Gson 解析
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    /**
     * OkHttpClient
     * 创建 OkHttpClient 添加自定义配置
     */
    private fun createOkHttpClient(): OkHttpClient {
        /**
         * json格式化
         */
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            LogTool.logD(it, JSON_LOG)
        })

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Application interceptors run in the order they are added. The logger therefore records
        // the request before the header interceptor below attaches userId, Authorization and the
        // other headers.
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor {

                /**
                 * 获取渠道号
                 */
                val channel = AnalyticsConfig.getChannel(MyApp.sMyApp)
                channel?.length

                // header() replaces any value already set under the same name, so these values
                // override those on the interface method. A null user id becomes the text "null"
                // through toString.
                val request = it.request().newBuilder()

                    .header(
                        "Content-Type",
                        "application/json;charset=UTF-8"
                    )
                    .header(
                        "userId",
                        UserInfoEntity.sUserIdLive.value.toString()
                    )
                    .header(
                        "productId",
                        AppConfigureUtil.sProductId
                    )
                    .header(
                        "channel",
                        AppConfigureUtil.sChannel
                    )
                    .header(
                        "versions",
                        AppConfigureUtil.sVersions
                    )
                    .header(
                        "Authorization",
                        SharedPreferencesTool.getSpString(
                            "USER_TOKEN"
                        )
                    )
                    .build()
                // only whether a token exists is logged, never the token itself
                LogTool.logD(
                    if (SharedPreferencesTool.getSpString(
                            "USER_TOKEN"
                        ) == null
                    ) "无" else "***", "createOkHttpClient"
                )

                // proceed passes the rebuilt request on down the chain and returns its response
                // unchanged.
                it.proceed(request)
            }
            .build()
    }
}
