/*
 * Binds each order tracking node to one row of a vertical timeline, choosing dot size, connector
 * lines and colours from the node's type and its position in the list. For one node status it also
 * builds a nested three-column grid of receipt pictures from the shared receiptPicList. This
 * adapter is registered as the click listener of every receipt grid, so a tapped picture opens the
 * full-size image viewer through onItemClick. The expand/collapse label is bound here, while taps
 * on it reach the owner through the child click id registered in init.
 */
package cn.selsalia.jsycargoownerclient.order.adapter

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import cn.selsalia.baselibrary.base.JsBaseQuickAdapter
import cn.selsalia.baselibrary.common.BigImageActivity
import cn.selsalia.baselibrary.utils.dp2px
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ItemOrderNodeBinding
import cn.selsalia.jsycargoownerclient.order.OrderTrackNodeActivity
import cn.selsalia.jsycargoownerclient.order.bean.OrderNodeItem
import cn.selsalia.jsycargoownerclient.order.bean.Picture
import cn.selsalia.jsycargoownerclient.order.orderStateMap

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * JsBaseQuickAdapter<ItemOrderNodeBinding, OrderNodeItem> -> 绑定 ItemOrderNodeBinding 节点数据为 OrderNodeItem
 */
class OrderNodeAdapter :
    JsBaseQuickAdapter<ItemOrderNodeBinding, OrderNodeItem, BaseViewHolder>(
        R.layout.item_order_node
    ), OnItemClickListener {

    /**
     * Only the tv_expand id is registered, so the owner's child click listener receives taps on
     * the expand label and nothing else in the row.
     */
    init {
        // 注册需要响应点击事件的子View的id
        addChildClickViewIds(
            R.id.tv_expand
        )
    }

    // 回单图片
    var receiptPicList: List<Picture>? = null

    /**
     * Dot sizes are converted to pixels once, when the adapter is created, and reused on every
     * bind.
     */
    private val mBigDotSize = dp2px(10f)
    private val mSmallDotSize = dp2px(6f)
    private val mNormalStatusColor = getCompatColor(R.color.ui_1D1E1E)
    private val mNormalColor = getCompatColor(R.color.tab_text_normal)
    private val mNewNodeColor = getCompatColor(R.color.colorPrimary)

    /**
     * 绑定节点数据
     */
    override fun convert(
        binding: ItemOrderNodeBinding,
        holder: BaseViewHolder,
        item: OrderNodeItem
    ) {
        // The dot's existing layout params are edited in place and then assigned back, since
        // assigning them is what makes the view lay out again at the new size.
        val layoutParams = binding.viewDot.layoutParams
        if (item.itemType == 0) {
            // 显示状态文字，使用大圆点
            binding.tvStatus.setVisible()
            // Nodes with itemType 0 show their status text, looked up in orderStateMap by
            // nodeStatus, next to a 10dp dot; every other type hides the text and uses a 6dp dot.
            binding.tvStatus.text = orderStateMap[item.nodeStatus]
            layoutParams.height = mBigDotSize
            layoutParams.width = mBigDotSize
        } else {
            // 隐藏状态文字，使用小圆点
            binding.tvStatus.setGone()
            layoutParams.height = mSmallDotSize
            layoutParams.width = mSmallDotSize
        }
        binding.viewDot.layoutParams = layoutParams

        // The connector lines depend on list position; with 3 nodes, position 0 keeps only its
        // bottom line, position 1 keeps both and position 2 keeps only its top line, while a
        // single node keeps neither.
        if (data.size == 1) {
            // 只有一个节点时，不显示两侧的线条
            binding.viewTopLine.setGone()
            binding.viewBottomLine.setGone()
        } else {
            if (holder.bindingAdapterPosition == 0) {
                // 第一个节点得上侧没有线
                binding.viewTopLine.setGone()
                binding.viewBottomLine.setVisible()
            } else if (holder.bindingAdapterPosition == data.lastIndex) {
                // 最后一个节点得下侧没有线
                binding.viewTopLine.setVisible()
                binding.viewBottomLine.setGone()
            } else {
                binding.viewTopLine.setVisible()
                binding.viewBottomLine.setVisible()
            }
        }
        binding.tvTime.text = item.createTime

        // Only the row at position 0 gets the highlight colour and highlighted dot background;
        // rows whose position changes need a rebind for lines and colours to follow.
        if (holder.bindingAdapterPosition == 0) {
            binding.tvStatus.setTextColor(mNewNodeColor)
            binding.tvTime.setTextColor(mNewNodeColor)
            binding.viewDot.background = getCompatDrawable(R.drawable.shape_bg_order_node)
        } else {
            binding.tvStatus.setTextColor(mNormalStatusColor)
            binding.tvTime.setTextColor(mNormalColor)
            binding.viewDot.background = getCompatDrawable(R.drawable.shape_bg_order_node_normal)
        }

        binding.tvDetailInfo.text = item.nodeDetailed

        // The receipt grid and its caption appear only on nodes whose nodeStatus is 80, and only
        // when receiptPicList is neither null nor empty.
        if (item.nodeStatus != 80) {
            // 不显示回单图片
            binding.rvReceipt.setGone()
            binding.tvReceipt.setGone()
        } else {
            // 显示回单图片
            val isNoData = receiptPicList.isNullOrEmpty()
            binding.rvReceipt.setVisible(!isNoData)
            binding.tvReceipt.setVisible(!isNoData)

            // A new grid layout manager and picture adapter are built on each bind of such a row,
            // and this adapter is set as their item click listener.
            val manager = GridLayoutManager(context, 3)
            binding.rvReceipt.layoutManager = manager
            val adapter = OrderNotePictureAdapter()
            binding.rvReceipt.adapter = adapter
            adapter.setList(receiptPicList)
            adapter.setOnItemClickListener(this)
        }

        // The label reads "展开全部" when foldingState is 0 and "收起" for any other value; showBtn
        // controls whether it is shown at all.
        binding.tvExpand.setVisible(item.showBtn)
        binding.tvExpand.text = if (item.foldingState == 0) "展开全部" else "收起"
    }

    /**
     * 回单图片的点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 获取点击的条目数据对象
        val bean = adapter.getItem(position) as Picture
        // 跳转到大图显示的Activity
        val intent = Intent(context as OrderTrackNodeActivity, BigImageActivity::class.java)
        // 把图片的Url地址传递过去
        intent.putExtra("key_image_url", bean.url)
        // Uses the tapped picture's url, passed to BigImageActivity under the "key_image_url"
        // extra.
        context.startActivity(intent)
    }
}
