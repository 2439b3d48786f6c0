/*
 * Downloads a bill spreadsheet through Retrofit on a single background thread and reports the
 * result on the main thread. Each downloadFile call builds a new OkHttp client with the download
 * interceptor and a header interceptor, creates a DownloadFileService from it, then queues a
 * blocking call whose body is written into the external cache. Because the executor has one
 * thread, downloads run one at a time in the order they were requested.
 */
package com.evnora.zjyb.util.retrofit.download

import android.os.Handler
import android.os.Looper
import com.evnora.util.LogTool
import com.evnora.zjyb.MyApp
import com.umeng.analytics.AnalyticsConfig
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit

/**
 * 1.(Retrofit + okhttp的)文件下载功能
 *
 *
 * 2.监听下载进度，监听(Retrofit + okhttp的)文件下载进度
 */
object DownloadUtil {
    /**
     * One worker thread, so a second download waits until the first has written its file.
     */
    private val mExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Replaced on every downloadFile call, so no client is reused between downloads.
     */
    private var mBuilder: OkHttpClient.Builder? = null

    /**
     * 下载文件
     *
     * @param baseUrl  DownloadFileService注解的BaseUrl
     * @param rUrl     DownloadFileService注解的url
     * @param listener 下载回调（运行在主线程上）
     */
    fun downloadFile(
            baseUrl: String,
            rUrl: String,
            listener: DownloadListener,
            is_income: String,
            account_book_id: String,
            name: String,
            start_date: String,
            end_date: String
    ) {
        // Listener callbacks are posted through this executor so that they run on the main thread.
        val executor: Executor = MainThreadExecutor()
        val downloadInterceptor: Interceptor = DownloadInterceptor(executor, listener)
        // Application interceptors run in the order they are added, so the download interceptor
        // sees each call before the headers below are attached.
        mBuilder = OkHttpClient.Builder()
            .addInterceptor(downloadInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                var channel: String? = AnalyticsConfig.getChannel(MyApp.sMyApp)
                // A null or empty channel falls back to a fixed value, so the channel header is
                // always set.
                if (channel.isNullOrEmpty()) {
                    channel = "baidu"
                }
                val original = chain.request()
                val request: Request =
                    original.newBuilder().header("appid", "jizhang").header("channel", channel)
                        .header(
                        "user-agent",
                        "Android"
                    ).build()
                LogTool.logD("app_channel", channel!!)
                chain.proceed(request)
            })
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(mBuilder!!.build())
            .build()
        val service = retrofit.create(DownloadFileService::class.java)
        // execute() below blocks, so the call runs on the worker thread and never on the caller's
        // thread.
        mExecutorService.execute {
            try {
                val response = service.downLoadFile(
                    rUrl,
                    is_income,
                    account_book_id,
                    name,
                    start_date,
                    end_date
                ).execute()
                // Every download overwrites the same bill.xlsx; an error status has no body and,
                // like any IOException, reaches onFailed.
                val file: File? =
                    FileUtil.writeFile(getInstallFilePath(), (response.body() ?: throw IOException(response.message())).byteStream())
                executor.execute { listener.onFinish(file) }
            } catch (e: IOException) {
                executor.execute { listener.onFailed(e.message) }
                e.printStackTrace()
            }
        }
    }

    private fun getInstallFilePath(): String {
        val extCachePath = MyApp.sMyApp.externalCacheDir?.path + File.separator
        LogTool.logD(extCachePath.plus("bill.xlsx"), "DownloadUtil")
        return extCachePath.plus("bill.xlsx")
    }


    private class MainThreadExecutor : Executor {
        private val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(r: Runnable) {
            handler.post(r)
        }
    }
}
