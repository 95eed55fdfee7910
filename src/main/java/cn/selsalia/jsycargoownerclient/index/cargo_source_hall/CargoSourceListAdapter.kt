/*
 * Binds each OrderInfo to one row of the cargo source list. convert writes the masked publisher
 * name with bold styling on the name only and the route from consignor city to consignee city. It
 * also writes a spec line of name, weight, volume, count and packing joined by " | ", and the date
 * part of the creation time. getPackageStr maps comma-separated packing codes to names with the
 * same logic as CargoSourceDetailActivity.getPackageStr.
 */
package cn.selsalia.jsycargoownerclient.index.cargo_source_hall

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemCargoSourceIndexBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CargoSourceListAdapter :
    JsBaseQuickAdapter<ItemCargoSourceIndexBinding, OrderInfo, BaseViewHolder>(R.layout.item_cargo_source) {
    override fun convert(binding: ItemCargoSourceIndexBinding, holder: BaseViewHolder, item: OrderInfo) {
        //设置发货人名称
        val releaseName = UserAccountUtil.desensitizedName(item.consignor?.creatorName ?: "")
        val name = "$releaseName 发布了货源"
        val style = TextAppearanceSpan(context, R.style.PrimaryBoldStyle)
        // The span covers only the masked name, from 0 to releaseName.length, so the fixed "
        // 发布了货源" suffix keeps the default style.
        val spannable = SpannableStringBuilder(name).apply { setSpan(style, 0, releaseName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE) }
        binding.tvCompanyName.text = spannable

        // A missing city becomes an empty string, so the arrow is always shown.
        binding.tvReceiveCity.text = "${item.address?.consignorCity ?: ""} -> ${item.address?.consigneeCity ?: ""}"
        // The cargo name comes first with no separator; every later segment is prefixed by " | ".
        binding.tvCargoSpecInfo.text =
            combineString(item.cargo?.cargoName) + //货物名称
            combineString(" | ", item.cargo?.cargoWeightShowText) + //货物重量
            combineString(" | ", item.cargo?.cargoVolume, "方") + //货物体积
            combineString(" | ", item.cargo?.cargoNumber, cargoNumberTypeMap[item.cargo?.cargoNumberType]) + //货物包装数
            combineString(" | ", getPackageStr(item.cargo?.cargoPacking)) //货物包装类型
        // Only the text before the first space is kept. A value with no space is shown whole, and
        // a null time gives "".
        binding.tvCreateTime.text =
            item.time?.createTime?.split(" ")?.get(0) ?: ""
    }

    /**
     * Turns a comma-separated list of integer codes into names joined by ",". Null or empty input
     * gives "", and an item that is not a plain integer makes toInt throw.
     */
    private fun getPackageStr(packages: String?): String {
        val resultStrBuilder = StrBuilder()
        val split = packages?.takeIf { it.isNotEmpty() }?.split(",")
        split?.forEachIndexed { index, code ->
            resultStrBuilder.append(cargoPackingMap[code.toInt()])
            if (index != split.size - 1) resultStrBuilder.append(",")
        }
        return resultStrBuilder.toString()
    }
}
