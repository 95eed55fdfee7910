/*
 * Shows the outcome screen after an invoice application. It reads the application id from the
 * launching intent and forwards that same id to InvoiceApplyInfoActivity. One button closes the
 * screen and the other opens the detail screen.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceApplyStateBinding
import java.io.Serializable

class InvoiceApplyStateActivity : BaseActivity<ActivityInvoiceApplyStateBinding>() {

    private var invoiceRecordId: Long? = null

    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // getLongExtra falls back to 0L when the extra is missing, so invoiceRecordId holds 0
        // rather than null after this line.
        invoiceRecordId = intent.getLongExtra("key_invoice_apply_id",0L)
        launchAndCollect()
        with(binding){
            btnIKnow.setOnClickListener {
                finish()
            }
            btnInfo.setOnClickListener {
                val intent = Intent(this@InvoiceApplyStateActivity, InvoiceApplyInfoActivity::class.java).apply {
                    // The id goes out boxed as Serializable under the same key it arrived with, so
                    // the detail screen reads it the same way.
                    this.putExtra("key_invoice_apply_id", invoiceRecordId as Serializable?)
                }
                startActivity(intent)
            }
        }
    }

    private fun launchAndCollect(){
    }
}
