/*
 * Shows one wallet account's balance, its bound bank card and a paged list of its fund flows, for
 * the account type passed in the fragment arguments. Initialisation reads the type, adjusts the
 * layout, wires listeners, fires the requests and then observes the three WalletViewModel results
 * that fill the screen. Refresh and load-more share mCurrentPage with the flow observer, which
 * decides whether rows are replaced or appended. Returning from the bind-card, recharge or
 * cash-out screens triggers a reload through the two activity-result launchers.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.FragmentAccountBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.pay.adapter.CapitalFlowAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBalanceResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlow
import com.tencent.mmkv.MMKV

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    companion object {
        /**
         * Argument key for the account type; when it is missing, the enterprise account type is
         * used.
         */
        const val ACCOUNT_TYPE = "account_type"
    }

    override fun initView() {
        mType = arguments?.getInt(ACCOUNT_TYPE, AccountTypeEnum.PAY_ENTERPRISE.method)
            ?: AccountTypeEnum.PAY_ENTERPRISE.method
        Log.i("devlog", "-------$mType")
        mViewModel = getFragmentViewModel(WalletViewModel::class.java)
        // Only the enterprise type reveals the account number, bank name and recharge button;
        // other types keep the layout's default visibility.
        if (mType == AccountTypeEnum.PAY_ENTERPRISE.method) {
            binding.tvAccount.setVisible()
            binding.tvBankName.setVisible()
            binding.view24.setVisible()
            binding.view21.text = "企业账户可用余额（元）"
            binding.tvRecharge.visibility=View.VISIBLE
        }
        binding.rvFlow.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener() {
        binding.srlRefresh.setOnRefreshListener {
            // Resetting to page 1 makes the flow observer replace the list instead of appending to
            // it.
            mCurrentPage = 1
            loadData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            // Requests whatever page mCurrentPage points to; the flow observer advances it only
            // after a full page arrives.
            loadAccountFlowData()
        }
        binding.tvBindBank.setOnClickListener {
            jumpToBindBank()
        }
        binding.tvCashOut.setOnClickListener {
            // mBankName is filled only by the account info result, so a tap before that result
            // arrives opens the bind-card screen.
            if (mBankName.isNullOrEmpty()) {
                jumpToBindBank()
            } else {
                jumpToCashOut()
            }
        }
        binding.tvRecharge.setOnClickListener {
            val intent = Intent(requireActivity(), GuideRechargeActivity::class.java)
            // Nothing is launched until the balance result has set mAccount.
            mAccount?.let {
                intent.putExtra("key_bank_number", it.account)
                intent.putExtra("key_bank_name", it.bankName)
                intent.putExtra("key_account_name", mCenterInfo?.enterpriseName)
                mLauncher.launch(intent)
            }
        }
        binding.tvFlowAll.setOnClickListener {
            val intent = Intent(requireActivity(), BalanceChangeDetailsActivity::class.java)
            intent.putExtra("key_account_type", mType)
            startActivity(intent)
        }
    }

    private fun loadData() {
        // The three requests run independently, and each result is handled by its own observer in
        // observerData.
        mViewModel.getAccountBalance(mType)
        mViewModel.getAccountInfo(mType)
        loadAccountFlowData()
    }

    private fun loadAccountFlowData() {
        mViewModel.getAccountFlow(mCurrentPage, mPageSize, 1, mType)
    }


    private fun observerData() {
        mViewModel.accountBalanceResult.observe(viewLifecycleOwner) {
            it.handleNullableResult { account ->
                account?.let {
                    mAccount = it
                    it.balance?.let { balance ->
                        mAccountBalance = balance.toDouble()
                        binding.tvTootlePrice.text = AppUtil.changeDoubleByTwo(balance.toDouble())
                        // Balances of a million or more, for example 1234567.89, switch the text
                        // to 28sp.
                        if (mAccountBalance >= 1000000) {
                            binding.tvTootlePrice.textSize = 28F
                        }
                    }
                    binding.tvAccount.text = "账户 ${it.account ?: "--"}"
                    binding.tvBankName.text = it.bankName ?: ""
                }
            }
        }

        mViewModel.accountInfoResult.observe(viewLifecycleOwner) {
            it.handleNullableResult { accountInfo ->
                accountInfo?.let {
                    mBankName = it.bankName
                    mBankNumber = it.bankNo
                    binding.tvBindBank.text = it.bankName
                    binding.tvBindBank.setTextColor(getCompatColor(R.color.ui_666666))
                }
            }
        }

        mViewModel.accountFlowResult.observe(viewLifecycleOwner) {
            it.handleNullableResult { result ->
                val flows = arrayListOf<AccountFlow>()
                // A null result is treated the same as an empty list.
                result?.list.let { list ->
                    if (list.isNullOrEmpty()) {
                        binding.srlRefresh.setNoMoreData(true)
                        // An empty later page keeps the rows already shown, while an empty first
                        // page leaves flows empty and clears the list.
                        if (mCurrentPage > 1) {
                            flows.addAll(mAdapter.data)
                        }
                    } else {
                        binding.srlRefresh.finishRefresh()
                        if (mCurrentPage > 1) {
                            //加载更多
                            flows.addAll(mAdapter.data)
                        }
                        flows.addAll(list)
                        // With a page size of 20, a page of 20 rows advances mCurrentPage for the
                        // next load-more, and a page of 15 marks the end of the data.
                        if (list.size < mPageSize) {
                            binding.srlRefresh.setNoMoreData(true)
                        } else {
                            binding.srlRefresh.finishLoadMore()
                            mCurrentPage += 1
                        }
                    }
                    mAdapter.setList(flows)
                    // Covers both an empty first page and a first page that returned no rows.
                    if (mAdapter.data.isEmpty()) {
                        mAdapter.showEmptyView(requireContext(), "流水信息为空")
                    }
                }

            }
        }
    }

    private fun jumpToBindBank() {
        val intent = Intent(requireActivity(), BindBankCardActivity::class.java)
        intent.putExtra("key_account_type", mType)
        mBankLauncher.launch(intent)
    }

    private fun jumpToCashOut() {
        val intent = Intent(requireActivity(), CashOutActivity::class.java)
        intent.putExtra("key_cash_out_type", mType)
        // Passes the last balance parsed from the balance result, or 0.0 if none has arrived yet.
        intent.putExtra("key_account_balance", mAccountBalance)
        mLauncher.launch(intent)
    }

    private var mType = AccountTypeEnum.PAY_ENTERPRISE.method
    private lateinit var mViewModel: WalletViewModel
    /**
     * Next page number to request, starting at 1.
     */
    var mCurrentPage = 1
    val mPageSize = 20
    var mAccount: AccountBalanceResult? = null
    var mAccountBalance = 0.0
    /**
     * One adapter instance is shared by the refresh, load-more and empty-view paths.
     */
    val mAdapter by lazy {
        CapitalFlowAdapter()
    }
    var mBankName: String? = null
    var mBankNumber: String? = null
    /**
     * Read from MMKV the first time it is accessed; used only for the enterprise name sent to the
     * recharge screen.
     */
    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    private val mLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                mCurrentPage = 1
                loadData()
            }
    private val mBankLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                mViewModel.getAccountInfo(mType)
            }
}
