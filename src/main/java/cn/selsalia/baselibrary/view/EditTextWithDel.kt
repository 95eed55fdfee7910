/*
 * An edit field with a clear icon at its end that shows while there is text; a touch released over
 * the icon empties the field. A TextWatcher added at construction keeps the icon in step with
 * every change and forwards all three callbacks to one optional TextChangedListener.
 */
package cn.selsalia.baselibrary.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import cn.selsalia.baselibrary.R

/**
 * 带清除键的输入框：有内容时右侧显示清除键，点击清空。
 */
class EditTextWithDel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    private val mDelDrawable = ContextCompat.getDrawable(context, R.drawable.baselib_ic_delete)
    /**
     * Only one listener is held; setting another replaces it.
     */
    private var mTextChangedListener: TextChangedListener? = null

    interface TextChangedListener {
        fun afterTextChanged(s: Editable?)
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mTextChangedListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mTextChangedListener?.onTextChanged(s, start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // The icon is updated before the listener runs.
                updateDelDrawable()
                mTextChangedListener?.afterTextChanged(s)
            }
        })
        // Sets the icon for text already present, such as text from the layout.
        updateDelDrawable()
    }

    fun setOnTextChangedListener(listener: TextChangedListener) {
        mTextChangedListener = listener
    }

    private fun updateDelDrawable() {
        // Keeps the start, top and bottom drawables and replaces only the end one.
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables[0], drawables[1], if (text.isNullOrEmpty()) null else mDelDrawable, drawables[3]
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Reads the end slot: with no text there is no icon, and touches get normal handling.
        val del = compoundDrawablesRelative[2]
        // The hit area runs from the icon's left edge to the view's right edge, measured from the
        // left. For example, width 400, paddingEnd 20 and a 40 px icon accept x above 340.
        if (del != null && event.action == MotionEvent.ACTION_UP &&
            event.x > width - paddingEnd - del.intrinsicWidth
        ) {
            // Clearing fires the watcher, which hides the icon again, and the touch is consumed.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
