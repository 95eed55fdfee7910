/*
 * Binds each cargo source order to a list row. The row shows the publisher line with the masked
 * name styled bold, the route from consignor city to consignee city, and a cargo spec summary
 * joined by " | ". It also shows the date part of the creation time. getPackageStr turns the
 * comma-separated packing codes into labels through cargoPackingMap.
 */
package cn.selsalia.jsycargoownerclient.index.cargo_source_hall

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCargoSourceBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IndexCargoSourceListAdapter : JsBaseQuickAdapter<ItemCargoSourceBinding, OrderInfo, BaseViewHolder>(R.layout.item_cargo_source_index) {
    override fun convert(binding: ItemCargoSourceBinding, holder: BaseViewHolder, item: OrderInfo) {
        val name = UserAccountUtil.desensitizedName(item.consignor?.creatorName ?: "") + " 发布了货源"
        val foreSpan = TextAppearanceSpan(context, R.style.PrimaryBoldStyle)
        val s = SpannableStringBuilder(name)
        // bold only the name, not the trailing " 发布了货源"
        s.setSpan(foreSpan, 0, name.length - 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvCompanyName.text = s
        binding.tvReceiveCity.text = (item.address?.consignorCity ?: "") + " -> " + (item.address?.consigneeCity ?: "")
        binding.tvCargoSpecInfo.text =
            combineString(item.cargo?.cargoName ?: "") + combineString(" | ", item.cargo?.cargoWeightShowText) + combineString(" | ", item.cargo?.cargoVolume, "方") + combineString(
                " | ",
                item.cargo?.cargoNumber,
                cargoNumberTypeMap[item.cargo?.cargoNumberType]
            ) +
                    combineString(" | ", getPackageStr(item.cargo?.cargoPacking))
        // Keeps the text before the first space, such as the date of a "date time" value. A null
        // time or createTime gives an empty string.
        binding.tvCreateTime.text = item.time?.createTime?.split(" ")?.get(0) ?: ""
    }

    private fun getPackageStr(cargoPacking: String?): String {
        val builder = StrBuilder()
        // A null or empty packing value gives no array, so the method returns an empty string.
        val array = cargoPacking?.takeIf { it.isNotEmpty() }?.split(",")
        array?.forEachIndexed { index, it ->
            builder.append(cargoPackingMap[it.toInt()])
            // Adds a comma between labels but not after the last. For example, "1,3" gives two
            // labels joined by one comma.
            if (index != array.size - 1) {
                builder.append(",")
            }
        }
        return builder.toString()
    }
}
