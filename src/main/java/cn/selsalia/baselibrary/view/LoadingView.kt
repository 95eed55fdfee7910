/*
 * A ProgressBar forced into indeterminate mode, so it spins instead of showing an amount.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 加载中的转圈。
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }
}
