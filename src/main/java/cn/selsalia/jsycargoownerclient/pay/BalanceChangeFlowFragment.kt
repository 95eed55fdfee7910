/*
 * Shows one tab's account flows page by page, asking WalletViewModel for mPageSize records at
 * mCurrentPage and merging each reply into the adapter. Pull-to-refresh resets to page 1 so that
 * the reply replaces the list. Load-more requests the current page, which the observer moves
 * forward only after a full page arrives.
 */
package cn.selsalia.jsycargoownerclient.pay

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.FragmentBalanceChangeFlowBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.FlowTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.pay.adapter.CapitalFlowAdapter
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlow
import com.tencent.mmkv.MMKV

class BalanceChangeFlowFragment : BaseFragment<FragmentBalanceChangeFlowBinding>() {
    companion object {
        const val FLOW_TYPE = "flow_type"
    }

    private lateinit var mViewModel: WalletViewModel
    private var mType: Int = AccountTypeEnum.PAY_PERSON.method
    private var mTabType: Int = FlowTypeEnum.FLOW_ALL.method

    //分页
    var mCurrentPage = 1
    val mPageSize = 20
    val mAdapter by lazy { CapitalFlowAdapter() }

    val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun initView() {
        //依附的activity已经解析了intent
        mType = (requireActivity() as BalanceChangeDetailsActivity).mType
        // If there are no arguments or no such key, the tab falls back to showing all flows.
        mTabType = arguments?.getInt(FLOW_TYPE, FlowTypeEnum.FLOW_ALL.method)
            ?: FlowTypeEnum.FLOW_ALL.method

        mViewModel = getFragmentViewModel(WalletViewModel::class.java)

        binding.rvFlow.adapter = mAdapter
        setViewListener()
        loadData()
        observerData()
    }

    private fun setViewListener() {
        binding.apply {
            srlRefresh.setOnRefreshListener {
                mCurrentPage = 1
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun loadData() {
        mViewModel.getAccountFlow(mCurrentPage, mPageSize, mTabType, mType)
    }

    private fun observerData() {
        mViewModel.accountFlowResult.observe(viewLifecycleOwner) {
            it.handleNullableResult {
                val accountFlowList = mutableListOf<AccountFlow>()
                // An empty reply stops further loading; on page 1 it leaves the list empty, and on
                // later pages it keeps what is already shown.
                if (it?.list.isNullOrEmpty()) {//无数据
                    binding.srlRefresh.setNoMoreData(true)
                    if (mCurrentPage > 1) {
                        accountFlowList.addAll(mAdapter.data)
                    }
                } else {
                    binding.srlRefresh.finishRefresh()
                    if (mCurrentPage > 1) {
                        accountFlowList.addAll(mAdapter.data)
                    }
                    accountFlowList.addAll(it?.list!!)
                    // With mPageSize 20, a first reply of 20 rows shows 20 and moves to page 2; a
                    // second reply of 7 gives 27 rows and ends loading, with the page left at 2.
                    if (it?.list!!.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        binding.srlRefresh.finishLoadMore()
                        mCurrentPage++
                    }
                }
                mAdapter.setList(accountFlowList)
                // This covers an empty first page, because the merged list then holds nothing.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.showEmptyView(requireContext(), "余额变动明细为空")
                }
            }
        }
    }
}
