/*
 * Wraps a VerifyCodeEditText from its inflated layout and forwards its events to a single
 * OnCodeFinishListener. Each text change goes to onTextChange, and the field's input-complete
 * event goes to onComplete, with this view passed as the source. requestFocusShowKeyboard focuses
 * the field and asks the input method to show.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 6位验证码/支付密码输入，输入时回调 onTextChange，输满6位回调 onComplete。
 */
class VerificationCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnCodeFinishListener {
        fun onTextChange(view: View?, content: String?)
        fun onComplete(view: View?, content: String?)
    }

    private val mEditText: VerifyCodeEditText
    private var mOnCodeFinishListener: OnCodeFinishListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.baselib_verification_code_view, this, true)
        mEditText = ViewCompat.requireViewById(this, R.id.et_verify_code)
        // The listener is looked up per event, so events before setOnCodeFinishListener are
        // dropped. A later call replaces the earlier listener.
        mEditText.doOnTextChanged { text, _, _, _ -> mOnCodeFinishListener?.onTextChange(this, text?.toString()) }
        mEditText.setInputCompleteListener { mOnCodeFinishListener?.onComplete(this, it) }
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener) {
        mOnCodeFinishListener = listener
    }

    fun requestFocusShowKeyboard() {
        mEditText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a request that the input method may decline.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
    }
}
