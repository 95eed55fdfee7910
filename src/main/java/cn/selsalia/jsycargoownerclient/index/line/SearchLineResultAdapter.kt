/*
 * Binds each SpecialLineInfo search result to an item_search_line_result row. Each row shows the
 * route, carrier details, optional distance and transit time, a rating, signing state, prices, a
 * line-type tag and labels. The init block registers the order button and the line area as child
 * clicks, so the adapter's child-click listener receives taps on them. Every optional view has its
 * visibility set on each bind, because rows are recycled.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.buildSpan
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.enums.LineTypeEnum
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.LabelAdapter
import cn.selsalia.jsycargoownerclient.index.query.bean.Label
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 搜索线路结果 适配器
 */
class SearchLineResultAdapter : BaseQuickAdapter<SpecialLineInfo, BaseViewHolder>(R.layout.item_search_line_result) {
    /**
     * Resolved once per adapter and passed to every price span.
     */
    private val mNormalColor = getCompatColor(R.color.ui_1D1E1E)

    init {
        addChildClickViewIds(R.id.btn_order, R.id.cl_line)
    }

    override fun convert(holder: BaseViewHolder, item: SpecialLineInfo) {
        // The route reads deliver -> receive, or deliver -> transfer -> receive when transferName
        // is non-empty.
        holder.setText(
            R.id.tv_line_city_info,
            item.deliverName + (if (item.transferName.isNullOrEmpty()) "" else " -> ${item.transferName}") + " -> ${item.receiveName}"
        )
        holder.setText(R.id.tv_company_name, item.carrierName)
        holder.setText(R.id.tv_company_address, item.address)
        // Zero counts as missing. The text below is set even when the view is hidden.
        holder.setGone(R.id.tv_distance, item.distance == null || item.distance == 0.0)
        holder.setText(R.id.tv_distance, "距离${item.distance}km")
        holder.setGone(R.id.tv_transitTime, item.transitTime == null || item.transitTime == 0.0)
        holder.setText(R.id.tv_transitTime, "时效${AppUtil.changeDouble(item.transitTime)}天")

        val rb = holder.getView<RatingBar>(R.id.rb_score)
        rb.numStars = 5
        rb.stepSize = 0.5F
        holder.setGone(R.id.rb_score, item.commentCount == null || item.commentCount == 0)
        // commentCount is used as the star value, and null or 0 hides the bar.
        rb.rating = if (item.commentCount == null || item.commentCount == 0) 0.0F else item.commentCount.toFloat()
        holder.setGone(R.id.iv_is_signed, item.signingState == null || item.signingState != 1)
        // signingState 1 shows the signed badge and the order button. For any other value, setGone
        // removes the badge, while setVisible(false) makes the button invisible but keeps its
        // space.
        holder.setVisible(R.id.btn_order, item.signingState != null && item.signingState == 1)

        //报价
        val weightPriceIsEmpty = item.weightPrice == null || item.weightPrice == 0.0
        val volumePriceIsEmpty = item.volumePrice == null || item.volumePrice == 0.0
        val piecesPriceIsEmpty = item.piecesPrice == null || item.piecesPrice == 0.0
        // With no price at all, the volume field is reused to show the call-for-price text, and
        // the other price views and both separators are hidden.
        if (weightPriceIsEmpty && volumePriceIsEmpty && piecesPriceIsEmpty) {
            holder.setGone(R.id.view15, true)
            holder.setGone(R.id.view16, true)
            holder.setGone(R.id.tv_weight_price, true)
            holder.setGone(R.id.tv_piece_price, true)
            holder.setGone(R.id.tv_volume_price, false)
            holder.setText(R.id.tv_volume_price, "价格电议")
        } else {
            holder.setGone(R.id.tv_weight_price, weightPriceIsEmpty)
            holder.setGone(R.id.tv_volume_price, volumePriceIsEmpty)
            holder.setGone(R.id.tv_piece_price, piecesPriceIsEmpty)
            // view15 shows only when both the weight and the volume price exist, and view16 only
            // when a piece price exists. For example, with weight 2.5, volume 0 and pieces 10,
            // view15 is gone and view16 is shown.
            holder.setGone(R.id.view15, weightPriceIsEmpty || volumePriceIsEmpty)
            holder.setGone(R.id.view16, piecesPriceIsEmpty)
            // Each span joins a price with its unit. Spans are set even for prices whose views are
            // hidden.
            val weight = buildSpan("￥${item.weightPrice}", "/吨", mNormalColor)
            val volume = buildSpan("￥${item.volumePrice}", "/方", mNormalColor)
            val pieces = buildSpan("￥${item.piecesPrice}", "/件", mNormalColor)
            holder.setText(R.id.tv_weight_price, weight)
            holder.setText(R.id.tv_volume_price, volume)
            holder.setText(R.id.tv_piece_price, pieces)
        }
        //直营和转运
        if (LineTypeEnum.DIRECT.type == item.lineType) {
            holder.setImageDrawable(R.id.iv_tag, getCompatDrawable(R.drawable.ic_direct))
        } else {
            holder.setImageDrawable(R.id.iv_tag, getCompatDrawable(R.drawable.ic_transfer))
        }
        //标签
        val localLabels = mutableListOf<Label>()
        // The service flags become labels in this fixed order, ahead of the server's labels.
        if (item.getGoodsServe) {
            localLabels.add(Label(labelName = "送货上门"))
        }
        if (item.sendGoodsServe) {
            localLabels.add(Label(labelName = "上门取货"))
        }
        if (item.loadingGoodsServe) {
            localLabels.add(Label(labelName = "装货服务"))
        }
        if (item.unloadGoodsServe) {
            localLabels.add(Label(labelName = "卸货服务"))
        }
        val rv = holder.getView<RecyclerView>(R.id.rv_label)
        // Passes touches on the label list to the row view, so taps on labels act on the row.
        rv.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
        if (!item.labels.isNullOrEmpty()) {
            localLabels.addAll(item.labels)
        }
        // With no service flags and no server labels, the list is hidden and binding ends.
        // Otherwise a fresh LabelAdapter is attached.
        if (localLabels.isEmpty()) {
            rv.setGone()
            return
        }
        rv.setVisible()
        val adapter = LabelAdapter()
        rv.adapter = adapter
        adapter.setList(localLabels)
    }
}
