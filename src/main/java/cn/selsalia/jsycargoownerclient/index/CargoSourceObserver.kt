/*
 * Fills the index fragment's cargo list from one page of orders, shows it only when non-empty,
 * sets its height and starts it after a delay.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.net.PageResult2
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import kotlin.collections.emptyList

internal class CargoSourceObserver(private val fragment: IndexFragment) :
    (PageResult2<OrderInfo>) -> Unit {
    override fun invoke(t: PageResult2<OrderInfo>) {
        val dataList: MutableList<OrderInfo> =
            ArrayList()
        // A null list becomes empty, which hides the list.
        dataList.addAll(t.list ?: emptyList())
        fragment.binding.rvCargo.setVisible(dataList.isNotEmpty())
        fragment.mCargoSourceAdapter.setList(dataList)
        val params = fragment.binding.rvCargo.layoutParams
        params.height = dp2px(240f)
        // The 800 ms delay lets start() run after the new list has reached the adapter.
        fragment.binding.rvCargo.postDelayed({ fragment.binding.rvCargo.start() }, 800L)
    }
}
