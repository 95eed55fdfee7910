/*
 * Holds WebView setup shared by the web screens. One function warms up the engine by building and
 * destroying a WebView, and the other applies per-view settings.
 */
package cn.selsalia.baselibrary.webview

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewHelper {

    /**
     * 应用启动时预先创建一次 WebView，加载内核，缩短第一次打开网页的时间
     */
    @JvmStatic
    fun initCacheWebView(context: Context) {
        // Built on the application context, so the warm-up view holds no Activity.
        WebView(context.applicationContext).destroy()
    }

    //网页页面通用设置：支持JS、本地存储和缓存，链接在本页打开
    @SuppressLint("SetJavaScriptEnabled")
    fun setUpWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // Without a WebViewClient, link navigation can be handed to another app.
        webView.webViewClient = WebViewClient()
    }
}
