/*
 * Shows a paged, searchable list of parks for a chosen city. On start it sets up the list,
 * listeners and result observer, then starts a location request whose callback sets the current
 * city and makes the first load. Search, pull-to-refresh and picking a city each reset paging to
 * page 1 and call loadData, which fills one shared query body and passes it to the view model. The
 * observer closes any refresh or load-more indicator, merges new records with the current list
 * when past page 1, and moves to the next page only after a full page arrives. Tapping an item
 * opens that park's detail screen.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityParkQueryBinding
import cn.selsalia.jsycargoownerclient.index.SelectAddressDialog
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkQueryBody
import cn.selsalia.jsycargoownerclient.utils.LocationUtil
import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * 园区查询列表
 */
class ParkQueryActivity : BaseActivity<ActivityParkQueryBinding>(), OnItemClickListener {

    private lateinit var mViewModel: ParkViewModel
    /**
     * Set only by the location callback; while null, queries carry no coordinates.
     */
    var mMapLocation: AMapLocation? = null

    /**
     * Page requested by the next load; it advances only after a full page, so load-more after a
     * short page would ask for the same page again.
     */
    internal var mCurrentPage = 1
    internal var mPageSize = 20
    /**
     * Updated on every edit, but only read when a load is triggered, so typing alone sends no
     * query.
     */
    private var mParkName = ""

    private val mAdapter by lazy {
        ParkListAdapter().apply {
            setOnItemClickListener(this@ParkQueryActivity)
        }
    }
    /**
     * One body is reused for every query; each load overwrites name, page, size and area code.
     */
    private val mBody by lazy {
        ParkQueryBody()
    }
    /**
     * City used until a location arrives; its area code is what the query sends.
     */
    internal var mCurCity = AddressInfo(370100, 2, "济南", 0, "济南", "山东省", "济南市")

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvCompany.adapter = mAdapter
        getCompatDrawable(R.drawable.shape_center_divider)?.let {
            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                setDrawable(it)
            }
            binding.rvCompany.addItemDecoration(itemDecoration)
        }

        mViewModel = getViewModel(ParkViewModel::class.java)

        setViewListeners()
        observeData()

        LocationUtil.initLocation(this, supportFragmentManager, this) {
            mMapLocation = it

            mMapLocation?.let {
                mCurCity.name = it.city ?: ""
                // 区划码取前四位补 "00" 作为城市编码
                mCurCity.areaCode = it.adCode!!.substring(0, 4).plus("00").toInt()

                binding.tvCity.text = mCurCity.name
            }

            // Runs whether or not a location came back, so the first list always loads, using the
            // default city if needed.
            loadData()
        }
        LocationUtil.startLocation()
    }

    private fun setViewListeners() {
        binding.run {
            titleView.setTitleBackListener {
                finish()
            }
            editSearch.doAfterTextChanged {
                mParkName = it.toString()
            }
            ivSearch.setOnClickListener {
                resetPage()
                loadData()
            }
            srlRefresh.setOnRefreshListener {
                resetPage()
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
            tvCity.setOnClickListener {
                // The picked city gets its province and city names filled in before it replaces
                // the current city.
                SelectAddressDialog(false, false, currentAddressInfo = mCurCity) { province, city, _ ->
                    city.province = province.name
                    city.city = city.name
                    mCurCity = city
                    binding.tvCity.text = mCurCity.name
                    resetPage()
                    loadData()
                }.show(supportFragmentManager)
            }
        }
    }

    private fun resetPage() {
        mCurrentPage = 1
        // Clears the end-of-list flag so load-more works again after an earlier list reached its
        // end.
        binding.srlRefresh.setNoMoreData(false)
    }

    internal fun loadData() {
        val cityCode = mCurCity.areaCode.toString()
        mBody.run {
            condition = mParkName
            pageNo = mCurrentPage
            pageSize = mPageSize
            areaCode = cityCode
        }

        // Without a location the coordinates are not touched, so the body keeps whatever they held
        // before.
        mMapLocation?.run {
            mBody.parkLat = latitude
            mBody.parkLon = longitude
        }

        mViewModel.queryPageByParkName(mBody)
    }

    private fun observeData() {
        mViewModel.parkResponse.observe(this) { result ->

            when (binding.srlRefresh.state) {
                RefreshState.Refreshing -> {
                    binding.srlRefresh.finishRefresh()
                }

                RefreshState.Loading -> {
                    binding.srlRefresh.finishLoadMore()
                }

                else -> Unit
            }

            result.handleResult {
                val parks = ArrayList<ParkInfo>()
                val records = it.records

                // Past page 1 the new records are added after the shown ones; on page 1 the list
                // is replaced.
                if (mCurrentPage > 1) {
                    parks.addAll(mAdapter.data)
                }
                if (records.isNullOrEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    parks.addAll(records)
                    // A short page marks the end: with page size 20, 12 records set no-more-data,
                    // while 20 records move the next request to the following page.
                    if (records.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        mCurrentPage++
                    }
                }

                mAdapter.setList(parks)

                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this, "园区列表为空")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding only ParkInfo items.
        val parkInfo = adapter.getItem(position) as ParkInfo
        // 跳转到园区详情页面
        startActivity(Intent(this, ParkHomeActivity::class.java).apply {
            putExtra("key_park_id", parkInfo.parkId)
        })
    }

}
