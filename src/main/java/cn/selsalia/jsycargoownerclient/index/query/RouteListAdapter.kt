/*
 * Binds each carrier line row: route endpoints, a signed tag, a composed price text, transit time,
 * and either radiation cities or a transfer address depending on the line type. Prices are
 * assembled by buildPriceSpan into one spanned string. In that string the amount keeps the view's
 * own color, and the unit part is drawn in mNormalColor. Every visibility is set explicitly on
 * each bind, so recycled rows do not keep the state of a previous item.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.text.SpannedString
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.toDecimal2
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemRouteBinding
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierLineInfo
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RouteListAdapter : JsBaseQuickAdapter<
        ItemRouteBinding, CarrierLineInfo, BaseViewHolder>(R.layout.item_route) {

    /**
     * Read once when the adapter is constructed and reused for every unit span.
     */
    private val mNormalColor = getCompatColor(R.color.ui_1D1E1E)

    override fun convert(binding: ItemRouteBinding, holder: BaseViewHolder, item: CarrierLineInfo) {
        binding.tvStartAddress.text = item.deliverName
        binding.tvEndAddress.text = item.receiveName

        // 设置签署状态 Tag
        binding.ivSignTag.setVisible(item.signingState == 1)
        // 重量、体积、件数给出的价格
        val weightPrice = item.weightPrice
        val volumePrice = item.volumePrice
        val piecesPrice = item.piecesPrice
        // Dropping a trailing "，" handles rows that have a weight or volume price but no pieces
        // price. For example, weight 12.5 with a null volume and pieces price builds "¥12.50/吨，"
        // and shows as "¥12.50/吨".
        val priceSpan = buildPriceSpan(weightPrice, volumePrice, piecesPrice).removeSuffix("，")
        // Empty means every price was null or formatted to "0.00", so a negotiable-price text is
        // shown instead.
        if (priceSpan.isEmpty()) {
            binding.tvPrice.text = "价格电议"
        } else {
            binding.tvPrice.setVisible()
            binding.tvPrice.text = priceSpan
        }
        // 时效
        binding.tvTransitTime.text = "${item.transitTime}天"
        // A null transitTime would render as "null天", so the whole group is hidden in that case.
        binding.groupTransitTime.setVisible(item.transitTime != null)

        // 根据线路类型设置相关信息 未知 -1 干线 1 辐射 2
        when (item.lineType) {
            // Only type 1 is treated as a main line. Every other value, including 2, -1 and null,
            // takes the else branch.
            1 -> { // 干线
                binding.groupTransfer.setGone()
                binding.tvRadiationCity.setVisible()
                // 解析辐射城市
                val radiationCityList = item.radiationList
                if (!radiationCityList.isNullOrEmpty()) {
                    // Each city gets a trailing "、", which is removed afterwards. For example,
                    // ["A","B"] becomes "辐射城市：A、B".
                    val radiationStr = buildString {
                        append("辐射城市：")
                        radiationCityList.forEach {
                            append(it + "、")
                        }
                    }
                    binding.tvRadiationCity.setVisible()
                    binding.tvRadiationCity.text = radiationStr.removeSuffix("、")
                } else {
                    binding.tvRadiationCity.setGone()
                }
            }
            else -> { // 辐射
                binding.groupTransfer.setVisible()
                binding.tvRadiationCity.setGone()
                // 设置中转地址
                binding.tvTransferAddress.text = item.transferName
            }
        }
    }

    /**
     * 拼接重量、体积、件数的价格，单位部分使用常规颜色
     */
    private fun buildPriceSpan(
        weightPrice: Double?,
        volumePrice: Double?,
        piecesPrice: Double?
    ): SpannedString {
        return buildSpannedString {
            // Each price is skipped when it is null or when toDecimal2 gives "0.00", so zero
            // prices never appear. Only the pieces segment omits the trailing comma.
            weightPrice?.toDecimal2()?.let {
                if (it != "0.00") {
                    append("¥$it")
                    color(mNormalColor) {
                        append("/吨，")
                    }
                }
            }
            volumePrice?.toDecimal2()?.let {
                if (it != "0.00") {
                    append("¥$it")
                    color(mNormalColor) {
                        append("/方，")
                    }
                }
            }
            piecesPrice?.toDecimal2()?.let {
                if (it != "0.00") {
                    append("¥$it")
                    color(mNormalColor) {
                        append("/件")
                    }
                }
            }
        }
    }

    private fun buildSpan(prefix: String, text: String): SpannedString {
        return buildSpannedString {
            append(prefix)
            color(mNormalColor) { append(text) }
        }
    }
}
