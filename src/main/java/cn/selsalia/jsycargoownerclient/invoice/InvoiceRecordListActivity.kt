/*
 * Shows the user's invoice application records as a paged, pull-to-refresh list that can be
 * filtered by application status. Each request goes through InvoiceViewModel.getInvoiceApplyRecord
 * with the current page, page size and status. Results come back through invoiceApplyRecordResult,
 * where page 1 replaces the list and later pages extend it. The status filter is a popup whose
 * rows are the typeEnumList labels; picking one sets mStatus, resets mCurrentPage to 1 and
 * reloads. Tapping a record opens InvoiceApplyInfoActivity for that record's id.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceRecordListBinding
import cn.selsalia.jsycargoownerclient.enums.InvoiceApplyStatusEnum
import cn.selsalia.jsycargoownerclient.index.line.SortModeListAdapter
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV

class InvoiceRecordListActivity :
    BaseActivity<ActivityInvoiceRecordListBinding>(),
    OnItemClickListener,
    OnItemChildClickListener {
    private lateinit var mViewModel: InvoiceViewModel
    /**
     * Next page to request, starting at 1. It moves forward only after a full page arrives, and it
     * is reset to 1 on refresh or on a filter change so that the next response replaces the list
     * instead of extending it.
     */
    var mCurrentPage = 1
    val mPageSize = 20

    private var sortModeWindow: PopupWindow? = null

    /**
     * Child clicks on popup rows return to onItemChildClick, which uses the row position as an
     * index into typeEnumList.
     */
    private val mSortModeListAdapter: SortModeListAdapter =
        SortModeListAdapter().apply {
            setOnItemChildClickListener(this@InvoiceRecordListActivity)
        }

    val mAdapter: InvoiceRecordAdapter by lazy {
        InvoiceRecordAdapter().apply {
            setOnItemClickListener(this@InvoiceRecordListActivity)
        }
    }
    /**
     * Row labels for the filter popup. The first entry means no filter, and the order must match
     * the positions that onItemChildClick receives.
     */
    private val typeEnumList = listOf(
        "全部发票",
        InvoiceApplyStatusEnum.APPLY_VERIFY.methodName,
        InvoiceApplyStatusEnum.APPLYING.methodName,
        InvoiceApplyStatusEnum.APPLY_FAIL.methodName,
        InvoiceApplyStatusEnum.APPLY_SUC.methodName
    )

    /**
     * Status code sent with each request; null means no status filter.
     */
    private var mStatus: Int? = null

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        binding.rvFlow.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener() {
        with(binding) {
            srlRefresh.setOnRefreshListener {
                mCurrentPage = 1
                loadData()
            }
            // Load-more reuses mCurrentPage as it stands, because observerData has already moved
            // it past the last full page.
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }

            tvInvoiceTypeSelect.setOnClickListener { showSortTypeWindow() }
        }
    }

    private fun loadData() {
        mViewModel.getInvoiceApplyRecord(mCurrentPage, mPageSize, mStatus)
    }

    private fun observerData() {
        // Merges each response into the list. For example, with a page size of 20, a first
        // response of 20 items shows 20 rows and moves to page 2; a second response of 7 items
        // gives 27 rows and turns off further loading.
        mViewModel.invoiceApplyRecordResult.observe(this) {
            it.handleNullableResult {
                val dataList = mutableListOf<InvoiceApplyInfo>()
                val tempList = it?.list.orEmpty()
                if (tempList.isEmpty()) {
                    binding.srlRefresh.finishRefresh()
                    // An empty later page keeps the rows already shown instead of clearing them.
                    if (mCurrentPage > 1) {
                        dataList.addAll(mAdapter.data)
                    }
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    binding.srlRefresh.finishRefresh()
                    if (mCurrentPage > 1) {
                        dataList.addAll(mAdapter.data)
                    }
                    dataList.addAll(tempList)
                    // A page shorter than mPageSize is treated as the last one, so the page
                    // counter is not advanced.
                    if (tempList.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        binding.srlRefresh.finishLoadMore()
                        mCurrentPage++
                    }
                }
                mAdapter.setList(dataList)
                // The list can only be empty here when page 1 returned nothing.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this@InvoiceRecordListActivity, "暂无数据")
                }
            }
        }
    }
    private fun showSortTypeWindow() {
        val contentView = LayoutInflater.from(this)
            .inflate(
                R.layout.popwindow_sort_mode_list,
                null,
                false
            )

        // A new window is built on each tap, and it reuses the same adapter and labels.
        sortModeWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val sortModeRv = contentView.findViewById<RecyclerView>(R.id.rv_sort_mode_list)!!
        sortModeRv.adapter = mSortModeListAdapter
        mSortModeListAdapter.setList(typeEnumList)

        sortModeWindow?.let {
            // The background drawable together with outside-touchable lets a tap outside the popup
            // dismiss it.
            it.setBackgroundDrawable(ColorDrawable())
            it.isOutsideTouchable = true
            // Drops down under the filter label, offset 30 pixels below it.
            it.showAsDropDown(binding.tvInvoiceTypeSelect, 0, 30)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.getItem(position) as InvoiceApplyInfo
        val intent = Intent(this@InvoiceRecordListActivity, InvoiceApplyInfoActivity::class.java)
        // The chosen record's id is passed under this extra key.
        intent.putExtra("key_invoice_apply_id", bean.id)
        startActivity(intent)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.ll_sort_mode -> {
                sortModeWindow?.dismiss()
                val name = typeEnumList[position]
                binding.tvInvoiceTypeSelect.text = name
                // Maps the chosen label back to its enum's status code by matching methodName; the
                // catch-all label clears the filter.
                when (name) {
                    InvoiceApplyStatusEnum.APPLY_VERIFY.methodName -> {
                        mStatus = InvoiceApplyStatusEnum.APPLY_VERIFY.method
                    }
                    InvoiceApplyStatusEnum.APPLYING.methodName -> {
                        mStatus = InvoiceApplyStatusEnum.APPLYING.method
                    }
                    InvoiceApplyStatusEnum.APPLY_FAIL.methodName -> {
                        mStatus = InvoiceApplyStatusEnum.APPLY_FAIL.method
                    }
                    InvoiceApplyStatusEnum.APPLY_SUC.methodName -> {
                        mStatus = InvoiceApplyStatusEnum.APPLY_SUC.method
                    }
                    "全部发票" -> {
                        mStatus = null
                    }
                }
                // A new filter always starts again from the first page.
                mCurrentPage = 1
                loadData()
            }
        }
    }

    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }
}
