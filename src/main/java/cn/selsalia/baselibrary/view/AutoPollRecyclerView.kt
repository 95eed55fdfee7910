/*
 * Auto-scrolls the list by reposting one runnable: each run moves the list, and mRunning decides
 * whether the next run is scheduled.
 */
package cn.selsalia.baselibrary.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的列表：start() 后每帧向上滚动几像素，到底后回到顶部继续；内容不足一屏时停止。
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var mRunning = false

    private val mPollTask = object : Runnable {
        override fun run() {
            when {
                // Stops once detached. Otherwise it scrolls 2 px every 16 ms, jumps back to item 0
                // at the bottom, and stops when neither direction can scroll.
                !isAttachedToWindow -> mRunning = false
                canScrollVertically(1) -> scrollBy(0, 2)
                // 到底了，回到顶部
                canScrollVertically(-1) -> scrollToPosition(0)
                else -> mRunning = false
            }
            if (mRunning) postDelayed(this, 16L)
        }
    }

    fun start() {
        // Returns while a loop is scheduled, so repeated calls don't stack loops.
        if (mRunning) return
        mRunning = true
        postDelayed(mPollTask, 16L)
    }
}
