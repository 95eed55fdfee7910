/*
 * A form row that inflates its binding layout and takes its name and field hint from android:text
 * and android:hint. In input mode the user types in the field, and each change goes to the
 * after-text-changed callback. setSelectListener switches to select mode: the field stops taking
 * focus, the arrow shows, and a tap on the field or the row calls the select callback. The
 * content, name and isEditable properties delegate to the matching set functions, so Kotlin
 * property access and explicit calls behave the same.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import cn.selsalia.baselibrary.databinding.BaselibItemInformationViewBinding

/**
 * 表单条目：名称  [内容输入框]  单位  >
 * 布局里的 android:text 为名称，android:hint 为输入框提示。
 */
open class ItemInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = BaselibItemInformationViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var mEditAfterTextChanged: ((String) -> Unit)? = null
    private var mSelectListener: (() -> Unit)? = null

    /**
     * The setter is renamed on the JVM because its signature setContent(String) would clash with
     * the explicit setContent function. The same holds for name and editable below.
     */
    @set:JvmName("content")
    var content: String
        get() = binding.editItemInfo.text.toString()
        set(value) = setContent(value)

    @set:JvmName("name")
    var name: String
        get() = binding.tvItemName.text.toString()
        set(value) = setName(value)

    /**
     * Reports only the field's focusability. setEditable keeps that in step with focus-in-touch
     * mode and the cursor.
     */
    @set:JvmName("editable")
    var isEditable: Boolean
        get() = binding.editItemInfo.isFocusable
        set(value) = setEditable(value)

    var must: Boolean
        get() = binding.tvItemMust.visibility == View.VISIBLE
        set(value) {
            binding.tvItemMust.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        // Indexes 0 and 1 follow the order of this attribute array. An attribute left out of the
        // layout yields null text.
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        binding.tvItemName.text = typedArray.getText(0)
        binding.editItemInfo.hint = typedArray.getText(1)
        typedArray.recycle()
        // Both listeners read their fields when an event arrives, so callbacks set after
        // construction still take effect. Until then, events do nothing.
        binding.editItemInfo.doAfterTextChanged { mEditAfterTextChanged?.invoke(it.toString()) }
        binding.editItemInfo.setOnClickListener { mSelectListener?.invoke() }
        binding.root.setOnClickListener { mSelectListener?.invoke() }
    }

    fun setContent(content: String?) {
        // A null content clears the field. setText also fires the after-text-changed callback.
        binding.editItemInfo.setText(content ?: "")
    }

    fun setName(name: String) {
        binding.tvItemName.text = name
    }

    fun setUnit(unit: String) {
        binding.tvItemUnit.text = unit
        // The unit stays hidden until the first call, and nothing here hides it again.
        binding.tvItemUnit.visibility = View.VISIBLE
    }

    fun setEditable(editable: Boolean) {
        binding.editItemInfo.isFocusable = editable
        binding.editItemInfo.isFocusableInTouchMode = editable
        binding.editItemInfo.isCursorVisible = editable
    }

    fun setEditAfterTextChanged(listener: (String) -> Unit) {
        mEditAfterTextChanged = listener
    }

    //选择模式：不可输入，点击条目回调
    fun setSelectListener(listener: () -> Unit) {
        mSelectListener = listener
        // A non-focusable field no longer opens the keyboard, so its click reaches the select
        // callback.
        setEditable(false)
        binding.ivItemArrow.visibility = View.VISIBLE
    }

    fun setShowBottomLine(show: Boolean) {
        binding.vItemLine.visibility = if (show) View.VISIBLE else View.GONE
    }
}
