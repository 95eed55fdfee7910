/*
 * Shows one carrier's lines as a paged, pull-to-refresh list, filtered by the line type passed in
 * the fragment arguments, and opens a line's detail screen on tap. Pull-to-refresh resets the page
 * to 1 and requests data, while load-more requests whatever page is currently stored. The observer
 * on the view model's LiveData merges each result into the adapter and advances the page.
 * mCurrentPage is therefore shared between requestData, which sends it, and observeData, which
 * alone moves it forward. The host must be a CompanyHomepageActivity, which supplies the carrier
 * id and name for requests and for the detail screen.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentRouteBinding
import cn.selsalia.jsycargoownerclient.index.line.SpecialLineHomeActivity
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierLineInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierRouteBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState

class RouteFragment : BaseFragment<FragmentRouteBinding>(), OnItemClickListener {

    companion object {
        const val LINE_TYPE = "line_type"
        const val LINE_TYPE_MAIN = 1 // 干线
        const val LINE_TYPE_RADIATION = 2 // 辐射
    }

    /**
     * Set by casting the host in initView, so that cast throws if the fragment is attached to any
     * other activity.
     */
    private lateinit var mActivity: CompanyHomepageActivity

    private lateinit var mViewModel: CompanyViewModel

    /**
     * Holds the page the next request will fetch. It is moved back only by resetPage and forward
     * only by the observer after a non-empty page.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20
    private var mLineType = LINE_TYPE_MAIN

    /**
     * A single body instance that is overwritten on every request rather than rebuilt.
     */
    private val mBody: CarrierRouteBody by lazy {
        CarrierRouteBody()
    }

    private val mAdapter: RouteListAdapter by lazy {
        RouteListAdapter().apply {
            setOnItemClickListener(this@RouteFragment)
        }
    }

    override fun initView() {
        mActivity = requireActivity() as CompanyHomepageActivity
        mViewModel = getFragmentViewModel(CompanyViewModel::class.java)

        // LINE_TYPE_MAIN is used only when the arguments are null. A bundle that lacks the key
        // yields 0 from Bundle.getInt.
        mLineType = arguments?.getInt(LINE_TYPE) ?: LINE_TYPE_MAIN

        binding.rvRoute.apply {
            adapter = mAdapter
            // The divider is added only when the drawable resolves. Otherwise the list has no
            // decoration.
            getCompatDrawable(R.drawable.shape_center_divider)?.let {
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    setDrawable(it)
                })
            }
        }

        setViewListeners()
        observeData()
    }

    private fun setViewListeners() {
        binding.srlRefresh.apply {
            // 下拉刷新
            setOnRefreshListener {
                // Resetting first makes the request ask for page 1, and it makes the observer drop
                // old rows because mCurrentPage is no longer above 1.
                resetPage()
                requestData()
            }
            // 上拉加载更多
            setOnLoadMoreListener { requestData() }
        }
    }

    /**
     * 重置页码到第一页
     */
    private fun resetPage() {
        mCurrentPage = 1
    }

    override fun requestData() {
        // Copies the current paging state into the shared body, so the page sent is whatever the
        // observer last left in mCurrentPage.
        mBody.apply {
            carrierId = mActivity.carrierId
            lineType = mLineType
            pageNo = mCurrentPage
            pageSize = mPageSize
        }
        mViewModel.getCarrierLine(mBody)
    }

    private fun observeData() {
        mViewModel.carrierLineResponse.observe(this) { result ->
            when (binding.srlRefresh.state) {
                // Whichever indicator is running is stopped before the result is handled.
                RefreshState.Refreshing -> binding.srlRefresh.finishRefresh()
                RefreshState.Loading -> binding.srlRefresh.finishLoadMore()
                else -> {}
            }
            result.handleResult {
                val list = arrayListOf<CarrierLineInfo>()
                val listCurrent = it.records
                // An empty page never advances mCurrentPage. On page 1 it leaves the list empty,
                // so the empty view shows.
                if (listCurrent.isNullOrEmpty()) {
                    // 加载更多无数据时保留已有数据
                    if (mCurrentPage > 1) {
                        list.addAll(mAdapter.data)
                    }
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    // 下拉刷新不需要保留原来的数据
                    if (mCurrentPage > 1) {
                        list.addAll(mAdapter.data)
                    }
                    list.addAll(listCurrent)

                    // 根据 hasNext 判断有无下一页数据
                    val hasNext = it.hasNext
                    // Only an explicit false ends paging, so a null hasNext counts as more data.
                    // For example, page 1 with hasNext true moves mCurrentPage to 2, and the next
                    // load-more appends page 2.
                    if (hasNext == false) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        // 页码自增，供下次刷新使用
                        mCurrentPage++
                    }
                }
                // Replaces the adapter contents with the merged list, meaning old rows plus new
                // ones, or only new rows when on page 1.
                mAdapter.setList(list)
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(requireContext(), "线路列表为空")
                }
            }
        }
    }

    /**
     * 点击 item 跳转到路线详情
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val carrierLineInfo = adapter.getItem(position) as CarrierLineInfo
        val lineId = carrierLineInfo.lineId
        val carrierName = mActivity.carrierName
        val carrierId = mActivity.carrierId
        // A missing line type is passed on as -1.
        val lineType = carrierLineInfo.lineType ?: -1

        val deliverName = carrierLineInfo.deliverName
        val receiveName = carrierLineInfo.receiveName
        val transferName = carrierLineInfo.transferName

        val getGoodsServe = carrierLineInfo.getGoodsServe
        val sendGoodsServe = carrierLineInfo.sendGoodsServe
        val loadingGoodsServe = carrierLineInfo.loadingGoodsServe
        val unloadGoodsServe = carrierLineInfo.unloadGoodsServe

        val specialLineInfo = SpecialLineInfo(
            carrierName = carrierName,
            carrierId = carrierId,
            lineId = lineId,
            lineType = lineType,
            deliverName = deliverName,
            receiveName = receiveName,
            transferName = transferName,

            getGoodsServe = getGoodsServe,
            sendGoodsServe = sendGoodsServe,
            loadingGoodsServe = loadingGoodsServe,
            unloadGoodsServe = unloadGoodsServe
        )

        val intent = Intent(requireContext(), SpecialLineHomeActivity::class.java)
        // The extra is stored under this literal key, so the receiving screen must read it with
        // the same string.
        intent.putExtra("special_line_info", specialLineInfo)
        startActivity(intent)
    }
}
