/*
 * Shows a paged, date-filtered list of orders awaiting invoicing, lets the user tick rows, and
 * sums the ticked rows' totalExpenses. It then hands the sum, ids and order numbers to
 * InvoiceApplyActivity. The view model fetches the outstanding total and each page, and the two
 * observers write results into the adapter and labels. Selection lives only in each OrderInfo's
 * isSelect flag, so select-all, the selected sum and the apply button all re-scan mAdapter.data.
 * mCurrentPage and the two date strings are shared by every load path.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceApplyOrderListBinding
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.tencent.mmkv.MMKV

/**
 * 开票申请订单列表
 */
class InvoiceApplyOrderListActivity : BaseActivity<ActivityInvoiceApplyOrderListBinding>(),OnItemChildClickListener {
    /**
     * 总待开
     */
    private var mTootleMoney = 0.0
    /**
     * 已选择金额
     */
    private var mPageSelectMoney = 0.0

    //开始时间
    private var mStartTime : String? = null
    //结束时间
    private var mEndTime : String? = null
    /**
     * Assigned first in initView; loadData and observerData both dereference it, so any call
     * before that throws.
     */
    private lateinit var mViewModel: InvoiceViewModel

    /**
     * 该界面从开票申请页面过来会刷新
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK){
            // Refetches both the outstanding total and the list with the current dates and
            // whatever mCurrentPage holds.
            loadData()
        }
    }

    //分页相关
    private var mCurrentPage = 1
    /**
     * Also the last-page test: a page returning fewer than 20 rows ends paging.
     */
    private val mPageSize = 20

    /**
     * Built on first access in initView, where the row checkbox clicks are routed to
     * onItemChildClick.
     */
    private val mAdapter by lazy { InvoiceApplyOrderAdapter().apply {
        setOnItemChildClickListener(this@InvoiceApplyOrderListActivity)
    } }

    override fun getStatusBarPlaceHolder()= binding.titleView.getPlaceHolderView()

    override fun getTitleView() = binding.titleView

    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must precede loadData, which uses the view model; observers are attached right after,
        // and observe on a lifecycle owner still receives a value posted before it.
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        binding.rvOrder.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener(){
        binding.apply {
            srlRefresh.setOnRefreshListener {
                mCurrentPage = 1
                // A refresh replaces the whole list with page 1, so select-all must not stay
                // checked for rows that are gone. Only the list is refetched here, not the total.
                cbSelectAll.isChecked = false
                getInvoiceOrderData()
            }
            // Uses mCurrentPage, which the observer already advanced after the last full page.
            srlRefresh.setOnLoadMoreListener{ getInvoiceOrderData() }

            tvStartTime.setOnClickListener {
                showDatePicker(mStartTime?:""){
                    // Padding the start to midnight and the end to 23:59:59 makes both picked days
                    // inclusive; picking 2023-03-05 for both covers that whole day.
                    mStartTime = "$it 00:00:00"
                    tvStartTime.text = it
                    tvStartTime.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                    ivCancelDate.setVisible()
                    mCurrentPage = 1
                    // Reloads only once both ends are set; a lone start date just updates the
                    // label.
                    if (mEndTime != null)loadData()
                }
            }

            tvEndTime.setOnClickListener {
                showDatePicker(mEndTime?:""){
                    mEndTime = "$it 23:59:59"
                    tvEndTime.text = it
                    tvEndTime.setTextColor(getCompatColor(R.color.ui_1D1E1E))
                    ivCancelDate.setVisible()
                    mCurrentPage = 1
                    if (mStartTime != null)loadData()
                }
            }

            ivCancelDate.setOnClickListener{
                // Clearing both ends drops the filter, and the reload then fetches unfiltered
                // totals and page 1.
                mStartTime = null
                mEndTime = null
                tvStartTime.text = "开始日期"
                tvEndTime.text = "结束日期"
                tvStartTime.setTextColor(getCompatColor(R.color.ui_666666))
                tvEndTime.setTextColor(getCompatColor(R.color.ui_666666))
                ivCancelDate.setGone()
                mCurrentPage = 1
                loadData()
            }

            cbSelectAll.setOnClickListener {
                val selectAll = cbSelectAll.isChecked
                // Affects only rows already loaded, so later pages arrive unticked.
                for (datas in mAdapter.data) {
                    datas.isSelect = selectAll
                }
                mAdapter.notifyDataSetChanged()
                calculatePrice()
            }

            //申请开票
            btnApply.setOnClickListener {
                val selectOrderIds = getSelectOrderIds()
                val selectOrderNumbers = getSelectOrderNumbers()
                // Both lists come from the same isSelect flags, so they are empty together and
                // equal in length.
                if (selectOrderIds.isEmpty() || selectOrderNumbers.isEmpty()){
                    showShortToast("请选择待开票订单")
                    return@setOnClickListener
                }
                val intent = Intent(this@InvoiceApplyOrderListActivity,InvoiceApplyActivity::class.java)
                // The amount sent is the one calculatePrice last stored, which matches the current
                // ticks because every tick change recomputes it.
                intent.putExtra("key_invoice_money",mPageSelectMoney)
                intent.putStringArrayListExtra("key_invoice_order_id_list",selectOrderIds)
                intent.putStringArrayListExtra("key_invoice_order_number_list",selectOrderNumbers)
                // Launching through mLauncher makes a RESULT_OK return reload this screen.
                mLauncher.launch(intent)
            }

        }
    }

