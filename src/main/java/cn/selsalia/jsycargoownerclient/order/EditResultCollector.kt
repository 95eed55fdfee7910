/*
 * Handles the result of saving a spec edit: on true, it marks the spec as edited, then either
 * opens the price-difference payment or finishes with RESULT_OK.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity

internal class EditResultCollector(private val activity: GoodSpecsActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Null and false are both ignored.
        it?.let {
            if (it) {
                activity.isEditSpec = it
                if (activity.needSupply) {
                    activity.jumpPayDiff()
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
