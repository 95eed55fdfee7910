/*
 * A web page screen that takes its title from title_name, sets up the WebView and loads the URL
 * found under urlKey, which subclasses can override. The title back icon and the system back both
 * go through one dispatcher callback. That callback steps back through the page history before it
 * finishes the screen.
 */
package cn.selsalia.baselibrary.webview

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityWebViewBinding
import cn.selsalia.baselibrary.view.TitleView

/**
 * 通用网页。extras: title_name 标题，load_data 加载的url
 */
open class CommonWebViewActivity : BaseActivity<BaselibActivityWebViewBinding>() {

    /** The extra that carries the page address. */
    protected open val urlKey = "load_data"

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        WebViewHelper.setUpWebView(binding.webView)
        // A missing extra loads an empty URL.
        binding.webView.loadUrl(intent.getStringExtra(urlKey) ?: "")
        //返回时网页能后退则后退
        binding.titleView.setTitleBackListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding is still in use.
        binding.webView.destroy()
        super.onDestroy()
    }
}
