/*
 * Watches the order remark field, keeping a character counter and the screen's remark text in step
 * with each edit.
 */
package cn.selsalia.jsycargoownerclient.order

import android.text.Editable
import android.text.TextWatcher
import cn.selsalia.jsycargoownerclient.databinding.ActivityCreateOrderBinding

class OrderRemarkWatcher(
    private val binding: ActivityCreateOrderBinding,
    private val activity: CreateOrderActivity
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // Counts the whole text, so 12 characters show "12/100"; the limit itself is not enforced
        // here.
        val indicator = "${s.toString().length}/100"
        binding.tvInputNum.text = indicator
        activity.mServiceRemarks = "$s"
    }
}
