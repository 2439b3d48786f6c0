/*
 * Keeps the Application in a static field from attachBaseContext on, then sets up the shared
 * Retrofit client, toast helper and preferences when the app starts.
 */
package com.evnora.zjyb

import android.app.Application
import android.content.Context
import com.evnora.util.SharedPreferencesTool
import com.evnora.util.ToastUtil
import com.evnora.zjyb.util.retrofit.RetrofitOkHttpClient

class MyApp : Application() {
    companion object {
        lateinit var sMyApp: MyApp
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Reading sMyApp before this line runs throws.
        sMyApp = this
    }

    override fun onCreate() {
        super.onCreate()
        RetrofitOkHttpClient.createRetrofit()
        ToastUtil.createToast(this)
        SharedPreferencesTool.createSp(this)
    }
}
