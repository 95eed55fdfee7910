/*
 * A horizontal row that inflates its name-and-content layout into itself, sizes itself by screen
 * density and takes its name from android:text. Subclasses can adjust the inflated children after
 * this init has run.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 设置条目：名称 …… 内容 >。布局里的 android:text 为名称。
 */
open class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val mTvName: TextView
    private val mTvContent: TextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 52dp and 16dp are turned into pixels by density. At density 3 this gives a 156px minimum
        // height and 48px side padding.
        minimumHeight = (52 * resources.displayMetrics.density).toInt()
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
        LayoutInflater.from(context).inflate(R.layout.baselib_item_name_content, this, true)
        mTvName = ViewCompat.requireViewById(this, R.id.tv_item_name)
        mTvContent = ViewCompat.requireViewById(this, R.id.tv_item_content)
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        mTvName.text = typedArray.getText(0)
        typedArray.recycle()
    }

    fun setContent(content: String?) {
        // A null content shows empty text.
        mTvContent.text = content
    }

    fun setName(name: String) {
        mTvName.text = name
    }
}
