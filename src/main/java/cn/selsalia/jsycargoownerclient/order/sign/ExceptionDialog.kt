/*
 * Shows a centered dialog where the user edits a prefilled exception reason and sees a live
 * character counter. OK passes the final text to okClickListener. The reason is kept in mReason,
 * which starts as exceptionContent and is replaced on every edit, so tapping OK without editing
 * returns the prefilled text.
 */
package cn.selsalia.jsycargoownerclient.order.sign

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import cn.selsalia.baselibrary.base.BaseDialog
import cn.selsalia.jsycargoownerclient.databinding.DialogExceptionBinding

class ExceptionDialog(
    private val exceptionContent: String = "",
    private val okClickListener: (reason: String) -> Unit = {}
) : BaseDialog<DialogExceptionBinding>() {

    // Holds the latest reason text, which only the OK handler reads.
    private var mReason = ""

    override fun initView(rootView: View) {
        setSize(WRAP_CONTENT, WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        binding.apply {
            // The watcher is added after setText below, so the prefill never reaches it, and
            // mReason and the counter have to be seeded here by hand.
            mReason = exceptionContent
            etReason.setText(exceptionContent)
            tvInputNum.text = "${exceptionContent.length}/500"
            etReason.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mReason = s.toString()
                    tvInputNum.text = "${s.toString().length}/500"
                }
            })


            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {
                // The dialog is dismissed first and the reason is reported after that; cancel only
                // dismisses and never calls the listener.
                dismiss()
                okClickListener.invoke(mReason)
            }
        }
    }
}
