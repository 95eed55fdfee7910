/*
 * Loads the transfer page in a WebView with JavaScript on. Every way of leaving goes through the
 * back callback, which requests the order's pay state. Whatever that request returns, the observer
 * then finishes the page.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.os.Bundle
import androidx.activity.addCallback
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.databinding.BaselibActivityWebViewBinding
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.view.TitleView

/**
 * 转账支付页: the server's transfer page (extras title_name, load_data, key_order_code). On leaving,
 * the order's pay state is asked once: RESULT_OK only when the order is paid.
 */
class TransferPayWebViewActivity : BaseActivity<BaselibActivityWebViewBinding>() {

    private lateinit var mViewModel: CashierViewModel

    private val mOrderCode by lazy { intent.getStringExtra("key_order_code") ?: "" }

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName(intent.getStringExtra("title_name") ?: "")
        // The title's back button goes through the dispatcher, so it reaches the same callback as
        // the system back.
        binding.titleView.setTitleBackListener { onBackPressedDispatcher.onBackPressed() }
        mViewModel = getViewModel(CashierViewModel::class.java)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(intent.getStringExtra("load_data") ?: "")
        mViewModel.refreshPayStateResult.observe(this) { result ->
            result.handleNullableResult {
                if (it?.payStatus == 1) setResult(RESULT_OK)
            }
            // finish sits outside handleNullableResult, so an error or failure also closes the
            // page, just without RESULT_OK.
            finish()
        }
        onBackPressedDispatcher.addCallback(this) { mViewModel.refreshOrderPayState(mOrderCode) }
    }
}
