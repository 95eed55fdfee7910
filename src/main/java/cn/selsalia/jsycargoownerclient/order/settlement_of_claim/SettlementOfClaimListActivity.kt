/*
 * Shows the paged list of claim-settlement records for one order, whose id arrives in the intent,
 * and shows or hides the bottom apply bar. initView reads the id, attaches the adapter and
 * listeners, subscribes to two view-model responses and then makes the first load. Each load asks
 * for the current page and for whether applying is allowed. mCurrentPage is shared state: the list
 * observer advances it, while pull-to-refresh and a RESULT_OK return from the apply screen reset
 * it to 1 before reloading.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivitySettlementOfClaimListBinding
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.SettlementOfClaim

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SettlementOfClaimListActivity : BaseActivity<ActivitySettlementOfClaimListBinding>(),
    OnItemClickListener {
    /**
     * Page number sent on the next request; it changes only in the list observer after a non-empty
     * page and in resetPage.
     */
    var mCurrentPage = 1

    private var mPageSize: Int = 10
    private lateinit var mOrderId: String
    private lateinit var mViewModel: SettlementOfClaimViewModel
    /**
     * Built lazily, so the item-click listener is attached once, on first access in initView.
     */
    private val mAdapter: SettlementOfClaimAdapter by lazy {
        SettlementOfClaimAdapter().apply {
            setOnItemClickListener(this@SettlementOfClaimListActivity)
        }
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // orEmpty gives the lateinit field a value even when the extra is missing; this id is sent
        // with every list, eligibility and apply request.
        mOrderId = intent.getStringExtra("key_order_id").orEmpty()

        mViewModel = getViewModel(SettlementOfClaimViewModel::class.java)
        binding.rvList.adapter = mAdapter
        setViewListener()
        // Observers are registered before loadData, so the first responses are handled.
        observeData()
        loadData()
    }

    private fun observeData() {
        mViewModel.settlementOfClaimListResponse.observe(this) { apiResult ->
            binding.srlRefresh.finishRefresh()
            // Both indicators are stopped for every response, because this one observer serves
            // refresh and load-more.
            binding.srlRefresh.finishLoadMore()
            apiResult.handleResult { pageResult ->
                if (pageResult.total == 0) {
                    // A total of zero shows the empty view and turns off further load-more.
                    mAdapter.showEmptyView(this, "暂无理赔信息")
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    // Later pages are appended to the current list, the first page replaces it
                    val datas = if (mCurrentPage > 1) {
                        mAdapter.data
                    } else {
                        arrayListOf()
                    }
                    datas.addAll(pageResult.list.orEmpty())
                    // Example: with a total of 25 and a page size of 10, pages 1 and 2 give 20
                    // items, so loading continues. Page 3 brings the count to 25 and sets
                    // no-more-data.
                    binding.srlRefresh.setNoMoreData(datas.size >= pageResult.total)
                    mAdapter.setList(datas)
                    // Advanced only after a non-empty page, so the next load-more asks for the
                    // following page.
                    mCurrentPage++
                }
            }
        }
        mViewModel.canApplySettlementOfClaimResponse.observe(this) { apiResult ->
            apiResult.handleResult { canApply ->
                binding.llBottom.setVisible(canApply)
            }
        }
    }

    private fun setViewListener() {
        binding.titleView.setTitleBackListener {
            finish()
        }
        binding.btnApply.setOnClickListener {
            Intent(this, ApplySettlementOfClaimActivity::class.java).apply {
                putExtra("key_order_id", mOrderId)
            }.let(mLauncher::launch)
        }
        binding.srlRefresh.setOnRefreshListener {
            // Resetting first makes page 1 replace the list instead of being appended to it.
            resetPage()
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun resetPage() {
        mCurrentPage = 1
    }

    private fun loadData() {
        mViewModel.getSettlementOfClaimList(mCurrentPage, mPageSize, mOrderId)
        // Eligibility is fetched again on every load, including load-more.
        mViewModel.getCanApplySettlementOfClaim(mOrderId)
    }

    /**
     * On RESULT_OK the list restarts from page 1, so the new application appears.
     */
    private val mLauncher = registerActivityResult(this) {
        if (it.resultCode == Activity.RESULT_OK) {
            resetPage()
            loadData()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds only SettlementOfClaim items.
        val item = adapter.data[position] as SettlementOfClaim
        val intent = Intent(this, SettlementOfClaimDetailActivity::class.java)
        intent.putExtra("key_apply_id", item.id)
        startActivity(intent)
    }
}
