// Stand-in for AgentWeb's WebViewClient (com.just.agentweb): a WebViewClient that shows AgentWeb's
// error view when the main page fails to load.
package com.just.agentweb

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient() {

    internal var errorView: View? = null

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) errorView?.visibility = View.VISIBLE
        super.onReceivedError(view, request, error)
    }
}
