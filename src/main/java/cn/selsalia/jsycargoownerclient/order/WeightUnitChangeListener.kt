/*
 * Maps a picked weight-unit label to its WeightUnitEnum code, shows the label on the weight row
 * and reprices the order.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.enums.WeightUnitEnum

internal class WeightUnitChangeListener(private val activity: GoodSpecsActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        // Any label other than the ton name falls back to kilograms.
        activity.cargoWeightUnit = if (WeightUnitEnum.UNIT_TON.methodName == it) WeightUnitEnum.UNIT_TON.method else WeightUnitEnum.UNIT_KG.method
        activity.binding.itemGoodWeight.setUnit(it)
        activity.checkOrderDataCalculatePrice()
    }
}
