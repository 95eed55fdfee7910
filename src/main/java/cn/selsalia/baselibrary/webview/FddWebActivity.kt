package cn.selsalia.baselibrary.webview

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityWebViewBinding
import cn.selsalia.baselibrary.view.TitleView

/**
 * 法大大认证/签署网页。extras: key_url 网页地址，title_name 标题
 */
class FddWebActivity : BaseActivity<BaselibActivityWebViewBinding>() {

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        WebViewHelper.setUpWebView(binding.webView)
        binding.webView.loadUrl(intent.getStringExtra("key_url") ?: "")
        //返回时网页能后退则后退
        binding.titleView.setTitleBackListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this) {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }
}
