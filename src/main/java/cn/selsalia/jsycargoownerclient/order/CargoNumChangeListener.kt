/*
 * Stores a picked cargo count and unit on GoodSpecsActivity, shows them on the count row, then
 * reprices the order.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.database.DictInfo

internal class CargoNumChangeListener(private val activity: GoodSpecsActivity) : (DictInfo, Int) -> Unit {
    override fun invoke(unit: DictInfo, num: Int) {
        activity.binding.itemGoodNum.setUnit(unit.label)
        activity.binding.itemGoodNum.setContent(num.toString())
        activity.cargoNum = num
        // The unit's value must be a numeric string, since toInt throws otherwise.
        activity.cargoNumType = unit.value.toInt()
        activity.checkOrderDataCalculatePrice()
    }
}
