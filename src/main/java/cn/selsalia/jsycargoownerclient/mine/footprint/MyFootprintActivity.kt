/*
 * Shows the user's paged list of visited carriers, with pull-to-refresh and load-more. Each load
 * sends the current page and page size through CompanyViewModel.myFootprint. The observed
 * carrierResponse first ends whichever refresh or load-more is running. It then replaces the list
 * (page 1) or appends to the rows already shown, and hands the merged rows to the sticky header
 * decoration. Returning from a carrier's homepage reloads the list from page 1.
 */
package cn.selsalia.jsycargoownerclient.mine.footprint

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.LayoutCommonListWithTitleBinding
import cn.selsalia.jsycargoownerclient.index.query.CompanyHomepageActivity
import cn.selsalia.jsycargoownerclient.index.query.CompanyViewModel
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierQueryBody

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class MyFootprintActivity : BaseActivity<LayoutCommonListWithTitleBinding>(), OnItemClickListener {
    /**
     * Next page to request; it advances only after a full page arrives.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20
    private val mBody by lazy { CarrierQueryBody() }
    private lateinit var mViewModel: CompanyViewModel

    val decoration = FootprintItemDecoration()
    val mAdapter by lazy {
        FootprintAdapter().apply {
            setOnItemClickListener(this@MyFootprintActivity)
        }
    }

    /**
     * Whenever the launched homepage returns, the list is reloaded from page 1.
     */
    private val mLauncher = registerActivityResult(this) {
        resetPage()
        loadData()
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.setTitleName("我的足迹")
        binding.rvList.adapter = mAdapter
        // The sticky header decoration is added only if shape_center_divider resolves to a
        // drawable.
        if (getCompatDrawable(R.drawable.shape_center_divider) != null) {
            binding.rvList.addItemDecoration(decoration)
        }
        mViewModel = getViewModel(CompanyViewModel::class.java)
        setViewListeners()
        observeData()
        loadData()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }
        binding.srlRefresh.setOnRefreshListener {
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
        mBody.pageNo = mCurrentPage
        mBody.pageSize = mPageSize
        mViewModel.myFootprint(mBody)
    }

    private fun observeData() {
        mViewModel.carrierResponse.observe(this) { result ->
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }
            result.handleResult { pageResponse ->
                val datas = mutableListOf<CarrierInfo>()
                // Earlier rows are kept only when mCurrentPage is above 1; refresh and the
                // homepage return reset it to 1 first, so their results replace the list.
                if (mCurrentPage > 1) {
                    datas.addAll(mAdapter.data)
                }
                if (pageResponse.list.isNullOrEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    datas.addAll(pageResponse.list)
                    // A short page ends paging. For example, with mPageSize 20, a page of 13 rows
                    // turns off load-more, while a page of 20 rows moves mCurrentPage on to the
                    // next page.
                    if (pageResponse.list.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        mCurrentPage++
                    }
                    // The decoration is updated only when the page had rows, so an empty page
                    // leaves its previous copy in place.
                    decoration.setData(datas)
                }
                mAdapter.setList(datas)
                // The empty view is shown only when no rows remain after merging.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this@MyFootprintActivity, "足迹列表为空")
                }
            }
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row's carrierId goes to the homepage under key_carrier_id, and the homepage's return
        // comes back through mLauncher.
        val data = adapter.getItem(position) as CarrierInfo
        val intent = Intent(this@MyFootprintActivity, CompanyHomepageActivity::class.java)
        intent.putExtra("key_carrier_id", data.carrierId)
        mLauncher.launch(intent)
    }
}
