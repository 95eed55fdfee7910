/*
 * Shows a paged list of orders awaiting payment inside a parent OrderFragment, fetched through
 * OrderViewModel and drawn by OrderListAdapter. Pull-to-refresh resets the page counter to 1
 * before requesting, while load-more requests the current counter value. The list observer merges
 * each response into the adapter and advances the counter only after a full page. initView must
 * run first, because it sets the parent reference, the view model and the listeners.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button

import androidx.activity.result.ActivityResultLauncher

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.LayoutCommonListBinding
import cn.selsalia.jsycargoownerclient.order.adapter.OrderListAdapter
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.pay.CashierActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class WaitPayFragment : BaseFragment<LayoutCommonListBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    private lateinit var mViewModel: OrderViewModel
    /**
     * Next page to request: starts at 1 and is advanced only by the list observer.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20

    lateinit var mOrderFragment: OrderFragment
    private val mAdapter by lazy {
        OrderListAdapter().apply {
            setOnItemClickListener(this@WaitPayFragment)
            setOnItemChildClickListener(this@WaitPayFragment)
        }
    }

    override fun initView() {
        // Throws if the parent fragment is not an OrderFragment.
        mOrderFragment = requireParentFragment() as OrderFragment

        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
        binding.rvWaybillList.adapter = mAdapter
        setViewListeners()
        observeData()
    }

    fun resetPage() {
        mCurrentPage = 1
    }

    override fun requestData() {
        mViewModel.getOrderList(mCurrentPage, mPageSize, null, 10, null, "")
    }

    private fun setViewListeners() {
        binding.srlRefresh.setOnRefreshListener {
            resetPage()
            requestData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            requestData()
        }
    }

    private val mLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this@WaitPayFragment) {
            if (it.resultCode == Activity.RESULT_OK) {
                // 支付成功，请求最新订单信息
                resetPage()
                requestData()
            }
        }

    private fun observeData() {
        mViewModel.waitPayOrderCount.observe(viewLifecycleOwner) {
            it.handleResult { it ->
                mOrderFragment.updateWaitPayCount(it)
            }
        }

        mViewModel.orderListResponse.observe(viewLifecycleOwner) {
            // Stops whichever indicator (refresh or load-more) started this load before the result
            // is handled.
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }
            it.handleResult {
                // Keeps the parent's wait-pay count in step with the server total on every page.
                mOrderFragment.updateWaitPayCount(it.total)
                val orderList = ArrayList<OrderInfo>()
                // An empty page on page 1 clears the list. On a later page it keeps the items
                // already shown; for example, an empty page 3 leaves pages 1–2 in place and
                // disables load-more.
                if (it.list.isNullOrEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                    if (mCurrentPage > 1) {
                        orderList.addAll(mAdapter.data)
                    }
                } else {
                    // loadmore
                    if (mCurrentPage > 1) {
                        orderList.addAll(mAdapter.data)
                    }
                    orderList.addAll(it.list)
                    // With a page size of 20, a page of 20 items advances the counter to request
                    // the next page. A page of 7 items disables load-more and leaves the counter
                    // unchanged.
                    if (it.list.size < mPageSize)
                        binding.srlRefresh.setNoMoreData(true)
                    else
                        mCurrentPage++
                }
                mAdapter.setList(orderList)
                // 处理空数据
                if (mAdapter.data.isEmpty())
                    mAdapter.showEmptyView(requireContext(), "待支付订单列表为空")
            }
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every adapter item is an OrderInfo.
        val item = adapter.getItem(position) as OrderInfo
        startActivity(
            Intent(requireContext(), OrderDetailActivity::class.java)
                .putExtra("key_order_id", item.id)
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as OrderInfo
        // Dispatches on the button's label text, so only the payment label opens the cashier. The
        // result comes back to mLauncher, which reloads from page 1 on RESULT_OK.
        when ((view as Button).text) {
            "立即支付" -> {
                mLauncher.launch(
                    Intent(requireContext(), CashierActivity::class.java)
                        .putExtra("key_order_id", item.id)
                )
            }
        }
    }

}
