/*
 * Turns SettingItemView's arrow image into a check mark whose selected state is the item's choice.
 * A click flips that state and reports the new value.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.view.ViewCompat
import cn.selsalia.baselibrary.R

/**
 * 可勾选的支付/邮寄方式条目：名称 内容 ○。点击切换勾选并回调新状态。
 */
class CashierItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SettingItemView(context, attrs) {

    /**
     * Looked up after the parent's constructor has run; throws if that layout has no
     * iv_item_arrow.
     */
    private val mIvCheck: ImageView = ViewCompat.requireViewById(this, R.id.iv_item_arrow)
    private var mOnSelectListener: ((Boolean) -> Unit)? = null

    init {
        mIvCheck.setImageResource(R.drawable.baselib_ic_check)
        setOnClickListener {
            setSelect(!mIvCheck.isSelected)
            mOnSelectListener?.invoke(mIvCheck.isSelected)
        }
    }

    /**
     * Sets the state only; unlike a click, it doesn't call the listener.
     */
    fun setSelect(selected: Boolean) {
        mIvCheck.isSelected = selected
    }

    fun setOnSelectListener(listener: (Boolean) -> Unit) {
        mOnSelectListener = listener
    }

    /**
     * Passes the text to SettingItemView's content field.
     */
    fun setContentText(text: String) {
        setContent(text)
    }
}
