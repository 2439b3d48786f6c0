package com.evnora.zjyb.util.retrofit.download

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 文件下载接口服务
 */
interface DownloadFileService {

    /**
     * 下载文件
     *
     * @param url 文件下载地址(除去BaseUrl之后的地址)
     */
    @Streaming//使用Stream方式进行网络请求
    @GET
    fun downLoadFile(@Url url: String, @Query("is_income") is_income: String,
                     @Query("account_book_id") account_book_id: String, @Query("name") name: String,
                     @Query("start_date") start_date: String, @Query("end_date") end_date: String,
    ): Call<ResponseBody>
}
