/*
 * Invoice management home screen that shows the invoiceable amount and a paged list of invoice
 * application records, both fetched through InvoiceViewModel and delivered to LiveData observers.
 * loadData asks for the amount and then for the page in mCurrentPage. Pull-to-refresh and
 * returning from the apply flow both reset mCurrentPage to 1 first. Load-more asks only for the
 * next record page. The record observer merges each page into mAdapter and advances mCurrentPage
 * only after a full page. Tapping a record opens its detail screen with the record id.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceHomeBinding
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import java.io.Serializable

/**
 * 发票管理首页
 */
class InvoiceHomeActivity : BaseActivity<ActivityInvoiceHomeBinding>(), OnItemClickListener {

    /**
     * Assigned in initView before any listener or load call runs; touching it earlier throws an
     * uninitialized-property error.
     */
    private lateinit var mViewModel: InvoiceViewModel

    /**
     *申请开发票
     */
    private val mApplyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            //申请界面返回后，刷新当前界面数据
            mCurrentPage = 1
            // Runs on return from the apply flow whatever the result code, so the amount and the
            // first record page are always reloaded.
            loadData()
        }

    /**
     * 开票金额
     */
    internal var mAccountInvoiceMoney: Double = 0.00

    /**
     * Page number the next record request will ask for. It starts at 1 and is advanced by the
     * observer only when a full page comes back.
     */
    private var mCurrentPage = 1
    /**
     * A page holding fewer rows than this is treated as the last one.
     */
    internal val mPageSize = 20

    /**
     * Created on first use, at which point this activity is registered as the item click listener.
     */
    internal val mAdapter: InvoiceRecordAdapter by lazy { InvoiceRecordAdapter().also { it.setOnItemClickListener(this) } }
    /**
     * Decoded from the default MMKV instance once, on first access, and typed nullable in case
     * nothing is stored under the key.
     */
    val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV()
            .decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ViewModel must exist before loadData and observerData, because both call into it.
        mViewModel = getViewModel(InvoiceViewModel::class.java)
        binding.rvFlow.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener() {
        binding.run {
            srlRefresh.apply {
                setOnRefreshListener {
                    mCurrentPage = 1
                    loadData()
                }
                setOnLoadMoreListener {
                    // Load-more reuses mCurrentPage as already advanced by the last full page, and
                    // it does not refetch the amount.
                    loadAccountFlowData()
                }
            }
            //申请开票
            tvApplyInvoice.setOnClickListener {
                val intent = Intent(this@InvoiceHomeActivity, InvoiceApplyOrderListActivity::class.java)
                // Started through the result launcher so that coming back triggers the reload
                // registered above.
                mApplyLauncher.launch(intent)
            }
            //发票抬头
            rlInvoiceTitle.setOnClickListener {
                val intent = Intent(this@InvoiceHomeActivity, InvoiceTitleListActivity::class.java)
                startActivity(intent)
            }
            //全部发票
            tvAllInvoice.setOnClickListener {
                val intent = Intent(this@InvoiceHomeActivity, InvoiceRecordListActivity::class.java)
                startActivity(intent)
            }
            //充值
            tvRecharge.setOnClickListener {
            }
        }
    }

    private fun loadData() {
        mViewModel.getInvoiceMoney()
        loadAccountFlowData()
    }

    private fun loadAccountFlowData() {
        mViewModel.getInvoiceApplyRecord(mCurrentPage, mPageSize)
    }

    private fun observerData() {
        mViewModel.invoiceMoneyResult.observe(this) {
            it.handleNullableResult(
                success = { it1 ->
                    it1?.let {
                        // The amount is kept as a Double for the size check below.
                        mAccountInvoiceMoney = it.toDouble()
                        binding.tvTootlePrice.text = AppUtil.changeDoubleByTwo(mAccountInvoiceMoney)
                        // Amounts of one million or more shrink the text to 28sp; for example
                        // 1234567.8 passes the check, while 999999.99 keeps the layout's size.
                        if (mAccountInvoiceMoney >= 1e6) {
                            binding.tvTootlePrice.textSize = 28f
                        }
                    }
                }
            )
        }

        mViewModel.invoiceApplyRecordResult.observe(this) {
            it.handleNullableResult(
                success = { it1 ->
                    val list = mutableListOf<InvoiceApplyInfo>()
                    val dataList = it1?.list
                    if (dataList.isNullOrEmpty()) {
                        // An empty page keeps the existing rows only when loading later pages. On
                        // page 1 the list stays empty, so setList clears the adapter.
                        if (mCurrentPage > 1) {
                            list.addAll(mAdapter.data)
                        }
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        binding.srlRefresh.finishRefresh()
                        // Later pages are appended after the rows already shown, while page 1
                        // replaces them.
                        if (mCurrentPage > 1) {
                            list.addAll(mAdapter.data)
                        }
                        list.addAll(dataList)
                        // With mPageSize 20, a page of 20 rows finishes load-more and moves
                        // mCurrentPage from 1 to 2. A page of 7 rows marks no more data and leaves
                        // the page number unchanged.
                        if (dataList.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        } else {
                            binding.srlRefresh.finishLoadMore()
                            mCurrentPage++
                        }
                    }
                    mAdapter.setList(list)
                    if (mAdapter.data.isEmpty()) {
                        // The placeholder appears only when the merged list ended up empty.
                        mAdapter.showEmptyView(this, "开票记录为空")
                    }
                }
            )
        }

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because mAdapter, which only holds InvoiceApplyInfo, is the adapter this
        // listener is registered on.
        val applyInfo = adapter.getItem(position) as InvoiceApplyInfo
        val intent = Intent(this@InvoiceHomeActivity, InvoiceApplyInfoActivity::class.java).apply {
            applyInfo.id.let {
                // Uses the same key that InvoiceApplyStateActivity reads and forwards.
                this.putExtra("key_invoice_apply_id", it as Serializable?)
            }
        }
        startActivity(intent)
    }
}
