/*
 * Shows one web page in a WebView whose URL arrives through start, which puts it in the intent
 * extra that initData reads during onCreate. initData sets the clients and settings before
 * loadUrl, so they apply from the first request. When a page finishes loading, its title becomes
 * the activity title. A missing or empty URL shows a toast and leaves the WebView blank.
 */
package com.evnora.zjyb.withdrawal.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.evnora.util.NotificationStatusBar
import com.evnora.util.ToastUtil
import com.evnora.zjyb.R
import com.evnora.zjyb.util.base.BaseActivity

class CommonWebActivity : BaseActivity() {
    private lateinit var mWebView: WebView
    /**
     * Stays empty when the intent carries no URL.
     */
    private var mUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        mWebView = findViewById(R.id.webview)
        initData()
    }

    override fun onResume() {
        super.onResume()
        NotificationStatusBar.setStatusBarHeight(mWebView)
    }

    fun initData() {
        // start accepts a null url, and the elvis turns that null into an empty string, so it
        // reaches the same failure path as an empty URL.
        mUrl = intent.getStringExtra(WEB_URL) ?: ""
        if (mUrl.isEmpty()) {
            ToastUtil.showShort("加载失败，请稍后再试")
            // Returning here skips all WebView setup and loadUrl, so nothing is loaded.
            return
        }
        mWebView.webChromeClient = MyWebChromeClient()
        mWebView.webViewClient = MyWebViewClient()
        val settings: WebSettings = mWebView.settings
        settings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭缓存
        settings.useWideViewPort = true  //支持viewport属性
        settings.loadWithOverviewMode = true  //缩小内容以适应屏幕宽度
        settings.setSupportZoom(true)    //设置是否支持缩放
        settings.loadsImagesAutomatically = true //自动加载图片
        settings.allowFileAccess = false
        settings.databaseEnabled = true //打开本地缓存提供JS调用
        settings.domStorageEnabled = true //打开本地缓存提供JS调用
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        // mixedContentMode exists only from API 21, hence the version check. An https page loads
        // nothing over plain http.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Called last, so the clients and settings above already govern this load.
        mWebView.loadUrl(mUrl)
    }

    override fun clickView(v: View) {}

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Keeps the default behaviour, so navigation stays inside this WebView.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Runs after every finished page, so the title follows each navigation.
            title = view.title
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    companion object {
        /**
         * The key that start writes and initData reads.
         */
        private const val WEB_URL = "webUrl"
        fun start(context: Context, url: String?) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(WEB_URL, url)
            context.startActivity(intent)
        }
    }
}
