/*
 * Shows the bills page by page for one role and an optional month, and inserts month header rows
 * marked by viewType 11. initView registers the observer before the first loadData. Each result
 * updates mDataList and the paging state, then handlerData inserts headers and refreshes the
 * adapter. Tapping an item opens a year-month picker preset to that item's month. Picking a month
 * reloads from page 1.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.os.Bundle
import android.view.View

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import cn.selsalia.baselibrary.view.stickyview.StickyItemDecoration
import cn.selsalia.jsycargoownerclient.databinding.LayoutBillListBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.pay.adapter.AccountBillAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBill

import com.blankj.utilcode.util.TimeUtils

/**
 * @Description: 账单
 */
class AccountBillListActivity : BaseActivity<LayoutBillListBinding>() {

    /**
     * Assigned in initView before the observer is registered or any load runs.
     */
    private lateinit var mViewModel: WalletViewModel
    /**
     * Page number for the next request, starting at 1. It advances only after a full page arrives.
     */
    private var mCurrentPage = 1
    private var mPageSize = 20
    private var mDate: String? = null // 账单日期,格式yyyy-MM
    private var mType = AccountTypeEnum.PAY_PERSON.method // 身份, 默认支付人
    private val mDataList = mutableListOf<AccountBill>()
    private val mAdapter by lazy {
        // The adapter shares mDataList, so changes to it appear after notifyDataSetChanged.
        AccountBillAdapter(this, mDataList).apply {
            onItemClickListener = object : AccountBillAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // Takes the date part before the first space and keeps its first seven
                    // characters, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM".
                    mDate = mDataList[position].accountDate!!.split(" ")[0].subSequence(0, 7).toString()
                    showDatePicker { date ->
                        mDate = date.subSequence(0, 7).toString()
                        // With page 1, the observer replaces the list instead of appending to it.
                        mCurrentPage = 1
                        loadData()
                    }
                }
            }
        }
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleView.setTitleName("账单")
            rvList.addItemDecoration(StickyItemDecoration())
            rvList.adapter = mAdapter
            mViewModel = getViewModel(WalletViewModel::class.java)
        }
        setViewListeners()
        observeData()
        loadData()
    }

    private fun setViewListeners(){
        binding.apply {
            titleView.setTitleBackListener{
                finish()
            }
            srlRefresh.setOnRefreshListener {
                // Refresh restarts at page 1. Load more reuses mCurrentPage, which the observer
                // already advanced after the last full page.
                resetPage()
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun resetPage(){
        mCurrentPage = 1
    }

    fun loadData() {
        mViewModel.getAccountBillList(mCurrentPage, mPageSize, mDate, mType)
    }

    private fun observeData() {
        mViewModel.accountBillResult.observe(this){ state ->
            state.handleResult(
                success = { result ->
                    val data = result.list
                    if (data.isNullOrEmpty() && mCurrentPage == 1) {
                        mDataList.clear()
                        binding.srlRefresh.setNoMoreData(true)
                        showEmptyView(true)
                    } else {
                        showEmptyView(false)
                        val rvData = data ?: emptyList()
                        // Header rows from earlier passes stay in the list. handlerData skips them
                        // because their viewType is 11.
                        if (mCurrentPage > 1) {
                            mDataList.addAll(rvData)
                            binding.srlRefresh.finishLoadMore()
                        } else {
                            mDataList.clear()
                            mDataList.addAll(rvData)
                            binding.srlRefresh.finishRefresh()
                        }
                        // With a page size of 20, getting 20 rows moves to the next page, while
                        // getting 7 rows marks the end and keeps the page number.
                        if (rvData.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        } else {
                            mCurrentPage++
                        }
                    }

                    handlerData()
                },
            )
        }
    }

    fun handlerData() {
        if (mDataList.size == 0) {
            // With an empty list and a chosen month, a single header row for that month is added.
            if (mDate != null) mDataList.add(
                AccountBill(
                    mDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                    11
                )
            )
            binding.rvList.addItemDecoration(StickyItemDecoration())
            mAdapter.notifyDataSetChanged()
            return
        }

        // 按月份插入分组标题项, 列表长度随插入变化
        var preData: AccountBill = mDataList[0]
        var i = 0
        while (i < mDataList.size) {
                val curData: AccountBill = mDataList[i]
                // The first row always gets a header copy in front of it. After i++, i points at
                // the original row again, and it matches preData, so no second header is added.
                if (i == 0 && (curData.viewType == null || curData.viewType != 11)) {
                    val pageData = curData.copy(viewType = 11)
                    mDataList.add(i, pageData)
                } else {
                    val accountDate1 = curData.accountDate!!.split(" ")[0].subSequence(0, 7)
                    val accountDate2 = preData.accountDate!!.split(" ")[0].subSequence(0, 7)
                    // A header copy is inserted where the month changes, unless either neighbour
                    // is already a header. Months M1, M1, M2 become H(M1), M1, M1, H(M2), M2.
                    if (accountDate1 != accountDate2 && curData.viewType != 11){
                        if (preData.viewType == null || preData.viewType != 11) {
                            val pageData = curData.copy(viewType = 11)
                            mDataList.add(i, pageData)
                        }
                    }
                }
                i++
                preData = curData
        }
        binding.rvList.addItemDecoration(StickyItemDecoration())
        mAdapter.notifyDataSetChanged()
    }

    fun showEmptyView(isShow: Boolean){
        binding.emptyView.setVisible(isShow)
    }

    fun showDatePicker(block: (String) -> Unit) {
        val now = System.currentTimeMillis()
        // Presets the picker to the first day of the month held in mDate.
        val dateStr = "$mDate-01 00:00"
        val endDateStr = TimeUtils.millis2String(now)
        // The range runs from a fixed start to now, and the callback passes on only the text
        // before the first space.
        val datePicker  = CustomDatePicker(this, "选择日期", { time ->
            block(time.split(" ".toRegex()).toTypedArray()[0])
        }, "2022-01-01 00:00", endDateStr)
        // Hiding the time and the day and turning off looping leaves only the year and month to
        // choose.
        datePicker.showSpecificTime(false)
        datePicker.setCanLoop(false)
        datePicker.setDayCanLoop(false)
        datePicker.setHasTimeRange(true)
        datePicker.setMonthCanLoop(false)
        datePicker.showDay(false)
        datePicker.show(dateStr)
    }
}
