/*
 * A button whose init applies the shared rounded background, white centred text and mixed-case
 * labels. Because it runs after the XML is read, it replaces those attributes.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import cn.selsalia.baselibrary.R

/**
 * 通用按钮：圆角主色背景，不可用时置灰。
 */
class JsCommonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {

    init {
        setBackgroundResource(R.drawable.baselib_bg_common_button)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        isAllCaps = false
    }
}
