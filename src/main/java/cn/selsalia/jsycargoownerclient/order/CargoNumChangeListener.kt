package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.database.DictInfo

internal class CargoNumChangeListener(private val activity: GoodSpecsActivity) : (DictInfo, Int) -> Unit {
    override fun invoke(unit: DictInfo, num: Int) {
        activity.getBinding().itemGoodNum.setUnit(unit.label)
        activity.getBinding().itemGoodNum.setContent(num.toString())
        activity.cargoNum = num
        // The value must be an integer string, or toInt throws NumberFormatException.
        activity.cargoNumType = unit.value.toInt()
        // Runs after both fields are set, so the new count and unit are used.
        activity.checkOrderDataCalculatePrice()
    }
}
