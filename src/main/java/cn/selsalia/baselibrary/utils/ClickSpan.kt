package cn.selsalia.baselibrary.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/** A clickable part of a text in color; the text view needs a LinkMovementMethod. */
class ClickSpan(@ColorInt private val color: Int, private val isUnderline: Boolean, private val onClick: () -> Unit) :
    ClickableSpan() {

    override fun onClick(widget: View) = onClick()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = isUnderline
    }
}