    private fun loadData(){
        mViewModel.getInvoiceMoney(mStartTime,mEndTime)
        getInvoiceOrderData()
    }

    /**
     * Scans every row with no early exit; an empty list forces select-all off.
     */
    private fun checkAllSelect() {
        var isAllSelect = true
        for (datas in mAdapter.data) {
            if (!datas.isSelect) {
                isAllSelect = false
            }
        }
        // With no rows select-all stays unchecked.
        binding.cbSelectAll.isChecked = isAllSelect && mAdapter.data.isNotEmpty()
    }

    /**
     * 获取已经选中的订单id列表
     */
    private fun getSelectOrderIds() = ArrayList<String>().apply {
        for (datas in mAdapter.data) {
            if (datas.isSelect){
                // A null id becomes an empty string so positions stay aligned with the
                // order-number list.
                this.add( datas.id.orEmpty())
            }
        }
    }

    /**
     * 获取已经选中的订单编号列表
     */
    private fun getSelectOrderNumbers() = ArrayList<String>().apply {
        for (datas in mAdapter.data) {
            if (datas.isSelect){
                this.add( datas.orderNumber.orEmpty())
            }
        }
    }

    private fun getInvoiceOrderData(){
        // The view model takes the end time before the start time.
        mViewModel.getInvoiceOrderList(mCurrentPage,mPageSize,mEndTime,mStartTime)
    }

    private fun observerData(){
        mViewModel.invoiceMoneyResult.observe(this){
            it.handleNullableResult {
                // A null amount shows as 0.0.
                mTootleMoney = it?.toDouble() ?: 0.0
                binding.tvTootleMoney.text = "总待开：￥${mTootleMoney}"
            }
        }
        mViewModel.invoiceOrderListResult.observe(this){result ->
            result.handleNullableResult {
                val newData = ArrayList<OrderInfo>()
                if (it?.list.isNullOrEmpty()){
                    // 加载更多无数据时保留已加载的列表
                    if (mCurrentPage>1) newData.addAll(mAdapter.data)
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.setNoMoreData(true)
                }else{
                    binding.srlRefresh.finishRefresh()
                    if (mCurrentPage>1){
                        newData.addAll(mAdapter.data)
                        // The appended rows are unticked, so select-all can no longer be true.
                        binding.cbSelectAll.isChecked = false
                    }
                    // Non-null here because the branch above handled a null or empty list.
                    newData.addAll(it?.list!!)
                    // With 45 orders: page 1 returns 20 and moves to page 2, page 2 returns 20 and
                    // moves to 3, page 3 returns 5 and stops with mCurrentPage still 3.
                    if (it.list.size < mPageSize){
                        binding.srlRefresh.setNoMoreData(true)
                    }else{
                        binding.srlRefresh.finishLoadMore()
                        mCurrentPage++
                    }
                }
                // Old rows are the same objects, so their isSelect flags survive the merge.
                mAdapter.setList(newData)
                calculatePrice()
                checkAllSelect()
                if (newData.isEmpty()){
                    mAdapter.showEmptyView(this,"订单信息为空")
                }
            }
        }

    }


    /**
     * 计算已选择的金额
     */
    private fun calculatePrice(){
        // Rebuilt from zero on every call, so repeated ticks never accumulate; a missing price or
        // totalExpenses counts as 0.
        mPageSelectMoney = 0.0
        for (datas in mAdapter.data) {
            mPageSelectMoney += if (datas.isSelect){
                 datas.price?.totalExpenses ?: 0.0
            }else{
                0.0
            }
        }
        binding.tvSelectMoney.text = "已选择金额：￥${AppUtil.changeDoubleByTwoSubZero(mPageSelectMoney)}"
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as OrderInfo
        when(view.id){
            R.id.cb_select -> {
                // The click handler runs after the checkbox toggles, so its checked state is the
                // new value.
                item.isSelect = (view as CheckBox).isChecked
                adapter.notifyItemChanged(position)
                handelAllCheckState()
                calculatePrice()
            }
        }
    }

    /**
     * Stops at the first unticked row and has no empty-list check; it is reached only from a row
     * click, so the list has rows.
     */
    private fun handelAllCheckState() {
        var allSelect = true
        for (orderInfo in mAdapter.data) {
            if (!orderInfo.isSelect) {
                allSelect = false
                break
            }
        }
        binding.cbSelectAll.isChecked = allSelect
    }

    private fun showDatePicker(startTime: String, block:(String) -> Unit){
        var tempStartTime = startTime
        // With no previous choice the picker opens on today.
        if (tempStartTime.isEmpty())tempStartTime = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd")
        val currentTime = TimeUtils.millis2String(System.currentTimeMillis())

        val mStartDatePicker = CustomDatePicker(this, "选择日期", { timestamp ->
            val mSelectTime = timestamp.split(" ").first().substring(0,10)
            block(mSelectTime)
        }, "2022-09-01 00:00", currentTime)
        mStartDatePicker.apply {
            showDay(true)
            showSpecificTime(false)
            setCanLoop(false)
            setDayCanLoop(true)
            setMonthCanLoop(false)
            setHasTimeRange(true)
            // For a date chosen before, the stored value still carries its time suffix and is
            // passed back as the initial selection.
            show(tempStartTime)
        }
    }
}
