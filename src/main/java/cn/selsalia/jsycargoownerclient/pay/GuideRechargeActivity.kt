/*
 * Shows three string extras as plain text and copies them as one labelled, three-line string, so
 * the user can paste the transfer details elsewhere.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.os.Bundle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivityGuideRechargeBinding
import com.blankj.utilcode.util.ClipboardUtils

/**
 * 充值引导: the enterprise account's offline-transfer data (extras key_bank_number, key_bank_name,
 * key_account_name), copied in one tap.
 */
class GuideRechargeActivity : BaseActivity<ActivityGuideRechargeBinding>() {

    override fun getTitleView(): TitleView = binding.titleView

    override fun getStatusBarPlaceHolder() = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleView.setTitleName("充值")
            // A missing extra shows empty text rather than failing.
            tvAccountName.text = intent.getStringExtra("key_account_name") ?: ""
            tvBankNumber.text = intent.getStringExtra("key_bank_number") ?: ""
            tvBank.text = intent.getStringExtra("key_bank_name") ?: ""
            btnCopy.setOnClickListener {
                // Reads the TextViews at tap time, so the copy matches exactly what is on screen.
                ClipboardUtils.copyText("户名：${tvAccountName.text}\n账号：${tvBankNumber.text}\n开户行：${tvBank.text}")
                showShortToast("已复制")
            }
        }
    }
}
