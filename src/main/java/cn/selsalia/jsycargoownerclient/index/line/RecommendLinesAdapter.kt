/*
 * Binds each RecommendLineInfo to an item_recommend_line row, showing the carrier name, a
 * five-star rating, a Glide-loaded logo, a divider and a nested label list. convert sets every
 * view it touches on each bind, because rows are recycled.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.widget.ImageView
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineInfo
import cn.selsalia.jsycargoownerclient.index.query.LabelAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 首页 线路推荐 适配器
 */
class RecommendLinesAdapter : BaseQuickAdapter<RecommendLineInfo, BaseViewHolder>(R.layout.item_recommend_line) {
    override fun convert(holder: BaseViewHolder, item: RecommendLineInfo) {
        holder.setText(R.id.tv_company_name, item.carrierName)
        val rb = holder.getView<RatingBar>(R.id.rb_score)
        rb.numStars = 5
        rb.stepSize = 0.5F
        // The stars show commentCount directly, so a count of 3 fills three of the five stars.
        rb.rating = item.commentCount.toFloat()

        Glide.with(context).load(item.logo).placeholder(getCompatDrawable(R.drawable.ic_default_logo)).into(
            holder.getView<ImageView>(
                R.id.iv_logo
            )
        )
        // Hides the divider only for the row whose item equals the adapter's last entry.
        holder.setGone(R.id.line5, item == data.last())

        val rv = holder.getView<RecyclerView>(R.id.rv_label)
        // Passes touches on the label list to the row view, so tapping a label still acts on the
        // row.
        rv.setOnTouchListener { _, event ->
            holder.itemView.onTouchEvent(event)
        }
        // With no labels the list is hidden and binding stops here; otherwise a new LabelAdapter
        // is attached on each bind.
        if (item.labels.isNullOrEmpty()) {
            rv.setGone()
            return
        }
        rv.setVisible()
        val adapter = LabelAdapter()
        rv.adapter = adapter
        adapter.setList(item.labels)
    }
}
