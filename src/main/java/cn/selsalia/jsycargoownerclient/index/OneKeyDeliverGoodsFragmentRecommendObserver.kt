/*
 * Shows a recommended-line result. If there is at least one record, it enables the order button,
 * puts at most two lines in the adapter, shows the block, resizes the pager and starts the line
 * animation with 1. Otherwise it clears the adapter, disables the button with a no-resource label
 * and animates with 0.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo

class OneKeyDeliverGoodsFragmentRecommendObserver(private val owner: OneKeyDeliverGoodsFragment) :
    (RecommendLineListInfo?) -> Unit {
    override fun invoke(it: RecommendLineListInfo?) {
        if (it != null && !it.records.isNullOrEmpty()) {
            owner.binding.btnOrder.isEnabled = true
            owner.binding.btnOrder.text = "填写运单"
            //最多展示前两条推荐线路
            val list = ArrayList<RecommendLineInfo>()
            // For example, five records give records 0 and 1. One or two records are copied as
            // they are.
            if (it.records.size > 2) {
                list.add(it.records[0])
                list.add(it.records[1])
            } else {
                list.addAll(it.records)
            }
            owner.mRecommendLinesAdapter.setList(list)
            owner.binding.clRecommendLine.setVisible()
            //数据的变更会导致推荐线路数量发生变化，刷新Pager的高度
            owner.fragment?.setPagerHeight(owner.binding.root)
            owner.startRecommendLineAnim(1)
        } else {
            //无 推荐线路
            owner.mRecommendLinesAdapter.setList(it?.records)
            owner.binding.clRecommendLine.setGone()
            owner.binding.btnOrder.isEnabled = false
            owner.binding.btnOrder.text = "该线路暂无专线资源"
            owner.startRecommendLineAnim(0)
        }
    }

}
