/*
 * When a line has no result, this hides the recommended-line block and disables the order button.
 * The emitted string itself is ignored.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.utils.setGone

class OneKeyDeliverGoodsFragmentEmptyLineObserver(private val owner: OneKeyDeliverGoodsFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        owner.binding.clRecommendLine.setGone()
        owner.binding.btnOrder.isEnabled = false
        owner.binding.btnOrder.text = "填写运单"
    }

}
