/*
 * Shows a paged, searchable list of carriers filtered by a name keyword and the device's current
 * location. The keyword starts from the launching intent and then follows the search box, and the
 * first query in initView waits until the location callback delivers a position. Later queries
 * come from the search button, pull-to-refresh and load-more. Each query rewrites one shared
 * request body, and the view model's response LiveData both ends the refresh or load animation and
 * merges results into the adapter. Tapping a row opens that carrier's homepage.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityCompanyQueryBinding
import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierQueryBody
import cn.selsalia.jsycargoownerclient.utils.LocationUtil

import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class CompanyQueryActivity : BaseActivity<ActivityCompanyQueryBinding>(), OnItemClickListener {
    private lateinit var mViewModel: CompanyViewModel

    var mMapLocation: AMapLocation? = null//当前位置信息
    /**
     * Page number sent with the next query: search and refresh set it back to 1, and the observer
     * moves it on only after a full page arrives.
     */
    var mCurrentPage = 1
    /**
     * A response shorter than this many items is taken as the last page.
     */
    var mPageSize = 20
    private var mCompanyName = ""//搜索关键字
    val mAdapter: CompanyListAdapter by lazy {
        CompanyListAdapter().apply {
            setOnItemClickListener(this@CompanyQueryActivity)
        }
    }
    /**
     * One body reused by every query; loadData overwrites all four fields each time.
     */
    private val mBody by lazy {
        CarrierQueryBody()
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mCompanyName = intent.getStringExtra("company_name_info") ?: ""
        binding.editSearch.setText(mCompanyName)

        binding.rvCompany.adapter = mAdapter
        val ld = getCompatDrawable(R.drawable.shape_center_divider)
        if (ld != null) {
            val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            decoration.setDrawable(ld)
            binding.rvCompany.addItemDecoration(decoration)
        }

        mViewModel = getViewModel(CompanyViewModel::class.java)

        setViewListeners()

        observeData()

        // Loading first happens here, after a position is stored; if no position is delivered, no
        // initial query is sent from initView.
        LocationUtil.initLocation(this, supportFragmentManager, this) {
            mMapLocation = it
            loadData()
        }
        LocationUtil.startLocation()
    }

    private fun setViewListeners() {
        binding.titleView.setTitleBackListener {
            finish()
        }

        //搜索监听
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mCompanyName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        binding.ivSearch.setOnClickListener {
            //搜索查询
            resetPage()
            // Turns load-more back on for a new keyword, since an earlier short or empty page may
            // have set no-more-data.
            binding.srlRefresh.setNoMoreData(false)
            loadData()
        }
        //下拉刷新
        binding.srlRefresh.setOnRefreshListener {
            resetPage()
            loadData()
        }
        //加载更多
        binding.srlRefresh.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun resetPage() {
        mCurrentPage = 1
    }

    /**
     * 查询公司列表
     */
    private fun loadData() {
        // Stays null until a location is known, so the query is then sent without a geo point.
        val point = mMapLocation?.run {
            GepPoint(latitude, longitude)
        }
        with(mBody) {
            carrierName = mCompanyName
            pageNo = mCurrentPage
            pageSize = mPageSize
            currentGeoPoint = point
        }
        mViewModel.queryPageByCarrierName(mBody)
    }

    private fun observeData() {
        mViewModel.carrierResponse.observe(this, Observer {

            // Closes whichever spinner is running before the result is examined.
            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }

            it.handleResult {
                val newList = mutableListOf<CarrierInfo>()
                val list = it.list
                // Example: page 1 returns 20 items, so the list is replaced and mCurrentPage
                // becomes 2. Load-more then returns 7, so the list shows 20 + 7 = 27, no-more-data
                // is set and the page stays 2. An empty first page clears the list.
                if (list.isNullOrEmpty()) {
                    //加载更多无数据时，保留已加载的数据
                    if (mCurrentPage > 1) {
                        // Only pages after the first keep existing rows; page 1 starts from an
                        // empty list.
                        newList.addAll(mAdapter.data)
                    }
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    //data不为空，且页码大于1，将之前加载的数据加入新集合
                    if (mCurrentPage > 1) {
                        newList.addAll(mAdapter.data)
                    }
                    newList.addAll(list)
                    //若返回数据不足一页，则判定没有更多数据
                    if (list.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        ++mCurrentPage
                    }
                }
                // Replaces the whole adapter content with the merged list.
                mAdapter.setList(newList)
                //空数据处理
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this@CompanyQueryActivity, "公司列表为空")
                }
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every item in this adapter is a CarrierInfo; the cast fails otherwise.
        val info = adapter.getItem(position) as CarrierInfo
        //跳转至公司主页
        val intent = Intent(this, CompanyHomepageActivity::class.java)
        intent.putExtra("key_carrier_id", info.carrierId)
        startActivity(intent)
    }
}
