package cn.selsalia.baselibrary.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter

/** Visible, or gone when isVisible is false. */
fun View.setVisible(isVisible: Boolean = true) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setGone() {
    visibility = View.GONE
}

/** Hidden but keeps its space. */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/** Shows msg, marginTop dp below the list's top, when the list is empty. */
fun BaseQuickAdapter<*, *>.showEmptyView(context: Context, msg: String, marginTop: Float = 0f) {
    setEmptyView(TextView(context).apply {
        text = msg
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, dp2px(marginTop + 40f), 0, dp2px(40f))
    })
}
