/*
 * A dialog that collects a free-text refusal reason and shows a live length counter. OK passes the
 * text to `okClickListener` and closes the dialog; Cancel closes it without calling the listener.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.DialogRejectionReasonBinding

class RejectionReasonDialog(private val okClickListener: (String) -> Unit = {}) :
    BaseDialog<DialogRejectionReasonBinding>() {
    // Updated on every edit and read only when OK is pressed.
    private var mConsultContent = ""
    override fun initView(rootView: View) {

        setSize(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.etConsult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, 7 characters show 7/100. The counter only reports the length and does
            // not limit it.
            override fun afterTextChanged(s: Editable?) {
                mConsultContent = s.toString()
                val inputWordNum = s.toString().length
                binding.tvInputNum.text = "$inputWordNum/100"
            }
        })
        //取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        //确定
        binding.tvOk.setOnClickListener {
            // Empty input shows a toast and leaves the dialog open for typing. Input made only of
            // spaces is accepted.
            if (mConsultContent.isEmpty()) {
                showShortToast("请输入拒绝原因")
                return@setOnClickListener
            }
            okClickListener.invoke(mConsultContent)
            dismiss()
        }
    }
}
