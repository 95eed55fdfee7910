/*
 * Shows the details of one invoice application. initView reads the id from the intent extra, sets
 * the click listener, asks mViewModel to load the record, and then observes the result. A non-null
 * record is kept in mInvoiceApplyInfo, and updateInvoiceApplyView fills the basic fields, the
 * fields that depend on the invoice type, and the status header before it renders the order
 * numbers. mOrderNumberListStatus is shared by the toggle listener and updateOrderNumberList, so a
 * tap re-renders the stored record's order list without loading it again.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityInvoiceApplyInfoBinding
import cn.selsalia.jsycargoownerclient.enums.InvoiceApplyStatusEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceMailModeEnum
import cn.selsalia.jsycargoownerclient.enums.InvoiceTypeEnum
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo

/**
 * 发票申请详情
 */
@SuppressLint("SetTextI18n")
class InvoiceApplyInfoActivity : BaseActivity<ActivityInvoiceApplyInfoBinding>() {

    private lateinit var mViewModel: InvoiceViewModel
    /**
     * Stays 0 when the intent has no "key_invoice_apply_id" extra, and that 0 is then passed to
     * the load call.
     */
    private var mInvoiceApplyId: Long = 0

    /**
     * A value of 1 means collapsed, showing only the first three order numbers. A value of 2 means
     * expanded. The screen starts collapsed.
     */
    private var mOrderNumberListStatus = 1

    override fun getStatusBarPlaceHolder(): View {
        return binding.titleView.placeHolderView
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mInvoiceApplyId = intent.getLongExtra("key_invoice_apply_id", 0L)
        mViewModel = getViewModel(InvoiceViewModel::class.java)

        setViewListener()

        loadData()
        observerData()
    }

    private fun setViewListener() {
        binding.tvOpenOrRecover.setOnClickListener {
            // Flips between 1 and 2. A tap before the data arrives changes only the flag, because
            // updateOrderNumberList does nothing while mInvoiceApplyInfo is null.
            mOrderNumberListStatus = if (mOrderNumberListStatus == 1) {
                2
            } else {
                1
            }
            updateOrderNumberList()
        }
    }

    private fun loadData() {
        mViewModel.getInvoiceApplyInfo(mInvoiceApplyId)
    }

    private fun observerData() {
        mViewModel.invoiceApplyInfoResult.observe(this) { apiResult ->
            apiResult.handleNullableResult { invoiceApplyInfo ->
                if (invoiceApplyInfo != null) {
                    // Stored before the view is updated, because updateOrderNumberList reads the
                    // order numbers from this field rather than from the parameter.
                    mInvoiceApplyInfo = invoiceApplyInfo
                    updateInvoiceApplyView(invoiceApplyInfo)
                }
            }
        }
    }

    private var mInvoiceApplyInfo: InvoiceApplyInfo? = null

