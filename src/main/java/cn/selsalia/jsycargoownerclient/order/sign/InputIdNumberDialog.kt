/*
 * Collects an ID card number in a centered dialog and checks it as an 18-digit ID card with
 * RegexUtils before passing it to callback. Every edit copies the text into mIdNumber, and the
 * check runs only when confirm is tapped.
 */
package cn.selsalia.jsycargoownerclient.order.sign

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.DialogInputIdNumberBinding

import com.blankj.utilcode.util.RegexUtils

/**
 * 输入身份证号 弹窗
 */
class InputIdNumberDialog(private val callback: (idNumber: String) -> Unit = {}) :
    BaseDialog<DialogInputIdNumberBinding>() {
    // This stays empty until the user types, and an empty value fails the check below.
    private var mIdNumber = ""

    override fun initView(rootView: View) {
        setSize(380, WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            etIdNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mIdNumber = s.toString()
                }
            })
            btnConfirm.setOnClickListener {
                // When the check fails, a toast is shown and the dialog stays open; callback runs
                // only after a passing check, and only after dismiss.
                if (!RegexUtils.isIDCard18(mIdNumber)) {
                    showShortToast("身份证号码不正确，请重新输入")
                    return@setOnClickListener
                }
                dismiss()
                callback(mIdNumber)
            }
            // Cancel closes the dialog without calling callback.
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
