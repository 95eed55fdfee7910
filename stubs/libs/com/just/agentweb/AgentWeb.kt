// Stand-in for AgentWeb (com.just.agentweb), which is not served here: puts a real WebView into the
// given parent with the given clients, loads a URL, goes back, adds JS interfaces, takes it out
// again, and shows the error layout when the main page fails to load.
package com.just.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Builds a WebView with JavaScript turned on, inside a new FrameLayout that is added to the chosen
 * parent. When an error layout is set, that layout sits hidden over the page until the client
 * reports a main-frame failure, and tapping it hides it and reloads the page.
 */
class AgentWeb private constructor(val webView: WebView) {

    val jsInterfaceHolder = JsInterfaceHolder(webView)

    val webLifeCycle = WebLifeCycle(webView)

    fun ready() = this

    fun go(url: String?) = apply { webView.loadUrl(url.orEmpty()) }

    /** Goes back one page; false when there is none. */
    fun back(): Boolean = webView.canGoBack().also { if (it) webView.goBack() }

    class JsInterfaceHolder(private val webView: WebView) {
        @SuppressLint("JavascriptInterface")
        fun addJavaObject(name: String, obj: Any) = apply { webView.addJavascriptInterface(obj, name) }
    }

    class WebLifeCycle(private val webView: WebView) {
        /** Takes the web view's frame out of the parent and destroys the web view. */
        fun onDestroy() {
            val frame = webView.parent as? ViewGroup
            (frame?.parent as? ViewGroup)?.removeView(frame)
            webView.destroy()
        }
    }

    enum class SecurityType { STRICT_CHECK }

    class Builder internal constructor(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var webView: WebView? = null
        private var webViewClient: WebViewClient? = null
        private var webChromeClient: WebChromeClient? = null
        private var errorLayout = 0
        private var errorClickId = -1

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /**
         * No progress indicator is added in this stub, unlike AgentWeb, whose default indicator
         * shows page-loading progress.
         */
        fun useDefaultIndicator() = this
        fun setWebChromeClient(client: WebChromeClient) = apply { webChromeClient = client }
        fun setWebViewClient(client: WebViewClient) = apply { webViewClient = client }
        fun setMainFrameErrorView(layoutRes: Int, clickViewId: Int) = apply {
            errorLayout = layoutRes
            errorClickId = clickViewId
        }

        fun setSecurityType(type: SecurityType) = this
        fun setWebView(webView: WebView) = apply { this.webView = webView }
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = this
        fun interceptUnkownUrl() = this

        @SuppressLint("SetJavaScriptEnabled")
        fun createAgentWeb(): AgentWeb {
            val web = webView ?: WebView(activity)
            val client = webViewClient ?: WebViewClient()
            web.settings.javaScriptEnabled = true
            web.webViewClient = client
            web.webChromeClient = webChromeClient ?: WebChromeClient()
            val frame = FrameLayout(activity)
            frame.addView(web, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            if (errorLayout != 0) {
                val errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false)
                errorView.visibility = View.GONE
                val clickView = if (errorClickId == -1) errorView else errorView.findViewById(errorClickId)
                clickView?.setOnClickListener {
                    errorView.visibility = View.GONE
                    web.reload()
                }
                frame.addView(errorView)
                client.errorView = errorView
            }
            parent?.addView(frame, layoutParams ?: ViewGroup.LayoutParams(-1, -1))
            return AgentWeb(web)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
