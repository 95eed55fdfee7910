/*
 * Fragment that lists the owner's contracts and opens a tapped one in PdfPreviewActivity. initView
 * sets up the view model, the title bar and the adapter, then registers the observer on
 * contractListResult. onResume asks the view model for the list with type "1", so the list is
 * fetched again each time the fragment resumes, for example after the preview closes. Each result
 * reaches the observer: a failure shows a toast, an empty list shows the empty view, and any other
 * list replaces the adapter's data.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.contract

import android.content.Intent
import android.view.View

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.common.PdfPreviewActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.FragmentCarriageContractBinding
import cn.selsalia.jsycargoownerclient.mine.setting.SettingsActivity
import cn.selsalia.jsycargoownerclient.mine.setting.contract.bean.Contract

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar

/**
 * @desc ：货主合同签订列表
 */
class CarriageContractFragment : BaseFragment<FragmentCarriageContractBinding>(), OnItemClickListener {

    /**
     * Lazy cast of the host; it throws ClassCastException on first access if the host is not a
     * SettingsActivity.
     */
    private val mActivity: SettingsActivity by lazy { requireActivity() as SettingsActivity }
    private lateinit var mContractViewModel: ContractViewModel
    /**
     * Built when the fragment is constructed and given this fragment as its click listener, so
     * taps reach onItemClick.
     */
    private val mCarriageContractAdapter = CarriageContractAdapter().apply {
        this.setOnItemClickListener(this@CarriageContractFragment)
    }

    override fun initView() {
        // This must be assigned before launchAndCollect runs, because reading a lateinit field
        // before assignment throws.
        mContractViewModel = getActivityViewModel(ContractViewModel::class.java)

        binding.run {
            ImmersionBar.setTitleBar(this@CarriageContractFragment, titleView)
            ImmersionBar.with(this@CarriageContractFragment).statusBarDarkFont(true).init()
            // Back finishes the whole host activity rather than only leaving this fragment.
            titleView.setTitleBackListener { activity?.finish() }
            rvCarriageContract.adapter = mCarriageContractAdapter
        }

        launchAndCollect()        // 初始化网络回调
    }


    override fun onResume() {
        super.onResume()
        loadData()
    }

    private fun loadData() {
        mContractViewModel.getContractList(mapOf("type" to "1"))
    }

    private fun launchAndCollect() {
        mContractViewModel.contractListResult.observe(this@CarriageContractFragment) { result ->
            result.handleResult({
                showShortToast(it)
            }, { data ->
                if (data.isEmpty()) { // 缺省展示
                    // With an empty result, setList is not called and the empty view is shown with
                    // this text.
                    mCarriageContractAdapter.showEmptyView(requireContext(),"暂无合同信息", 10f)
                } else {
                    mCarriageContractAdapter.setList(data)
                }
            })
        }
    }

    private fun enterCommonWebActivity(url: String) {
        // The url goes in under key_pdf_url, with a fixed preview title under title_name.
        Intent(requireContext(), PdfPreviewActivity::class.java)
            .apply { putExtra("title_name", "合同预览");putExtra("key_pdf_url", url) }
            .also { startActivity(it) }
    }

    /**
     * adapter的点击事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as Contract
        // The !! throws NullPointerException when a tapped contract has a null contractUrl.
        enterCommonWebActivity(item.contractUrl!!)
    }



}
