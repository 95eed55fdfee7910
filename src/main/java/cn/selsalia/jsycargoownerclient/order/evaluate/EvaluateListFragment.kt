/*
 * Shows a paged list of evaluations for one evaluation type and opens a detail screen when an item
 * is tapped. The type comes from the fragment arguments. Requests go through EvaluateViewModel,
 * and the observer turns each result into adapter contents. mCurrentPage is shared between the
 * listeners and the observer: it always holds the page the next load-more should fetch.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import android.content.Intent
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.jsycargoownerclient.databinding.FragmentBalanceChangeFlowBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.EvaluateTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.adapter.EvaluateAdapter
import com.tencent.mmkv.MMKV

class EvaluateListFragment :
    BaseFragment<FragmentBalanceChangeFlowBinding>() {

    companion object {
        const val FLOW_TYPE = "flow_type"
    }

    private lateinit var mViewModel: EvaluateViewModel
    /**
     * Only a starting value; initView replaces it with the argument value.
     */
    private var mType = AccountTypeEnum.PAY_PERSON.getMethod()
    private var mCurrentPage = 1
    private val mPageSize = 20
    private val mAdapter by lazy { EvaluateAdapter() }

    /**
     * 获取缓存的用户信息
     */
    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun initView() {
        // Falls back to SEND_CARGO when there are no arguments or the key is missing.
        mType =
            arguments?.getInt(FLOW_TYPE, EvaluateTypeEnum.SEND_CARGO.getMethod())
                ?: EvaluateTypeEnum.SEND_CARGO.getMethod()
        mViewModel = getFragmentViewModel(EvaluateViewModel::class.java)
        binding.rvFlow.adapter = mAdapter
        // 评价详情
        mAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), EvaluateDetailActivity::class.java)
                .putExtra("key_order_number", mAdapter.getItem(position).orderNumber).putExtra("key_evaluate_type", mType))
        }
        setViewListener()
        loadData()
        observerData()
    }


    private fun setViewListener() {
        binding.apply {
            srlRefresh.setOnRefreshListener {
                // Resetting to page 1 makes the observer replace the list instead of appending to
                // it.
                mCurrentPage = 1
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun loadData() {
        mViewModel.getEvaluateList(mCurrentPage, mPageSize, mType)
    }

    private fun observerData() {
        mViewModel.evaluateListResult.observe(viewLifecycleOwner) { apiResult ->
            apiResult.handleNullableResult { response ->
                val list = arrayListOf<EvaluateInfo>()
                binding.srlRefresh.finishRefresh()
                // On later pages, existing items are kept and new ones appended. For example, 20
                // old items plus 5 new ones gives 25, and paging stops.
                if (mCurrentPage > 1) {
                    list.addAll(mAdapter.data)
                }
                if (response?.list.isNullOrEmpty()) {
                    binding.srlRefresh.setNoMoreData(true)
                } else {
                    list.addAll(response?.list!!)
                    // A full page of 20 advances mCurrentPage so the next load-more asks for the
                    // following page. A short page ends paging without advancing.
                    if (response.list.size < mPageSize) {
                        binding.srlRefresh.setNoMoreData(true)
                    } else {
                        binding.srlRefresh.finishLoadMore()
                        mCurrentPage += 1
                    }
                }
                mAdapter.setList(list)
                // The empty view appears only when the merged list has no items.
                if (mAdapter.data.isNullOrEmpty()){
                    mAdapter.showEmptyView(requireContext(), "暂无数据")
                }
            }
        }
    }


}
