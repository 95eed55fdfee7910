/*
 * Takes the picked packaging dict entries, stores one form of getPackageResult in cargoPackage and
 * shows the other form on the packaging row.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.database.DictInfo

internal class PackageDictCollector(private val activity: GoodSpecsActivity) : (List<DictInfo>) -> Unit {
    override fun invoke(it: List<DictInfo>) {
        activity.cargoPackage = activity.getPackageResult(it, true)
        activity.binding.itemPackagingMethod.setContent(activity.getPackageResult(it, false))
    }
}
