/*
 * Draws a sticky date header across the top of a vertical list, using its own copy of the rows
 * that setData must keep in step with the adapter. On every frame it takes the first visible
 * position and reads that row's visitDateTime from the copy. It then paints a full-width
 * background bar with that date vertically centred in it. When the next row starts a different
 * date, the bar is pushed upward as that row nears the top.
 */
package cn.selsalia.jsycargoownerclient.mine.footprint

import android.graphics.Canvas
import android.graphics.Paint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.view.textbanner.DisplayUtils
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo

class FootprintItemDecoration : RecyclerView.ItemDecoration() {
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDatas = mutableListOf<CarrierInfo>()
    private val mStickyHeight = dp2px(42F)
    private val mStickyMarginLeft = dp2px(20F)

    init {
        mPaint.color = getCompatColor(R.color.bg_primary)
        mTextPaint.color = getCompatColor(R.color.ui_999999)
        mTextPaint.textSize =
            DisplayUtils.sp2px(BaseApplication.application, 12F).toFloat()

    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast throws if the list uses a layout manager that is not a LinearLayoutManager.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItemPosition < 0) {
            return
        }
        if (mDatas.isEmpty()) {
            return
        }
        // Adapter positions index mDatas directly, so it must hold the same rows in the same order
        // as the adapter.
        val currentData = mDatas[firstVisibleItemPosition]
        val nextData = mDatas.getOrNull(firstVisibleItemPosition + 1)
        var top = 0
        // 下一项属于新的日期分组时，吸顶标题被其向上推出
        if (nextData != null && nextData.visitDateTime != currentData.visitDateTime) {
            // If the next row has no laid-out view yet, nothing is drawn for this frame.
            val nextView =
                layoutManager.findViewByPosition(firstVisibleItemPosition + 1) ?: return // 获取下一个itemView
            // The next group's row pushes the header up by their overlap. For example, with
            // mStickyHeight 126px and nextView.top 100, the header top becomes -26.
            top = if (nextView.top < mStickyHeight) {
                nextView.top - mStickyHeight
            } else {
                0
            }
        } else {
            top = 0
        }
        val bottom = top + mStickyHeight
        c.drawRect(0f, top.toFloat(), parent.right.toFloat(), bottom.toFloat(), mPaint)
        val fontMetrics = mTextPaint.fontMetrics
        // The baseline is the bar's centre plus half the font height (bottom minus top) minus the
        // descent, which centres the glyphs vertically in the bar.
        val baseLineY = top + (bottom - top) / 2 +
                (-fontMetrics.top + fontMetrics.bottom) / 2 - fontMetrics.bottom
        val headerText = currentData.visitDateTime
        // A null date draws empty text over the bar.
        c.drawText(headerText ?: "", mStickyMarginLeft.toFloat(), baseLineY, mTextPaint)
    }

    fun setData(list: List<CarrierInfo>) {
        mDatas.clear()
        mDatas.addAll(list)
    }
}