    internal fun updateInvoiceApplyView(invoiceApplyInfo: InvoiceApplyInfo) {
        //发票基本信息
        binding.itemInvoiceTitle.setContent(invoiceApplyInfo.invoiceTitle ?: "")
        binding.itemApplyTime.setContent(invoiceApplyInfo.createTime ?: "")
        binding.itemInvoiceMoney.setContent("￥${invoiceApplyInfo.invoiceAmount}")
        binding.itemInvoiceNumber.setContent(invoiceApplyInfo.invoiceNo ?: "")
        // Every type that is not NORMAL.method, including a null type, is shown as a special paper
        // invoice with a tracking number. Only NORMAL.method takes the electronic, email branch.
        if (InvoiceTypeEnum.NORMAL.method != invoiceApplyInfo.type) {//增值税专用发票
            binding.itemInvoiceType.setContent("增值税专用发票")
            binding.itemInvoiceProperties.setContent("纸质发票")
            binding.itemTrackingNumber.setName("物流单号")
            val mailMode = invoiceApplyInfo.mailMode
            // Only an SF mode gives the SF name. A null or any other mode falls back to YZ. For
            // example, SF with logisticsNo "123" shows the SF name immediately followed by "123",
            // with no separator.
            var expressName = if (mailMode != null && mailMode == InvoiceMailModeEnum.SF.method) {
                InvoiceMailModeEnum.SF.methodName
            } else {
                InvoiceMailModeEnum.YZ.methodName
            }
            binding.itemTrackingNumber.setContent("${expressName}${invoiceApplyInfo.logisticsNo ?: ""}")
        } else {//增值税普通发票
            binding.itemInvoiceType.setContent("增值税普通发票")
            binding.itemInvoiceProperties.setContent("电子发票")
            binding.itemTrackingNumber.setName("电子邮箱")
            binding.itemTrackingNumber.setContent(invoiceApplyInfo.email ?: "")
        }
        //发票状态
        when (invoiceApplyInfo.status) {
            InvoiceApplyStatusEnum.APPLY_VERIFY.method -> {
                binding.tvApplyState.text = "发票申请审核中"
                binding.tvApplyState.setTextColor(
                    getCompatColor(
                        R.color.ui_FF961E
                    )
                )
                binding.tvStateTime.text = invoiceApplyInfo.createTime
                // During review, setVisible gets true only for normal invoices, whose row holds
                // the email address. The divider view25 follows the same row.
                binding.view25.setVisible(InvoiceTypeEnum.NORMAL.method == invoiceApplyInfo.type)
                binding.itemTrackingNumber.setVisible(InvoiceTypeEnum.NORMAL.method == invoiceApplyInfo.type)
            }
            InvoiceApplyStatusEnum.APPLYING.method -> {
                binding.tvApplyState.text = "开票中"
                binding.tvApplyState.setTextColor(
                    getCompatColor(
                        R.color.ui_FF961E
                    )
                )
                binding.tvStateTime.text = invoiceApplyInfo.auditTime
                binding.view25.setVisible(InvoiceTypeEnum.NORMAL.method == invoiceApplyInfo.type)
                binding.itemTrackingNumber.setVisible(InvoiceTypeEnum.NORMAL.method == invoiceApplyInfo.type)
            }
            // Once the invoice is issued, the delivery row and its divider are shown for both
            // invoice types.
            InvoiceApplyStatusEnum.APPLY_SUC.method -> {
                binding.view25.setVisible()
                binding.tvApplyState.text = "发票已开具"
                binding.tvApplyState.setTextColor(
                    getCompatColor(
                        R.color.ui_1677FF
                    )
                )
                binding.itemTrackingNumber.setVisible()
                binding.tvStateTime.text = invoiceApplyInfo.invoiceTime
            }
            InvoiceApplyStatusEnum.APPLY_FAIL.method -> {
                binding.view25.setVisible()
                binding.itemTrackingNumber.setVisible()
                binding.tvApplyState.text = "发票申请已驳回"
                binding.tvApplyState.setTextColor(getCompatColor(R.color.ui_examine_reject))
                binding.tvStateTime.text = invoiceApplyInfo.auditTime
                // A rejection reuses the delivery row. The name and content set in the type branch
                // above are replaced with the rejection reason.
                binding.itemTrackingNumber.setName("驳回原因")
                binding.itemTrackingNumber.setContent(invoiceApplyInfo.failReason ?: "")
            }
        }

        // The same lazily created adapter is assigned again each time a result arrives, so
        // repeated results do not create new adapters.
        binding.rvOrder.adapter = mAdapter
        updateOrderNumberList()
    }

    private fun updateOrderNumberList() {
        if (mInvoiceApplyInfo != null) {
            val orderNumbers = mInvoiceApplyInfo?.ordersNumbers
            if (!orderNumbers.isNullOrEmpty()) {
                // Three or fewer orders are all shown, and the toggle is hidden because there is
                // nothing to expand.
                if (orderNumbers.size <= 3) {
                    mAdapter.setList(orderNumbers)
                    binding.tvOpenOrRecover.setGone()
                } else {
                    binding.tvOpenOrRecover.setVisible()
                    if (mOrderNumberListStatus == 1) {
                        val shortList =
                            arrayListOf(orderNumbers[0], orderNumbers[1], orderNumbers[2])
                        mAdapter.setList(shortList)
                        // For example, 5 orders give "等5个订单 展开". The grey span covers every
                        // character except the last two, so "展开" keeps the view's own text color.
                        val s = "等${orderNumbers.size}个订单 展开"
                        val ss: CharSequence = s
                        val spannableStringBuilder = SpannableStringBuilder(s)
                        //设置字体颜色
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(resources.getColor(R.color.ui_666666)),
                            0, ss.length - 2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        binding.tvOpenOrRecover.text = spannableStringBuilder
                    } else {
                        mAdapter.setList(orderNumbers)
                        // Expanded: the adapter gets the full list, and the toggle offers to fold
                        // it back.
                        binding.tvOpenOrRecover.text = "折叠"
                    }
                }
            }
        }
    }

    /**
     * Created on first access, which is the adapter assignment in updateInvoiceApplyView.
     */
    private val mAdapter: InvoiceOrderNumberAdapter by lazy {
        InvoiceOrderNumberAdapter()
    }

}
