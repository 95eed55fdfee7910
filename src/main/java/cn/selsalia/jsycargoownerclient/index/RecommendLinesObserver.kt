/*
 * Merges one page of recommended lines into the fragment's adapter and drives the refresh layout's
 * paging state, using fragment.mCurrentPage to choose between replacing and appending.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo

internal class RecommendLinesObserver(private val fragment: IndexFragment) :
    (RecommendLineListInfo?) -> Unit {
    override fun invoke(t: RecommendLineListInfo?) {
        // A null or empty result hides the line group on page 1 and sets it visible on later
        // pages.
        t?.let {
            if (it.records == null || it.records!!.isEmpty()) {
                //隐藏线路分组布局
                fragment.binding.clRecommendLine.setVisible(fragment.mCurrentPage != 1)
            }
        } ?: run {
            //隐藏线路分组布局
            fragment.binding.clRecommendLine.setVisible(fragment.mCurrentPage != 1)
        }
        val dataList: MutableList<RecommendLineInfo> =
            ArrayList()
        // An empty result marks no more data and leaves the adapter's contents unchanged.
        if (t == null || t.records == null || t.records!!.isEmpty()) { //没有更多数据
            fragment.binding.srlRefresh.setNoMoreData(true)
            if (fragment.mCurrentPage > 1) {
                dataList.addAll(fragment.mRecommendLinesAdapter.data)
            }
        } else {
            fragment.binding.srlRefresh.finishRefresh()

            // 有更多的数据
            if (fragment.mCurrentPage > 1) {
                dataList.addAll(fragment.mRecommendLinesAdapter.data)
            }
            dataList.addAll(t.records!!)
            if (!t.hasNext) {
                //没有更多数据
                fragment.binding.srlRefresh.setNoMoreData(true)
            } else {
                fragment.binding.srlRefresh.finishLoadMore()
                // The page advances only when hasNext is true; for example, page 2 with hasNext
                // becomes 3 for the next load.
                fragment.mCurrentPage++
            }
            fragment.mRecommendLinesAdapter.setList(dataList)
        }
    }
}
