/*
 * Shows the balance and a paged, month-filtered capital flow list for a personal or enterprise
 * account, as picked by the "key_account_type" extra. initView reads the type, gets the view model
 * and sets the current month before it wires listeners, starts loading and subscribes observers.
 * Balance and flow requests go through WalletViewModel, and each flow result also triggers a
 * request for the month's income and expense totals. mCurrentPage is shared by the request methods
 * and the flow observer, which advances it. Returning from the cash-out or recharge screen resets
 * to page 1 and reloads.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.datepicker.CustomDatePicker
import cn.selsalia.jsycargoownerclient.databinding.ActivityWalletAccountBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.pay.adapter.CapitalFlowAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBalanceResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlow
import cn.selsalia.jsycargoownerclient.pay.bean.PaymentStatisticsBody
import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV

class WalletActivity : BaseActivity<ActivityWalletAccountBinding>() {

    /**
     * Runs on every return from the launched screen, whatever the result code, so the balance and
     * the first flow page are fetched again.
     */
    private val mLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mCurrentPage = 1
        loadData()//刷新数据
    }

    private lateinit var mViewModel: WalletViewModel
    private lateinit var mDate: String
    /**
     * Falls back to the personal account when the intent carries no type.
     */
    private var mType: Int = AccountTypeEnum.PAY_PERSON.method
    /**
     * One-based; only the flow observer advances it, and only after a full page arrives.
     */
    private var mCurrentPage: Int = 1
    private val mPageSize: Int = 20
    private var mAccountBalance: Double = 0.0

    private val mAdapter: CapitalFlowAdapter by lazy { CapitalFlowAdapter() }
    private var mAccount: AccountBalanceResult? = null

    /**
     * Read from MMKV on first access and null if nothing is stored; only the enterprise name for
     * the recharge screen uses it.
     */
    val mCenterInfo: CenterBean? by lazy {
        val mmkv = MMKV.defaultMMKV()
        mmkv.decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("key_account_type", AccountTypeEnum.PAY_PERSON.method)
        mViewModel = getViewModel(WalletViewModel::class.java)
        // Holds "yyyy-MM"; updateDateView and the statistics request both depend on this shape.
        mDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM")
        // Only the enterprise account reveals the bank details and the recharge button; the
        // personal account keeps the layout's defaults.
        if (mType == AccountTypeEnum.PAY_ENTERPRISE.method) {
            binding.tvAccount.setVisible()
            binding.tvBankName.setVisible()
            binding.view24.setVisible()
            binding.titleView.setTitleName("企业账户")
            binding.view21.setText("企业账户可用余额（元）")
            binding.tvRecharge.setVisibility(View.VISIBLE)
        } else {
            binding.titleView.setTitleName("钱包")
        }
        updateDateView();
        binding.rvFlow.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()

    }

    private fun setViewListener() {
        binding.srlRefresh.setOnRefreshListener {
            mCurrentPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            // Requests mCurrentPage, which the observer has already moved past the last full page.
            loadAccountFlowData()
        }
        binding.tvYearMonth.setOnClickListener {
            showDatePicker {
                Log.e("zhangsan",it)
                // The picker hands back a "yyyy-MM-dd" string, so the first seven characters keep
                // just the year and month.
                mDate = it.substring(0, 7)
                updateDateView()
                loadAccountFlowData()
                mViewModel.getAccountPaymentStatistics(PaymentStatisticsBody(mDate, type = mType))
            }
        }
        binding.tvCashOut.setOnClickListener {
            val intent = Intent(this, CashOutActivity::class.java)
            intent.putExtra("key_cash_out_type", mType)
            intent.putExtra("key_account_balance", mAccountBalance)
            mLauncher.launch(intent)
        }
        binding.tvRecharge.setOnClickListener {
            val intent = Intent(this, GuideRechargeActivity::class.java)
            // If the balance response has not arrived yet, the tap does nothing.
            mAccount?.let {
                intent.putExtra("key_bank_number", it.account)
                intent.putExtra("key_bank_name", it.bankName)
                intent.putExtra("key_account_name", mCenterInfo?.enterpriseName)
                mLauncher.launch(intent)
            }
        }
    }

    private fun loadData() {
        mViewModel.getAccountBalance(mType)
        loadAccountFlowData()
    }

    private fun loadAccountFlowData() {
        // Sends the page, the page size, a fixed 1 and the account type.
        mViewModel.getAccountFlow(mCurrentPage, mPageSize, 1, mType)
    }

    private fun observerData() {
        mViewModel.accountBalanceResult.observe(this, {
            it.handleNullableResult { result ->
                result?.let {
                    mAccount = it
                    it.balance?.let {
                        mAccountBalance = it.toDouble()
                        binding.tvTootlePrice.text =
                            AppUtil.changeDoubleByTwo(it.toDouble())
                        // A balance of 1,000,000 or more switches the text to 28 so the larger
                        // figure fits.
                        if (mAccountBalance>=1000000){
                            binding.tvTootlePrice.setTextSize(28f)

                        }
                    }
                    binding.tvAccount.text = "账户 " + (it.account ?: "--")
                    binding.tvBankName.text = it.bankName ?: ""

                }
            }
        })
        mViewModel.accountFlowResult.observe(this, {
            it.handleNullableResult { result ->
                val list = result?.list
                // Issued on every flow result, empty or not, so the totals follow the current
                // mDate and type.
                mViewModel.getAccountPaymentStatistics(PaymentStatisticsBody(mDate, type = mType))
                val data = mutableListOf<AccountFlow>()
                // An empty response ends paging; on later pages the rows already shown are kept,
                // while on page 1 the list is cleared.
                if (list == null || list.isEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                    if (mCurrentPage > 1) {
                        data.addAll(mAdapter.data)
                    }
                } else {
                    binding.srlRefresh.finishRefresh()
                    if (mCurrentPage > 1) {
                        data.addAll(mAdapter.data)
                    }
                    data.addAll(list)
                    // With a page size of 20, a reply of 15 rows marks the end. A reply of 20 rows
                    // finishes the load-more and moves to the next page.
                    if (list.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        binding.srlRefresh.finishLoadMore()
                        mCurrentPage++
                    }
                }
                mAdapter.setList(data)
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(this, "流水信息为空")
                }
            }
        })
        mViewModel.accountPaymentStatisticsResult.observe(this, {
            it.handleNullableResult {
                // Shows "--" when the statistics result is null.
                binding.tvIncome.text = "收入 ￥" + (it?.income ?: "--")
                binding.tvPayOut.text = "支出 ￥" + (it?.payment ?: "--")
            }
        })
    }

    private fun updateDateView() {
        val values = mDate.split("-")
        // Drops a leading zero, so month "03" shows as "3" while "11" stays "11".
        val month = if (values[1].startsWith("0")) {
            values[1].substring(1, 2)
        } else {
            values[1]
        }
        binding.tvYearMonth.text = values[0] + "年" + month + "月"
    }

    /**
     * 日期选择
     */
    private fun showDatePicker(block: (String) -> Unit) {
        val now = System.currentTimeMillis()
        val today = TimeUtils.millis2String(now)
        // Dates before this are not offered, and the range ends at the current moment.
        val beginTime = "2022-01-01 00:00"
        val customDatePicker = CustomDatePicker(
            this, "选择日期", { time ->
                // 回调接口，获得选中的时间

                block(time.split(" ").toTypedArray()[0])

            }, beginTime, today
        ) // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行

        customDatePicker.showSpecificTime(false) // 是否显示时分秒
        customDatePicker.setCanLoop(false) // 不允许循环滚动

        customDatePicker.setDayCanLoop(false) //天
        customDatePicker.setHasTimeRange(true) //时间区间
        customDatePicker.setMonthCanLoop(false) //月
        // Hides the day column, so the user picks only a year and a month.
        customDatePicker.showDay(false) //天

        // Opens on the first day of the month currently shown.
        customDatePicker.show("$mDate-01 00:00") //设置默认时间
    }
}
