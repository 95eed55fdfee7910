/*
 * Shows paged special-line search results between a start and a receive address, and puts the
 * order button behind identity, enterprise and contract checks. initView reads both addresses from
 * the intent, starts the result collectors and asks for page 1. loadData builds a request from the
 * addresses, page, page size, sort mode and cached location; the searchLinesResult collector then
 * fills or extends lineList and the adapter. Tapping order stores curPosition and asks
 * ContractViewModel whether the contract is signed. A signed contract opens CreateOrderActivity
 * for lineList[curPosition]; otherwise a signing page opens, and on return the polling result
 * decides whether to continue to the order.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivitySpecialLineSearchResultBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.LineSortEnum
import cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum
import cn.selsalia.jsycargoownerclient.index.SelectAddressDialog
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.GepPoint
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity

import com.amap.api.location.AMapLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

/**
 * Receives child clicks from both the result list and the sort popup list, and tells them apart by
 * the clicked view's id.
 */
class SpecialLineSearchResultActivity : BaseActivity<ActivitySpecialLineSearchResultBinding>(),
    OnItemChildClickListener {
    //状态栏占位
    override fun getStatusBarPlaceHolder(): View? {
        return binding.titleView.findViewById(R.id.placeholder_view)
    }

    override fun getTitleView(): TitleView? {
        return binding.titleView
    }

    private val mViewModel by viewModels<SpecialLineSearchViewModel>()
    /**
     * Assigned in initView before launchAndCollectData, which reads its flows and LiveData, so it
     * must not be touched earlier.
     */
    private lateinit var mContractViewModel: ContractViewModel
    private val mSearchLinesAdapter = SearchLineResultAdapter().apply {
        setOnItemChildClickListener(this@SpecialLineSearchResultActivity)
    }
    private val mSortModeListAdapter = SortModeListAdapter().apply {
        setOnItemChildClickListener(this@SpecialLineSearchResultActivity)
    }

    /**
     * Index into lineList of the line whose order button was tapped; it is read later by
     * enterOrderActivity, after the asynchronous contract check finishes.
     */
    private var curPosition = 0
    private var sortModeWindow: PopupWindow? = null

    /**
     * Sort names shown in the popup, in display order; the position reported by the popup indexes
     * this list.
     */
    private var sortEnumList = listOf(LineSortEnum.DISTANCE.sortName, LineSortEnum.NONE.sortName)
    private var curSortMode = LineSortEnum.NONE.sortValue
    private var lineList = listOf<SpecialLineInfo>()
    /**
     * mCurrentPage is the page being requested; mLoadedPage is the last page that arrived
     * successfully, and it is 0 while nothing is loaded for the current query.
     */
    private var mCurrentPage = 1
    private var mLoadedPage = 0
    private val mPageSize = 10
    private var startAddress : AddressInfo? = null
    private var receiveAddress : AddressInfo? = null

    /**
     * Read from MMKV once, on first access; later changes to the stored value are not seen, and
     * the value is null if nothing is stored.
     */
    val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras are required, because updateCityView and loadData dereference the two
        // addresses with !!.
        startAddress = intent.getSerializableExtra("key_send_city") as AddressInfo?
        receiveAddress = intent.getSerializableExtra("key_receive_city") as AddressInfo?
        mContractViewModel = getViewModel(ContractViewModel::class.java)
        // Collectors are set up before the first request so that its result has a consumer.
        launchAndCollectData()
        loadData()
        binding.run {
            updateCityView()
            rvLines.adapter = mSearchLinesAdapter
            tvSort.setOnClickListener {
                showSortTypeWindow()
            }
            tvStartCity.setOnClickListener {
                SelectAddressDialog(true, true, false, startAddress, {mSelectProvince,mSelectCity,mSelectArea->
                    if (mSelectArea != null){
                        mSelectArea.area = mSelectArea.name
                        startAddress = mSelectArea
                        startAddress!!.name = mSelectCity.name + mSelectArea.name
                    }else{
                        startAddress = mSelectCity
                    }
                    startAddress?.province = mSelectProvince.name
                    startAddress?.city = mSelectCity.name
                    updateCityView()
                    // A new address starts the query again from page 1.
                    mCurrentPage = 1
                    loadData()
                }).show(supportFragmentManager)
            }
            tvReceiveCity.setOnClickListener {
                SelectAddressDialog(true, true, false, receiveAddress, {mSelectProvince,mSelectCity,mSelectArea->
                    if (mSelectArea != null){
                        mSelectArea.area = mSelectArea.name
                        receiveAddress = mSelectArea
                        receiveAddress!!.name = mSelectCity.name + mSelectArea.name
                    }else{
                        receiveAddress = mSelectCity
                    }
                    receiveAddress?.province = mSelectProvince.name
                    receiveAddress?.city = mSelectCity.name
                    updateCityView()
                    mCurrentPage = 1
                    loadData()
                }).show(supportFragmentManager)
            }



            sivLines.setOnRefreshListener {
                mCurrentPage = 1
                loadData()
            }
            sivLines.setOnLoadMoreListener {
                // Continues from the last successful page: with pages 1 and 2 loaded this asks for
                // 3, and if page 3 fails, mLoadedPage stays 2, so the next load-more asks for 3
                // again.
                mCurrentPage = mLoadedPage + 1
                loadData()
            }
        }
    }

    private fun loadData() {
        // The cached location is optional; without it the request is sent with a null point.
        val gepPoint = if (mLocation == null) null
                       else GepPoint(mLocation!!.latitude, mLocation!!.longitude)
        // A first-page request forgets earlier pages, so load-more after this starts from the new
        // results.
        if (mCurrentPage == 1) mLoadedPage = 0
        val mLine = SearchLineRequestBody(gepPoint,startAddress!!.areaCode.toString(),receiveAddress!!.areaCode.toString(),mCurrentPage,mPageSize,curSortMode)
        // Paired with hideLoading in the searchLinesResult collector, which runs for success and
        // failure alike.
        showLoading()
        mViewModel.searchLines(mLine)
    }

    private fun launchAndCollectData() {
        val pollingFlow = mContractViewModel.pollingSignContractResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pollingFlow.collect {
                    //优先处理缓存中最新的结果，处理后清空缓存
                    val hasReplay = pollingFlow.replayCache.isNotEmpty()
                    val result = if (hasReplay) pollingFlow.replayCache.last() else it
                    result.handleNullableResult(
                        success = {isSuc->
                        if (isSuc != null) {
                            // Only true goes on to the order; false or null leaves the screen as
                            // it is.
                            if (isSuc){
                                enterOrderActivity()
                            }
                        }
                    }
                    )
                    // Clearing the cache keeps a handled result from being delivered again when
                    // collection restarts at STARTED.
                    if (hasReplay) pollingFlow.resetReplayCache()
                }
            }
        }



        val searchLinesFlow = mViewModel.searchLinesResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                searchLinesFlow.collect {
                    val hasReplay = searchLinesFlow.replayCache.isNotEmpty()
                    val result = if (hasReplay) searchLinesFlow.replayCache.last() else it
                    hideLoading()
                    // Ends whichever indicator started this request: pull-to-refresh or load-more.
                    when(binding.sivLines.state){
                        RefreshState.Refreshing -> binding.sivLines.finishRefresh()
                        RefreshState.Loading -> binding.sivLines.finishLoadMore()
                        else -> {}
                    }
                    // On success mLoadedPage takes mCurrentPage before records are checked. An
                    // empty page 1 clears the list and shows the empty view; an empty later page
                    // goes to the else branch and appends nothing.
                    result.handleNullableResult(
                        success = { res ->
                            mLoadedPage = mCurrentPage
                            if ( res!!.records.isNullOrEmpty() && mCurrentPage == 1 ){
                                lineList = listOf()
                                mSearchLinesAdapter.setList(lineList)
                                mSearchLinesAdapter.showEmptyView(this@SpecialLineSearchResultActivity, "暂无专线信息", 0f)
                            } else {
                                // Load-more ends on the last page; a first page starts it again.
                                binding.sivLines.setNoMoreData(mCurrentPage >= res.totalPages)
                                // lineList and the adapter are set from the same records, so click
                                // positions index lineList directly. Later pages are appended.
                                lineList = if (mCurrentPage == 1) res.records!! else lineList + res.records.orEmpty()
                                mSearchLinesAdapter.setList(lineList)
                            }
                        }
                    )
                    if (hasReplay) searchLinesFlow.resetReplayCache()

                }
            }
        }
        // Answer to checkSignContract: true goes straight to the order, false shows a dialog.
        mContractViewModel.checkSignContractResult.observe(this) { res ->
            res.handleResult(success = {
                if (it){
                    enterOrderActivity()
                }else{
                    // A null center info shows no dialog, so the tap has no visible effect.
                    mCenterInfo?.let { centerInfo ->
                        if (centerInfo.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method
                            && !centerInfo.isAdmin){
                            // A non-admin member of an authenticated enterprise only gets a
                            // notice; this dialog has no action.
                            CommonDialog.Builder().setTitle("提示")
                                .setContent("为保障企业的发货权益，请先联系您所在的企业管理员签署《网络货物运输服务协议》")
                                .show(supportFragmentManager, this)
                        }else{
                            // Confirming starts signing, whose URL arrives at the
                            // signContractResult observer below.
                            CommonDialog.Builder().setTitle("提示")
                                .setContent("为保障您的发货权益，请先签署《网络货物运输服务协议》")
                                .setPositiveCallback {
                                    mContractViewModel.signContract()
                                }.show(supportFragmentManager, this)
                        }
                    }
                }
            })
        }
        // A null URL on success is passed on as an empty string.
        mContractViewModel.signContractResult.observe(this){
            it.handleResult(onFailure = { message ->
                showShortToast(message)
            }, success = { url ->
                enterCommonWebActivity(url ?: "")
            })
        }

    }

    /**
     * Requires both addresses to be non-null.
     */
    private fun updateCityView(){
        binding.run {
            tvStartCity.text = startAddress!!.name
            tvReceiveCity.text = receiveAddress!!.name
        }
    }

    /**
     * 显示排序方式弹窗
     */
    private fun showSortTypeWindow() {
        // Each opening inflates a new popup, but reuses the same adapter and refills it with
        // sortEnumList.
        val view =
            LayoutInflater.from(this).inflate(R.layout.popwindow_sort_mode_list, null, false)
        sortModeWindow = PopupWindow(
            view,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val rvSortList = view.findViewById<RecyclerView>(R.id.rv_sort_mode_list)!!
        rvSortList.adapter = mSortModeListAdapter
        mSortModeListAdapter.setList(sortEnumList)
        sortModeWindow?.run {
            // The background drawable together with isOutsideTouchable lets a tap outside close
            // the popup.
            this.setBackgroundDrawable(ColorDrawable())
            this.isOutsideTouchable = true
            // Dropped below the sort label with a 35-pixel vertical offset.
            this.showAsDropDown(binding.tvSort, 0, 35)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btn_order -> {
                // A null mCenterInfo fails this check too, so ordering requires stored center info
                // with a passed identity check.
                if (mCenterInfo?.identityStatus != IdentityAuthStateEnum.AUTH_SUC.method) {
                    showShortToast("实名认证未通过，请先进行实名认证")
                    return
                }
                // Enterprise status values 1, 2 and 3 all block ordering with the same message.
                if (mCenterInfo?.authStatus == 1) {
                    showShortToast("企业认证未通过，暂不可下单")
                    return
                }
                if (mCenterInfo?.authStatus == 2) {
                    showShortToast("企业认证未通过，暂不可下单")
                    return
                }
                if (mCenterInfo?.authStatus == 3) {
                    showShortToast("企业认证未通过，暂不可下单")
                    return
                }
                //下单操作
                curPosition = position
                // The answer comes back through the checkSignContractResult observer.
                mContractViewModel.checkSignContract()
            }
            R.id.cl_line -> {
                // Opens the line's detail screen with the line passed as the "special_line_info"
                // extra.
                val lineInfo = lineList[position]
                val intent = Intent(this, SpecialLineHomeActivity::class.java)
                intent.putExtra("special_line_info", lineInfo)
                startActivity(intent)
            }
            R.id.ll_sort_mode -> {
                if (sortModeWindow!=null){
                    sortModeWindow?.dismiss()
                }
                // The popup position indexes sortEnumList, and the chosen name is also shown on
                // the sort label.
                val sortMode = sortEnumList[position]
                binding.tvSort.text = sortMode
                // The shown name is mapped back to its sort value; a name matching no branch
                // leaves curSortMode unchanged.
                if (sortMode==LineSortEnum.SPECIAL.sortName){
                    curSortMode = LineSortEnum.SPECIAL.sortValue
                }else if (sortMode==LineSortEnum.DISTANCE.sortName){
                    curSortMode = LineSortEnum.DISTANCE.sortValue
                }else if (sortMode==LineSortEnum.PRICE.sortName){
                    curSortMode = LineSortEnum.PRICE.sortValue
                }else if (sortMode==LineSortEnum.NONE.sortName){
                    curSortMode = LineSortEnum.NONE.sortValue
                }
                // A new sort order asks again for page 1.
                mCurrentPage = 1
                loadData()
            }
        }
    }
    /**
     * When the signing page returns, polling starts; its result reaches the
     * pollingSignContractResult collector, which may open the order.
     */
    private val mLauncherContract = registerActivityResult(this) {
        mContractViewModel.pollingSignContract()
    }
    private fun enterOrderActivity() {
        // Uses the position stored by the order click, so lineList must still hold that line.
        val mLineInfo = lineList[curPosition]
        val intent = Intent(this, CreateOrderActivity::class.java)
        intent.putExtra("order_method",OrderMethodEnum.SEARCH.method)
        intent.putExtra("order_line_info", mLineInfo)
        // Launched through mOrderLauncher, whose callback closes this screen.
        mOrderLauncher.launch(intent)
    }

    private fun enterCommonWebActivity(url: String) {
        val intent = Intent(this, TransferContractWebViewActivity::class.java)
        intent.putExtra("title_name", "签署合同")
        intent.putExtra("load_data", url)
        mLauncherContract.launch(intent)
    }

    /**
     * When the order screen returns, this results screen is finished as well.
     */
    private val mOrderLauncher = registerActivityResult(this) {
        finish()
    }

    /**
     * Read from MMKV once; if no location is stored it stays null and every request is sent
     * without a point.
     */
    private val mLocation by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_location_info", AMapLocation::class.java)
    }

}
