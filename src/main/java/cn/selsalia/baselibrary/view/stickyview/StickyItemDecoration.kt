/*
 * Draws a pinned header over the list. Starting at the first visible child, it walks back through
 * adapter positions to the nearest item whose view tag is true. It binds that position into a
 * cached holder, measures and lays it out at the list's width, and draws it at the top. When a
 * visible header child comes within the pinned header's height of the top, the pinned one is
 * shifted up by the overlap. One holder is cached per view type and used for both the tag check
 * and the drawing.
 */
package cn.selsalia.baselibrary.view.stickyview

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 吸顶：列表顶部固定显示当前分组的标题条目，下一个标题到达时把它顶上去。
 * 标题条目的 itemView.tag 为 true，内容条目为 false。
 */
class StickyItemDecoration : RecyclerView.ItemDecoration() {

    //每种 viewType 一个 ViewHolder，用来判断是否标题并绘制标题
    private val mHolders = HashMap<Int, RecyclerView.ViewHolder>()

    @Suppress("UNCHECKED_CAST")
    private fun adapterOf(parent: RecyclerView) = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

    private fun holderOf(parent: RecyclerView, position: Int): RecyclerView.ViewHolder {
        val type = adapterOf(parent).getItemViewType(position)
        // A holder is created once per view type and is never attached to the list.
        return mHolders.getOrPut(type) { adapterOf(parent).createViewHolder(parent, type) }
    }

    /**
     * The walk-back checks cached holders that may hold another position's data. So the adapter
     * has to set the tag per view type, for example when the holder is created.
     */
    private fun isStickyView(view: View) = view.tag == true

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val first = parent.getChildAt(0) ?: return
        var position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION) return
        //向前找到当前分组的标题
        while (position >= 0 && !isStickyView(holderOf(parent, position).itemView)) position--
        if (position < 0 || position >= adapter.itemCount) return

        val holder = holderOf(parent, position)
        adapterOf(parent).onBindViewHolder(holder, position)
        val header = holder.itemView
        header.measure(
            View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)

        //下一个标题把当前标题顶上去
        var offset = 0
        for (i in 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isStickyView(child) && child.top < header.height) {
                // For example, with a pinned header 100px tall and the next header child at top
                // 60, the offset is -40, and the pinned header is drawn 40px higher.
                offset = child.top - header.height
                break
            }
        }
        // save and restore keep the translation from affecting anything drawn later.
        c.save()
        c.translate(0f, offset.toFloat())
        header.draw(c)
        c.restore()
    }
}
