/*
 * Shows a paged list of the user's waybills inside a nested tab. The list is filtered by an
 * order-state type and by whether the user is sender or receiver, both read from the fragment
 * arguments. Requests go through OrderViewModel, and its LiveData results are observed to merge
 * pages into the adapter, update the grandparent OrderFragment's unpaid count, open the transfer
 * web page or continue a rejection. Row buttons are dispatched by their label text to detail,
 * payment, spec edit, pickup code, sign or reject screens. A successful result from a launched
 * screen, or a sticky event with code 1003, reloads the list from page one.
 */
package cn.selsalia.jsycargoownerclient.order

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.checkGpsIsOpen
import cn.selsalia.baselibrary.utils.permission_locations
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.requestLocationPerm
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.view.dialog.MapNaviHelper
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.LayoutCommonListBinding
import cn.selsalia.jsycargoownerclient.enums.PayEntranceEnum
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.order.adapter.OrderListAdapter
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.order.enums.GoodSpecSourceEnum
import cn.selsalia.jsycargoownerclient.order.rejection.OrderRejectionActivity
import cn.selsalia.jsycargoownerclient.order.sign.NoReceiptSignActivity
import cn.selsalia.jsycargoownerclient.pay.CashierActivity
import cn.selsalia.jsycargoownerclient.pay.TransferPayWebViewActivity
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
* 运单列表
* */
class OrderListFragment : BaseFragment<LayoutCommonListBinding>(), OnItemClickListener,
    OnItemChildClickListener {
    /**
     * Set in initView from the grandparent fragment; the unpaid-order count is pushed to it.
     */
    private lateinit var mOrderFragment:OrderFragment
    private var mActivity: HomePageActivity? = null
    // 运单子状态类型
    private var mOrderType: Int = 1
    //1:我发的货(寄件人) 2:我的收货单(收件人)
    private var mQueryType:Int = 1
    /**
     * Next page number to request; set back to 1 on refresh or reload, and advanced only after a
     * full page arrives.
     */
    private var mCurrentPage: Int =1
    /**
     * Also the threshold for the end of data: a page with fewer items than this stops further
     * load-more.
     */
    private var mPageSize: Int = 20
    private lateinit var mViewModel: OrderViewModel
    /**
     * Order code of the last transfer-info request, kept so the web screen opened later, when the
     * URL arrives, can receive it.
     */
    private var curOrderCode: String = ""
    //拒收订单
    private var mRejectOrder: OrderInfo? = null
    /**
     * Lazy, so the click listeners are attached once, when initView first sets the adapter.
     */
    private val mAdapter: OrderListAdapter by lazy {
        OrderListAdapter().apply {
            setOnItemClickListener(this@OrderListFragment)
            setOnItemChildClickListener(this@OrderListFragment)
        }
    }

    /**
     * Only the first permanently denied permission request jumps straight to the settings page;
     * later ones ask through a dialog first.
     */
    private var isFirstRequest : Boolean = true  //是否第一次请求

    private var isForeverDenied:Boolean = false  //是否永久拒绝授权

    /**
     * Needs the fragment nested two levels under an OrderFragment inside a HomePageActivity; the
     * casts and requireParentFragment calls throw otherwise.
     */
    override fun initView() {
        mActivity = requireActivity() as HomePageActivity
        // parentFragment 为发货/收货列表fragment，需再获取该fragment的parentFragment
        mOrderFragment = requireParentFragment().requireParentFragment() as OrderFragment
        mOrderType = arguments?.getInt(ORDER_TYPE)?:ORDER_ALL
        mQueryType = arguments?.getInt(QUERY_TYPE)?:QUERY_SEND
        mViewModel = getFragmentViewModel(OrderViewModel::class.java)
        binding.rvWaybillList.adapter = mAdapter
        setViewListeners()
        // Observers are set up before the event bus registration, so a sticky reload event
        // delivered at registration has its results observed.
        observeData()
        initEventBus()
    }

    private fun initEventBus() {
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this@OrderListFragment))
            EventBus.getDefault().register(this@OrderListFragment)
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * delivered when it registers; MAIN mode keeps the view and adapter work on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<Any>) {
        when (message.eventCode) {
            // This code restarts the list at page one with the current filters and search text.
            1003 -> {
                binding.run {
                    resetPage()
                    requestData()
                }
            }
        }
    }

    private fun observeData() {
        mViewModel.run {
            waitPayOrderCount.observe(viewLifecycleOwner) {
                it.handleResult {
                    mOrderFragment.updateWaitPayCount(it)
                }
            }
            orderListResponse.observe(viewLifecycleOwner) {
                // Whichever spinner started the request is stopped before the result is examined,
                // so a failed result also ends the refresh or load-more animation.
                when (binding.srlRefresh.state) {
                    RefreshState.Refreshing -> {
                        binding.srlRefresh.finishRefresh()
                    }
                    RefreshState.Loading -> {
                        binding.srlRefresh.finishLoadMore()
                    }
                    else -> {}
                }
                it.handleResult {
                    // The list is rebuilt in full: after the first page, the current adapter rows
                    // come first and the new page is appended; on page one the new data replaces
                    // everything.
                    val dataList = mutableListOf<OrderInfo>()
                    val response = it
                    response.list.orEmpty().let { list ->
                        if (list.isEmpty()) {
                            // An empty page marks the end of data; on a later page the existing
                            // rows are kept, while on page one the list becomes empty.
                            binding.srlRefresh.setNoMoreData(true)
                            if (mCurrentPage > 1) {
                                dataList.addAll(mAdapter.data)
                            }
                        } else {
                            if (mCurrentPage > 1) {
                                dataList.addAll(mAdapter.data)
                            }
                            dataList.addAll(list)
                            //当上送的每页条数大于实际返回的数据数，即没有更多数据了，则刷新列表改为没有更多数据状态
                            if (list.size < mPageSize) {
                                binding.srlRefresh.setNoMoreData(true)
                            } else {
                                // Example: with pageSize 20, a first page of 20 rows moves the
                                // page to 2. A load-more returning 7 rows then shows 27 rows, sets
                                // no-more-data and leaves the page at 2.
                                mCurrentPage++
                            }
                        }
                    }
                    //1:我发的货(寄件人) 2:我的收货单(收件人)
                    mAdapter.isSendGoods = mQueryType==1
                    mAdapter.setList(dataList)
                    if (mAdapter.data.isEmpty()){
                        mAdapter.showEmptyView(requireContext(),"订单列表为空")
                    }
                }
            }
            transferPayUrl.observe(viewLifecycleOwner) {
                it.handleNullableResult {
                    // A null URL still opens the web screen, with an empty address.
                    enterCommonWebActivity("转账信息", it ?: "")
                }
            }
            // Answers the distance check started by the reject button; the order used here is the
            // one stored in mRejectOrder, not the clicked row.
            isInFence.observe(viewLifecycleOwner) {
                it.handleResult {
                    if (it) {
                        val intent = Intent(requireContext(), OrderRejectionActivity::class.java).apply {
                            putExtra("key_order_id", mRejectOrder?.id)
                        }
                        // Launched through mLauncher so that a successful rejection reloads page
                        // one.
                        mLauncher.launch(intent)
                    } else {
                        showShortToast("请在5km以内再点击拒收")
                    }
                }
            }
        }
    }

    /**
     * Only resets the counter; callers must call requestData themselves to load.
     */
    fun resetPage() {
        mCurrentPage = 1
    }

    /**
     * When not logged in, the user is sent to login and no request is made. The search keyword
     * comes from the parent fragment: SendOrderFragment for query type 1, otherwise
     * ReceiveOrderFragment; the cast throws if the parent is of the other kind.
     */
    override fun requestData() {
        if (!UserAccountUtil.isLogin()) {
            jumpLogin()
            return
        }
        val keyWord = when (mQueryType) {
            1 -> {
                (requireParentFragment() as SendOrderFragment).searchContent
            }
            else -> {
                (requireParentFragment() as ReceiveOrderFragment).searchContent
            }
        }
        // ORDER_ALL sends no filter, 60 sends a state list, and any other type is sent as the
        // sub-state.
        when (mOrderType) {
            ORDER_ALL -> {
                mViewModel.getOrderList(
                    curPage = mCurrentPage,
                    pageSize = mPageSize,
                    queryType = mQueryType,
                    subState = null,
                    states = null,
                    searchContent = keyWord
                )
            }
            60 -> {
                // 类型60时按状态50、60一并查询
                val requestList = listOf(50, 60)
                mViewModel.getOrderList(
                    curPage = mCurrentPage,
                    pageSize = mPageSize,
                    queryType = mQueryType,
                    subState = null,
                    states = requestList,
                    searchContent = keyWord
                )
            }
            else -> {
                mViewModel.getOrderList(
                    curPage = mCurrentPage,
                    pageSize = mPageSize,
                    queryType = mQueryType,
                    subState = mOrderType,
                    states = null,
                    searchContent = keyWord
                )
            }
        }
    }

    private fun getTransferPayUrl(orderCode: String?) {
        // The code is stored before the request because the result arrives later through the
        // transferPayUrl observer.
        curOrderCode = orderCode.orEmpty()
        mViewModel.getTransferPayUrl(orderCode.orEmpty())
    }

    private fun setViewListeners() {
        binding.run {
            //设置刷新监听
            srlRefresh.setOnRefreshListener {
                // Pull-to-refresh restarts at page one; load-more reuses mCurrentPage, which was
                // already advanced after the last full page.
                mCurrentPage = 1
                requestData()
            }
            //设置加载更多的监听
            srlRefresh.setOnLoadMoreListener {
                requestData()
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderInfo = adapter.getItem(position) as OrderInfo
        startActivity(Intent(requireContext(), OrderDetailActivity::class.java).apply {
            putExtra("key_order_id", orderInfo.id)
            // The query type goes along so the detail screen knows whether the user is sender or
            // receiver.
            putExtra(QUERY_TYPE,mQueryType)
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val orderInfo = adapter.getItem(position) as OrderInfo
        // Actions are chosen by the button's visible text, so a label changed in the adapter no
        // longer matches any branch and the tap does nothing; a child view that is not a Button
        // throws ClassCastException here.
        when ((view as Button).text) {
            "取货码" -> {
                //取货码
                val intent = Intent(requireContext(), OrderQRCodeActivity::class.java)
                // Passed as a Serializable extra under the same key that the sign screen below
                // also uses.
                intent.putExtra("key_order_info", orderInfo as Serializable)
                startActivity(intent)
            }
            "修改货物规格" -> {
                //修改货物规格
                val intent = Intent(requireContext(), GoodSpecsActivity::class.java).apply {
                    putExtra("key_cargo_spec_source", GoodSpecSourceEnum.EDIT.method)
                    putExtra("key_order_id", orderInfo.id)
                }
                // Spec edit, payment and sign screens all go through mLauncher, so returning
                // RESULT_OK refreshes the list.
                mLauncher.launch(intent)
            }
            "查看站点地址" -> {
                //查看站点地址：自送到线路的站点，订单只带站点的地址
                MapNaviHelper.showMapNaviDialog(
                    getChildFragmentManager(),
                    null,
                    null,
                    orderInfo.transport?.selfDeliverySite.orEmpty()
                )
            }
            "立即支付" -> {
                //立即支付
                val intent =Intent(requireContext(), CashierActivity::class.java).apply {
                    putExtra("key_order_id", orderInfo.id)
                }
                mLauncher.launch(intent)
            }
            "支付修改差价" -> {
                //支付修改差价
                val intent =Intent(requireContext(), CashierActivity::class.java).apply {
                    putExtra("key_order_id", orderInfo.id)
                    putExtra(
                        "key_entrance",
                        PayEntranceEnum.PAY_TRANSPORTATION_EXPENSES_DIFFERENCES.getValue()
                    )
                }
                mLauncher.launch(intent)
            }
            "查看转账信息" -> {
                //查看转账信息
                getTransferPayUrl(orderInfo.orderNumber)
            }
            "拒收" ->{
                //运单已达到目的地周边5公里，才能拒收
                //检查GPS是否已打开
                if (!checkGpsIsOpen(requireContext())) {
                    // Returns without locating; after turning GPS on, the user must tap reject
                    // again.
                    showOpenGpsDialog()
                    return
                }
                if (!XXPermissions.isGranted(requireContext(), permission_locations)) {
                    // Even after permission is granted, the granted callback does nothing, so the
                    // rejection needs another tap.
                    showUseLocationDialog()
                    return
                }
                // 开始定位
                mRejectOrder = orderInfo
                startLocation()
            }
            "签收" ->{
                //签收
                val intent = Intent(requireContext(), NoReceiptSignActivity::class.java).apply {
                    putExtra("key_order_info", orderInfo as Serializable)
                }
                mLauncher.launch(intent)
            }
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        // A new client is made per call; the one-shot option gives a single callback, which stops
        // and destroys the client before handling the fix.
        val locationClient = AMapLocationClient(requireContext())
        locationClient.setLocationListener(AMapLocationListener { location ->
            locationClient.stopLocation()
            locationClient.onDestroy()
            // Error code 0 is treated as success; the order id with longitude and latitude is sent
            // for the distance check, whose answer comes back through isInFence.
            if (location.errorCode == 0) {
                mViewModel.calDistance(
                        mRejectOrder?.id.orEmpty(),
                        location.longitude,
                        location.latitude
                    )
            } else {
                showShortToast("定位失败，无法拒收")
                Log.i("dev", "拒收定位失败: ${location.errorCode} ${location.errorInfo}")
            }
        })
        val locationOption = AMapLocationClientOption().apply {
            // 使用高精度定位
            locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 单次定位
            isOnceLocation = true
        }
        locationClient.setLocationOption(locationOption)
        locationClient.startLocation()
    }

    /**
     * 将获取到的转账链接url跳转至webview
     * @param url   为获取到的转账链接url
     */
    private fun enterCommonWebActivity(title: String, url: String) {
        val intent = Intent(requireContext(), TransferPayWebViewActivity::class.java).apply {
            putExtra("title_name", title)
            putExtra("load_data", url)
            putExtra("key_order_code", curOrderCode)
        }
        mLauncher.launch(intent)
    }

    /**
     * Created as a property initializer, so it exists from construction, before initView runs. Any
     * RESULT_OK from the screens it launches reloads page one; other results leave the list
     * unchanged.
     */
    private val mLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(this@OrderListFragment) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                resetPage()
                requestData()
            }
        }

    override fun onDestroy() {
        // Mirrors initEventBus; the guard avoids unregistering a subscriber that was never
        // registered.
        if (EventBus.getDefault().isRegistered(this@OrderListFragment))
            EventBus.getDefault().unregister(this@OrderListFragment)
        super.onDestroy()
    }

    /**
     * 开启GPS弹框
     */
    private fun showOpenGpsDialog() {
        CommonDialog.Builder()
            .setTitle("精确定位服务未开启")
            .setContent("请前往系统的“设置”>“隐私”>“定位服务”，允许示例货主端访问精确位置信息。")
            .showNegativeButton(true)
            .setPositiveButtonText("去开启")
            .setPositiveCallback {
                // Opens the system location-source settings page in a new task.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                })
            }
            .showOnFragment(this@OrderListFragment)
    }

    /**
     * 使用定位权限
     */
    private fun showUseLocationDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("拒收功能需要访问您的位置信息，是否同意")
            .showNegativeButton(true)
            .setNegativeButtonText("拒绝")
            .setPositiveButtonText("同意")
            .setPositiveCallback {
                //申请获取定位权限
                requestLocationPermission()
            }
            .showOnFragment(this@OrderListFragment)
    }

    /**
     * 申请定位权限
     */
    private fun requestLocationPermission() {
        // The first callback is empty, so granting does nothing further; the second receives
        // whether the system will no longer show the permission prompt.
        requestLocationPerm(requireContext(), {
            //允许获取定位权限成功后操作
        }, { noLongerShow->
            if (noLongerShow) {
                // Example: the first permanent denial opens the settings page directly, and any
                // later one shows showOpenSettingsDialog first; the flag is cleared every time
                // this callback runs.
                if (isFirstRequest) {
                    openSettingsActivity()
                } else {
                    showOpenSettingsDialog()
                }
            }
            isFirstRequest = false
        })
    }

    private fun showOpenSettingsDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("权限获取失败，是否去系统设置中授权")
            .showNegativeButton(true)
            .setNegativeButtonText("拒绝")
            .setPositiveButtonText("去授权")
            .setPositiveCallback { openSettingsActivity() }
            .showOnFragment(this@OrderListFragment)
    }

    private fun openSettingsActivity() {
        XXPermissions.startPermissionActivity(this@OrderListFragment, permission_locations,
            object : OnPermissionPageCallback {
                // The outcome of the settings page is ignored; the user must tap reject again.
                override fun onGranted() {}
                override fun onDenied() {}
            })
    }

    private fun jumpLogin() {
        // Login is started without finishing this screen, so the list stays underneath.
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    companion object {
        /**
         * Argument keys; QUERY_TYPE is also the extra key the detail screen receives.
         */
        const val ORDER_TYPE = "pick_up_order_type"
        const val QUERY_TYPE = "query_type"
        /**
         * ORDER_ALL and QUERY_SEND share the value 1 but are read from different arguments.
         */
        const val ORDER_ALL: Int = 1   // 全部状态
        const val QUERY_SEND = 1 //发货
        const val QUERY_RECEIVE = 2 //收货
    }
}
