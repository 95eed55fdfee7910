/*
 * Shows a SettingItemView row of name and content with its arrow hidden. All other layout and text
 * handling comes from the parent.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 发票信息条目：名称 …… 内容，无箭头。
 */
class InvoiceInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SettingItemView(context, attrs) {

    init {
        // requireViewById throws if the inflated parent layout has no iv_item_arrow, so the hide
        // runs right after the parent init has inflated the row.
        ViewCompat.requireViewById<View>(this, R.id.iv_item_arrow).visibility = View.GONE
    }
}
