/*
 * Shows the logistics tracking of one order as a flat list. The order ID comes from the intent,
 * the view model fetches groups of nodes, and the observer flattens them into adapter items.
 * initView must assign mOrderId and mViewModel before observeData and loadData run, since both use
 * them. Pull-to-refresh calls loadData again, and each result replaces the whole list.
 */
package cn.selsalia.jsycargoownerclient.order

import android.os.Bundle
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.LayoutCommonListWithTitleBinding
import cn.selsalia.jsycargoownerclient.order.adapter.OrderNodeAdapter
import cn.selsalia.jsycargoownerclient.order.bean.OrderNode
import cn.selsalia.jsycargoownerclient.order.bean.OrderNodeItem

/**
 * 描述：物流跟踪
 */
class OrderNodeActivity : BaseActivity<LayoutCommonListWithTitleBinding>() {

    /**
     * 订单ID
     */
    private lateinit var mOrderId: String

    /**
     * Obtained in initView through getViewModel; its orderNodeList LiveData carries each result of
     * getOrderNodes.
     */
    private lateinit var mViewModel: OrderViewModel

    /**
     * Created on first access, when initView sets it on the RecyclerView; setList later replaces
     * its data.
     */
    private val mAdapter by lazy { OrderNodeAdapter() }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.getPlaceHolderView()

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty ID, so the lateinit property is still assigned.
        mOrderId = intent.getStringExtra("key_order_id").orEmpty()
        mViewModel = getViewModel(OrderViewModel::class.java)
        binding.titleView.setTitleName("物流详情")
        binding.rvList.adapter = mAdapter
        binding.rvList.setBackgroundResource(R.color.white)
        // Only pull-down refresh is used, because all nodes arrive in one response and there is no
        // paging.
        binding.srlRefresh.setEnableLoadMore(false)
        binding.srlRefresh.setOnRefreshListener { loadData() }
        observeData()
        loadData()
    }

    private fun loadData() {
        mViewModel.getOrderNodes(mOrderId)
    }

    private fun observeData() {
        mViewModel.orderNodeList.observe(this) {
            // Stops the refresh animation on every emission, whether the result succeeded or not.
            binding.srlRefresh.finishRefresh()
            it.handleNullableResult(success = { list: List<OrderNode>? ->
                val result = mutableListOf<OrderNodeItem>()
                list?.forEach { item ->
                    // 每组节点的第一条使用类型 0，其余使用类型 1
                    item.node?.forEachIndexed { index, node ->
                        if (index == 0) {
                            // Groups with 3 and 2 nodes give item types 0,1,1,0,1 in that order. A
                            // null list or a null node list adds nothing, which can leave the
                            // adapter with an empty list.
                            result.add(OrderNodeItem(0).apply {
                                createTime = node.createTime
                                mobile = node.mobile
                                nodeDetailed = node.nodeDetailed
                                nodeStatus = node.nodeStatus
                            })
                        } else {
                            result.add(OrderNodeItem(1).apply {
                                createTime = node.createTime
                                mobile = node.mobile
                                nodeDetailed = node.nodeDetailed
                                nodeStatus = node.nodeStatus
                            })
                        }
                    }

                }
                mAdapter.setList(result)
            })
        }
    }
}
