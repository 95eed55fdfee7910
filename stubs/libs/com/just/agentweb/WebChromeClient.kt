// Stand-in for AgentWeb's WebChromeClient (com.just.agentweb).
package com.just.agentweb

open class WebChromeClient : android.webkit.WebChromeClient()
