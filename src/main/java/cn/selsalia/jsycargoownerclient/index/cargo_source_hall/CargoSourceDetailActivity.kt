/*
 * Shows the detail page of one cargo source. initView reads the order id from the intent,
 * registers an observer on OrderViewModel.orderInfo, and then requests the order detail. Each
 * non-null OrderInfo that arrives is written onto the layout by bindCargoSourceInfo. That method
 * fills text views from the address, cargo, time and price fields, and shows or hides tag views
 * according to code values and flags. It relies on getReceiptStr and getPackageStr to turn receipt
 * flags and packing codes into display text.
 */
package cn.selsalia.jsycargoownerclient.index.cargo_source_hall

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import cn.hutool.core.text.StrBuilder
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.combineString
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivityCargoSourceDetailBinding
import cn.selsalia.jsycargoownerclient.order.OrderViewModel
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.bean.cargoNumberTypeMap
import cn.selsalia.jsycargoownerclient.order.bean.cargoPackingMap
import cn.selsalia.jsycargoownerclient.order.bean.paymentMethodMap
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.SettlementOfClaimViewModel

class CargoSourceDetailActivity : BaseActivity<ActivityCargoSourceDetailBinding>() {

    private lateinit var mViewModel: SettlementOfClaimViewModel
    private lateinit var mOrderViewModel: OrderViewModel
    private var mOrderId: String? = null

    override fun getTitleView(): TitleView? = binding.titleView

    override fun getStatusBarPlaceHolder(): View? = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields an empty id, which is still passed to getOrderDetail; the screen
        // does not stop.
        mOrderId = intent.getStringExtra("key_order_id") ?: ""
        mViewModel = getViewModel(SettlementOfClaimViewModel::class.java)
        mOrderViewModel = getViewModel(OrderViewModel::class.java)
        // The observer is registered before loadData issues the request.
        observeData()
        loadData()
    }

    private fun loadData() {
        mOrderViewModel.getOrderDetail(mOrderId ?: "")
    }

    private fun observeData() {
        mOrderViewModel.orderInfo.observe(this) { orderResult ->
            orderResult.handleNullableResult {
                // A null payload returns from the lambda early, so every view keeps its current
                // content.
                bindCargoSourceInfo(it ?: return@handleNullableResult)
            }
        }
    }

    internal fun bindCargoSourceInfo(info: OrderInfo) {
        with(info) {
            binding.tvStartCity.text = address?.consignorCity //发货方所在城市
            binding.tvStartArea.text = address?.consignorArea //发货方所在城镇区域
            binding.tvEndCity.text = address?.consigneeCity //收货方所在城市
            binding.tvEndArea.text = address?.consigneeArea //收货方所在城镇区域
            binding.tvCargoName.text = cargo?.cargoName
            // Joins four parts in this order: weight, volume with its unit, count with the unit
            // name from cargoNumberTypeMap, and packing names. Each part after the first is
            // prefixed by " | ".
            binding.textView7.text =
                    combineString(cargo?.cargoWeightShowText) + //货物重量
                    combineString(" | ", cargo?.cargoVolume, "方") + //货物体积
                    combineString(" | ", cargo?.cargoNumber, cargoNumberTypeMap[cargo?.cargoNumberType]) + //货物包装数
                    combineString(" | ", getPackageStr(cargo?.cargoPacking)) //货物包装类型
            // Code 2 shows one pickup tag and code 1 shows the other. Any other value, or a null
            // transport, hides both. The delivery pair below follows the same rule.
            binding.tvPickupGood.setVisible(transport?.pickingMethod == 2) //上门提货
            binding.tvSelfDelivery.setVisible(transport?.pickingMethod == 1)//自行提货
            binding.tvDelivery.setVisible(transport?.deliveryMethod == 2)//送货至运单收货地址
            binding.tvSelfLift.setVisible(transport?.deliveryMethod == 1)//自提
            // Comparing with true hides the tag both when the flag is false and when
            // appreciationService is null.
            binding.tvLoadService.setVisible(appreciationService?.loadingService == true) //装车服务
            binding.tvUnloadService.setVisible(appreciationService?.unloadingService == true) //卸车服务
            binding.tvReceipt.setVisible(appreciationService?.paperReceipt == true) //纸质回单
            binding.itemCreateTime.setContent(time?.createTime ?: "")//发货时间
            binding.itemOrderPrice.setContent(
                    "¥" + AppUtil.changeDoubleByTwoSubZero(price?.totalExpenses)//总费用
            )
            // getReceiptStr ends each flag label with "、", so the trailing one is dropped here.
            // For example, the ID-number and seal labels give "身份证号、盖章".
            binding.itemReceipt.setContent(getReceiptStr(info).removeSuffix("、"))
            binding.itemPayType.setContent( //运费支付方式
                    if (status?.paymentMethod == 4) "账期付" else paymentMethodMap[status?.paymentMethod] ?: "寄付现结"
            )
        }
    }

    /**
     * "无" is returned only when a service object exists and paperReceipt is false. A null service
     * falls through every check and gives an empty string.
     */
    private fun getReceiptStr(orderInfo: OrderInfo): String {
        val str = SpannableStringBuilder()
        val appreciationService = orderInfo.appreciationService
        if (appreciationService != null && !appreciationService.paperReceipt) return "无"
        if (appreciationService != null && appreciationService.registerIdNumber) {
            str.append("身份证号、")
        }
        if (appreciationService != null && appreciationService.copyIdCard) str.append("身份证复印件、")
        if (appreciationService != null && appreciationService.seal) str.append("盖章、")
        if (appreciationService != null && appreciationService.autograph) str.append("签名、")

        var otherStr = appreciationService?.otherReceiptContent ?: ""
        // The other-receipt entry is added only when its content is non-empty, and it gets no
        // trailing "、".
        if (appreciationService != null && appreciationService.otherReceipt) {
            str.append(
                if (otherStr.isNotEmpty()) "其他\n（${otherStr}）"
                else ""
            )
        }
        // The span starts otherStr.length characters before the end of the builder.
        // coerceAtLeast(0) keeps the start valid when otherStr is longer than the builder: an
        // empty builder with content "abc" gives 0 - 3, which becomes 0.
        str.setSpan(
            RelativeSizeSpan(0.8f),
            (str.length - otherStr.length).coerceAtLeast(0),
            str.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return str.toString()
    }

    /**
     * packages is a comma-separated list of integer codes, for example "1,3". A null or empty value
     * gives "". A blank or non-numeric item makes toInt throw.
     */
    private fun getPackageStr(packages: String?): String {
        val resultStrBuilder = StrBuilder()
        // Items are not trimmed, so "1, 3" passes " 3" to toInt.
        val split = packages?.takeIf { it.isNotEmpty() }?.split(",")
        split?.forEachIndexed { index, it ->
            resultStrBuilder.append(cargoPackingMap[it.toInt()])
            // The separator is skipped after the last item.
            if (index != split.size - 1) resultStrBuilder.append(",")
        }
        // With "1,3" the result is cargoPackingMap[1], then ",", then cargoPackingMap[3].
        return resultStrBuilder.toString()
    }
}
