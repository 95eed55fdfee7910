/*
 * Shows a paged list of abnormal records for the order passed in through the intent, with
 * pull-to-refresh and load-more. A refresh, a load-more or an OK result from the report screen
 * calls loadData, which asks the view model for page mCurrentPage. The observer in observeData
 * stops the refresh animation, merges pages, advances mCurrentPage and shows or hides the bottom
 * report button. mCurrentPage is the shared state here: it must be reset to 1 before a reload so
 * the observer replaces the list instead of appending to it. Tapping an item opens its detail
 * screen.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.ActivityExceptionInfoListBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class ExceptionInfoListActivity :
    BaseActivity<ActivityExceptionInfoListBinding>(), OnItemClickListener {
    //订单id
    private lateinit var mOrderId: String

    //是否显示底部异常上报按钮
    private var mShowBottomButton = false

    //异常信息viewModel
    private lateinit var mViewModel: ExceptionViewModel

    //列表页数
    private var mCurrentPage = 1

    //每页多少条数据
    private val mPageSize = 10
    /**
     * Created lazily and registers this activity as its click listener, so onItemClick receives
     * the taps.
     */
    private val mAdapter by lazy {
        ExceptionInfoAdapter().apply {
            setOnItemClickListener(this@ExceptionInfoListActivity)
        }
    }

    /**
     * Only a RESULT_OK from the report screen reloads the list from page 1; a cancelled report
     * leaves the list as it is.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            //重置页码加载数据
            resetPage()
            loadData()
        }
    }

    override val isInitImmersionBar: Boolean = true

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取传递过来的数据
        val orderInfo = intent.getSerializableExtra("key_order_info") as OrderInfo
        // A null id becomes an empty string, which is then used both for the request and for the
        // report screen.
        mOrderId = orderInfo.id ?: ""
        // A null status is not one of the excluded values, so the report button is still allowed.
        val status = orderInfo.status?.status
        //以下状态不显示异常上报按钮
        mShowBottomButton = !(status == 80 || status == 90 || status == 0)

        // The view model must be set before observeData and loadData run, since both use this
        // lateinit field; the observer is registered before the first request.
        mViewModel = getViewModel(ExceptionViewModel::class.java)

        binding.rvList.adapter = mAdapter

        setViewListeners()
        observeData()
        loadData()
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener {
                finish()
            }

            btnException.setOnClickListener {
                Intent(this@ExceptionInfoListActivity, ExceptionReportActivity::class.java).apply {
                    putExtra("key_order_id", mOrderId)
                    mLauncher.launch(this)
                }
            }

            // Resetting to page 1 makes the observer replace the list rather than append to it.
            srlRefresh.setOnRefreshListener {
                resetPage()
                loadData()
            }

            // The page is not changed here; the observer already moved it on after the last full
            // page.
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    /**
     * 重置页码
     */
    private fun resetPage() {
        mCurrentPage = 1
    }

    /**
     * 请求接口
     */
    private fun loadData() {
        mViewModel.getAbnormalOrders(mCurrentPage, mPageSize, mOrderId)
    }

    private fun observeData() {
        mViewModel.abnormalResponse.observe(this) {

            //隐藏刷新动画
            when (binding.srlRefresh.state) {
                // This runs for every emission, before the result is looked at.
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }

            // Only the list of the latest response is searched for status 10 or 20, so a matching
            // record on an earlier page does not hide the button.
            it.handleResult { response ->
                val newList = mutableListOf<AbnormalInfo>()

                //是否有处理中异常
                val abnormalProcessing1 = response.list?.find { it.status == 10 || it.status == 20 }
                //是否显示底部异常上报按钮
                binding.llBottom.setVisible(mShowBottomButton && abnormalProcessing1 == null)

                // For example, on page 2 the 10 rows already shown are kept and the new rows are
                // added after them.
                if (mCurrentPage > 1) {
                    //当前不是第一页加载以前的数据
                    newList.addAll(mAdapter.data)
                }
                if (response.list.isNullOrEmpty()) {
                    //不再加载更多数据
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    //添加本次请求到的数据
                    newList.addAll(response.list)

                    // With a page size of 10, a reply with 10 rows moves to the next page; a reply
                    // with 7 rows marks the end and the page stays the same.
                    if (response.list.size < mPageSize) {
                        //当前数据已是最后一页
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        mCurrentPage++
                    }
                }

                // setList replaces all adapter data with the merged list.
                mAdapter.setList(newList)

                //判断列表是否有数据
                if (mAdapter.data.isEmpty()) {
                    // The empty view only appears when page 1 returns no rows.
                    mAdapter.showEmptyView(this, "暂无异常信息")
                }
            }
        }
    }

    /**
     * 列表item点击监听
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The cast holds because only mAdapter registers this listener.
        val item = adapter.getItem(position) as AbnormalInfo

        Intent(this, ExceptionDetailActivity::class.java).run {
            putExtra("key_exception_id", item.id)
            startActivity(this)
        }
    }
}
