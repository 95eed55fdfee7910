/*
 * Draws a header view over the list, just above the first visible row, when that row is the last
 * one with its accountDate. mDatas is indexed by adapter position, so setData must be given the
 * bills in the same order as the adapter whenever the list changes. The header is laid out with
 * its bottom edge on the first row's top edge, so it slides up as that row scrolls away.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.selsalia.jsycargoownerclient.pay.bean.AccountBill

/**
 * @Description: 账单粘性标题
 */
class AccountBillItemDecoration(private val headerView: View) : RecyclerView.ItemDecoration() {

    /**
     * Holds its own copy of the bill list; later changes to the caller's list do not reach it.
     */
    private val mDatas = mutableListOf<AccountBill>()

    fun setData(list: List<AccountBill>) {
        mDatas.clear()
        mDatas.addAll(list)
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paddingLeft = parent.paddingLeft
        // This is the right edge of the drawable area, not the right padding.
        val paddingRight = parent.width - parent.paddingRight
        val lm = parent.layoutManager as LinearLayoutManager
        val firstPos = lm.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns -1 when no item is visible, and this check skips
        // drawing in that case.
        if (firstPos >= 0 && mDatas.isNotEmpty()) {
            val curData: AccountBill = mDatas[firstPos]
            val nextData: AccountBill? = mDatas.getOrNull(firstPos + 1)
            // The header is drawn when the next bill has a different date or there is no next
            // bill. For dates A, A, B with index 1 visible first, the next date B differs from A,
            // so the header is drawn.
            if (nextData?.accountDate != curData.accountDate) {
                val child: View? = parent.getChildAt(0)
                // The header's own height positions it. For a child top of 30 and a header height
                // of 50, the header spans -20 to 30, partly off screen.
                val top: Int = child!!.top - headerView.getHeight()
                val bottom = child.top
                headerView.layout(paddingLeft, top, paddingRight, bottom)
                headerView.draw(c)
            }
        }
    }

}
