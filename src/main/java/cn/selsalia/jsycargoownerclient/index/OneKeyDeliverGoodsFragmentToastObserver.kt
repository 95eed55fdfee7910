/*
 * Shows each emitted message as a short toast through one shared, stateless object.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.utils.showShortToast

object OneKeyDeliverGoodsFragmentToastObserver : (String) -> Unit {
    override fun invoke(message: String) {
        showShortToast(message)
    }
}
