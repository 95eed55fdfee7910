/*
 * Shows a paged list of the carriers the user follows. initView sets up the list, view model,
 * listeners and observer, then starts location; the location callback triggers the first load with
 * its coordinates. loadData requests page mCurrentPage from CompanyViewModel. The carrierResponse
 * observer merges the result into the adapter, advances the page and ends any refresh or
 * load-more. Tapping a row opens the company homepage through mLauncher, and returning from it
 * reloads from page 1.
 */
package cn.selsalia.jsycargoownerclient.mine.follow

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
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
import cn.selsalia.jsycargoownerclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class MyFollowActivity : BaseActivity<LayoutCommonListWithTitleBinding>(), OnItemClickListener {
    private lateinit var mViewModel: CompanyViewModel
    var mMapLocation: AMapLocation? = null
    /**
     * The next page to request. It advances only after a full page arrives.
     */
    var mCurrentPage = 1
    var mPageSize = 20
    val mAdapter: FollowAdapter by lazy {
        FollowAdapter().apply {
            setOnItemClickListener(this@MyFollowActivity)
        }
    }
    /**
     * Runs when the launched homepage returns. The list is fetched again from page 1.
     */
    private val mLauncher = registerActivityResult(this) {
        resetPage()
        loadData()
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.getPlaceHolderView()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            titleView.setTitleName("我的关注")
            rvList.adapter = mAdapter
            // The divider is added only when the drawable resolves to non-null.
            getCompatDrawable(R.drawable.shape_center_divider)?.let {
                rvList.addItemDecoration(
                    DividerItemDecoration(
                        this@MyFollowActivity,
                        DividerItemDecoration.VERTICAL
                    ).apply {
                        setDrawable(
                            it
                        )
                    })
            }
        }
        // Must be set before observeData subscribes and before the location callback can call
        // loadData.
        mViewModel = getViewModel(CompanyViewModel::class.java)

        setViewListeners()
        observeData()

        //得到定位信息
        LocationUtil.initLocation(this, supportFragmentManager, this) {
            mMapLocation = it
            loadData()
        }
        LocationUtil.startLocation()
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener { finish() }
            srlRefresh.setOnRefreshListener {
                resetPage()
                loadData()
            }
            // Load-more keeps the page number, which the observer has already advanced after the
            // last full page.
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun resetPage() {
        mCurrentPage = 1
    }

    private fun loadData() {
        mViewModel.likeCarrierList(
            mCurrentPage, mPageSize,
            mMapLocation?.latitude,
            mMapLocation?.longitude,
        )
    }

    private fun observeData() {
        mViewModel.carrierResponse.observe(this) {
            // Stops whichever spinner started this request before the result is handled.
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> {
                    binding.srlRefresh.finishRefresh()
                }
                RefreshState.Loading -> {
                    binding.srlRefresh.finishLoadMore()
                }
                else -> {}
            }
            it.handleResult {
                // Builds the full new list. Earlier rows are kept only when mCurrentPage is beyond
                // 1, so a page-1 result replaces the list.
                val list = arrayListOf<CarrierInfo>()
                if (it.list.isNullOrEmpty()) {
                    if (mCurrentPage > 1) {
                        list.addAll(mAdapter.data)
                    }
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    if (mCurrentPage > 1) {
                        list.addAll(mAdapter.data)
                    }
                    list.addAll(it.list)
                    // With mPageSize 20, a page of 12 marks the end of the list, while a page of
                    // 20 moves mCurrentPage on, for example from 1 to 2.
                    if (it.list.size < mPageSize) {
                        //最后一页
                        binding.srlRefresh.setNoMoreData(true)
                    } else mCurrentPage++
                }
                mAdapter.setList(list)
                // The empty view appears only when the merged list has no rows.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this, "关注列表为空")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter holds only CarrierInfo rows. Its carrierId goes to the homepage under
        // "key_carrier_id".
        val item = adapter.getItem(position) as CarrierInfo
        val intent = Intent(this, CompanyHomepageActivity::class.java).apply {
            putExtra("key_carrier_id", item.carrierId)
        }
        mLauncher.launch(intent)
    }
}
