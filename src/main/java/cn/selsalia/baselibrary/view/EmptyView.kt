/*
 * Centered gray text for empty lists. It shows the default message only when the layout gave it no
 * text.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 空数据提示。
 */
class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        if (text.isNullOrEmpty()) text = "暂无数据"
        setTextColor(Color.parseColor("#FF999999"))
    }
}
