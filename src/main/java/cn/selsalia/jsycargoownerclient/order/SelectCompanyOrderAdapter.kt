/*
 * Binds each company special line to a row that shows the route, carrier, price, rating, line-type
 * icon, the address pickers and a list of labels. The constructor registers the button, the two
 * address blocks and the line-info text for child clicks, so the host handles those taps. convert
 * fills a row from its CompanySpecialLineInfo each time the row is bound. An address block is
 * shown whenever the user must pick that address, and it says 请选择 until one is set.
 */
package cn.selsalia.jsycargoownerclient.order

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.enums.DeliveryMethodEnum
import cn.selsalia.jsycargoownerclient.enums.LineTypeEnum
import cn.selsalia.jsycargoownerclient.enums.PickMethodEnum
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.LabelAdapter
import cn.selsalia.jsycargoownerclient.index.query.bean.Label
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Rows are inflated from item_select_company_order, and each row holds one CompanySpecialLineInfo.
 */
class SelectCompanyOrderAdapter : BaseQuickAdapter<CompanySpecialLineInfo, BaseViewHolder>(R.layout.item_select_company_order) {
    init {
        addChildClickViewIds(
            R.id.btn_order,
            R.id.cl_send_self_address,
            R.id.cl_get_good_address,
            R.id.tv_line_info,
        )
    }

    override fun convert(holder: BaseViewHolder, item: CompanySpecialLineInfo) {
        // The transfer city goes in only when transferName is non-empty, so a direct line reads
        // deliver -> receive and a transfer line reads deliver -> transfer -> receive.
        var transfer = ""
        if (item.transferName.isNullOrEmpty()) {
        } else {
            transfer = " -> ${item.transferName}"
        }
        holder.setText(
            R.id.tv_line_city_info,
            item.deliverName + transfer + " -> " + item.receiveName
        )
        holder.setText(R.id.tv_company_name, item.carrierName)
        holder.setText(R.id.tv_company_address, item.address)
        val tvPrice = holder.getView<TextView>(R.id.tv_expect_price)
        val strPrice = "￥${item.totalPrice}元"
        val priceSpannableString = SpannableStringBuilder(strPrice)
        // The span runs from index 1 to length - 1, so it covers only the number between ￥ and 元.
        // For example, "￥12.5元" has length 6, and the span 1..5 makes "12.5" 20dp.
        priceSpannableString.setSpan(
            AbsoluteSizeSpan(20, true),
            1,
            strPrice.length - 1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tvPrice.text = priceSpannableString
        // A null distance becomes an empty string, which gives "距离km".
        holder.setText(R.id.tv_distance, "距离${item.distance ?: ""}km")
        holder.setText(R.id.tv_transitTime, "时效" + AppUtil.changeDouble(item.transitTime) + "天")
        val rb = holder.getView<RatingBar>(R.id.rb_score)
        // With 5 stars and a 0.5 step, the commentCount value is shown at half-star resolution.
        rb.numStars = 5
        rb.stepSize = 0.5f
        rb.rating = item.commentCount
        // Any lineType other than DIRECT gets the transfer icon.
        holder.setImageResource(
            R.id.iv_tag,
            if (item.lineType == LineTypeEnum.DIRECT.type)
                R.drawable.ic_direct else R.drawable.ic_transfer
        )
        //非上门取货必须选择取货地址
        if (!item.getGoodsServe) {
            holder.setVisible(R.id.cl_send_self_address, true)
            holder.setText(R.id.tv_send_address,
                item.sendGoodSelfAddress.orEmpty().ifEmpty { "请选择" }
            )
        } else {
            if (item.pickingMethod == PickMethodEnum.SEND_SELF.method) {
                holder.setVisible(R.id.cl_send_self_address, true)
                holder.setText(R.id.tv_send_address,
                    item.sendGoodSelfAddress.orEmpty().ifEmpty { "请选择" }
                )
            } else {
                holder.setGone(R.id.cl_send_self_address,true)
            }
        }
        //非上门送货必须选择送货地址
        if (!item.sendGoodsServe) {
            holder.setVisible(R.id.cl_get_good_address, true)
            holder.setText(R.id.tv_get_address,
                item.getGoodSelfAddress.orEmpty().ifEmpty { "请选择" }
            )
        } else {
            if (item.deliveryMethod == DeliveryMethodEnum.GET_SELF.method) {
                holder.setVisible(R.id.cl_get_good_address, true)
                holder.setText(R.id.tv_get_address,
                    item.getGoodSelfAddress.orEmpty().ifEmpty { "请选择" }
                )
            } else {
                holder.setGone(R.id.cl_get_good_address,true)
            }
        }
        //标签
        val label = mutableListOf<Label>()
        if (item.sendGoodsServe) {
            label.add(Label(true, labelName = "送货上门"))
        }
        if (item.getGoodsServe) {
            label.add(Label(true, labelName = "上门取货"))
        }
        if (item.loadingGoodsServe) {
            label.add(Label(true, labelName = "装货服务"))
        }
        if (item.unloadGoodsServe) {
            label.add(Label(true, labelName = "卸货服务"))
        }
        val rvLabel = holder.getView<RecyclerView>(R.id.rv_label)
        val labelList = item.labels
        if (!labelList.isNullOrEmpty()) {
            label.addAll(labelList)
        }
        // The label list is hidden when it would be empty. Otherwise a new LabelAdapter is
        // attached on every bind, so a recycled row does not keep the previous item's labels.
        if (label.isEmpty()) {
            rvLabel.setGone()
        } else {
            rvLabel.setVisible()
            val adapter = LabelAdapter()
            rvLabel.adapter = adapter
            adapter.setList(label)
        }

    }

}
