/*
 * Opens the common web screen for an emitted URL. A null URL is replaced with an empty string.
 */
package cn.selsalia.jsycargoownerclient.index

class OneKeyDeliverGoodsFragmentWebObserver(private val owner: OneKeyDeliverGoodsFragment) :
    (String?) -> Unit {
    override fun invoke(url: String?) {
        owner.enterCommonWebActivity(url ?: "")
    }

}
