/*
 * Shows a paged, pull-to-refresh list of cargo sources for one sending city, and lets users
 * publish cargo only after login, real-name identity and contract signing. Pages are requested
 * through CargoSourceViewModel. Each response either replaces the adapter list or is appended to
 * it, depending on mCurrentPage. Publishing chains ContractViewModel results: a check either opens
 * order creation or leads to a signing link, then the signing web page, then a polling result that
 * opens order creation once signed. Returning from identity authentication refetches the
 * user-center data, which is then stored in MMKV.
 */
package cn.selsalia.jsycargoownerclient.index.cargo_source_hall

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.showEmptyView
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityCargoSourceListBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.CenterViewModel
import cn.selsalia.jsycargoownerclient.mine.authentication.CargoOwnerAuthActivity
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class CargoSourceListActivity : BaseActivity<ActivityCargoSourceListBinding>(), OnItemClickListener {

    /**
     * Set in initView from the "key_send_city" extra, with an empty string when the extra is
     * absent, and passed unchanged as the city argument of every page request.
     */
    private lateinit var mCity: String         //发货地址
    private lateinit var mViewModel: CargoSourceViewModel
    private lateinit var mContractViewModel: ContractViewModel
    private lateinit var mCenterViewModel: CenterViewModel
    /**
     * When the identity authentication screen returns, with any result, the user-center data is
     * refetched so later publish checks can see the new identity status.
     */
    private val mIdentityLauncher = registerActivityResult(this) {
        // 刷新用户信息
        refreshUserData()
    }

    /**
     * 启动合同模块
     */
    private val mLauncherContract = registerActivityResult(this) {
        // After the signing web page closes, polling starts; its outcome arrives on
        // pollingSignContractResult and opens order creation only when the contract reports as
        // signed.
        mContractViewModel.pollingSignContract()
    }

    override fun getTitleView(): TitleView {
        return binding.titleView
    }


    /**
     * 1-based index of the next page to request; advanced only after a non-empty response is
     * applied, and reset to 1 before a refresh and after an order is created.
     */
    private var mCurrentPage = 1
    private var mPageSize = 10
    /**
     * Lazily built, so the item click listener is attached once, when initView first touches the
     * adapter.
     */
    private val mAdapter: CargoSourceListAdapter by lazy {
        CargoSourceListAdapter().apply {
            setOnItemClickListener(this@CargoSourceListActivity)
        }
    }

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun initView(savedInstanceState: Bundle?) {
        mCity = intent.getStringExtra("key_send_city") ?: ""

        mViewModel = getViewModel(CargoSourceViewModel::class.java)
        mContractViewModel = getViewModel(ContractViewModel::class.java)
        mCenterViewModel = getViewModel(CenterViewModel::class.java)

        binding.rvList.adapter = mAdapter

        setViewListener()
        loadData()

        observeData()
    }

    private fun observeData() {

        // 货源列表
        mViewModel.cargoSourceResponse.observe(this) {
            it.handleResult {
                // A zero total clears the list, shows the empty placeholder and disables
                // load-more; mCurrentPage is left unchanged, so the next request asks for the same
                // page.
                if (it.total == 0) {
                    mAdapter.setList(null)
                    mAdapter.showEmptyView(this@CargoSourceListActivity, "暂无货源信息")
                    binding.srlRefresh.setNoMoreData(true)
                    binding.srlRefresh.finishRefresh()
                    return@handleResult
                } else {
                    // Page 1 starts a fresh list that replaces what was shown, while later pages
                    // add onto the adapter's current data. Example with total 25 and page size 10:
                    // after pages 1, 2 and 3 the list holds 10, 20 and 25 items, and only the
                    // third response sets no-more-data because 25 >= 25.
                    val list = if (mCurrentPage > 1) mAdapter.data else arrayListOf()
                    list.addAll(it.list ?: emptyList())

                    binding.srlRefresh.setNoMoreData(list.size >= it.total)
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()

                    mAdapter.setList(list)
                    // The page advances only inside the success block, after the data is applied,
                    // so a response that does not reach this block keeps the page number and the
                    // next load-more asks for it again.
                    mCurrentPage++
                }
            }
        }

        // 合同签署状态轮询
        mContractViewModel.apply {
            // Collection runs only while the activity is at least STARTED, and restarts each time
            // it returns to that state.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    pollingSignContractResult.collect {
                        // When the flow holds replayed values, the newest one is handled and the
                        // replay cache is cleared. This way a restarted collector is not handed
                        // the same signed result again and does not reopen order creation a second
                        // time.
                        if(pollingSignContractResult.replayCache.isNotEmpty()){
                            // 优先处理缓存中最新的结果, 处理后清空缓存
                            pollingSignContractResult.replayCache.last().handleNullableResult {
                                isSigned ->
                                if(isSigned == true) {
                                    // 已经签署过,进入下单流程
                                    enterOrderActivity()
                                }
                            }
                            pollingSignContractResult.resetReplayCache()
                        }else{
                            // 无缓存, 直接处理本次收到的结果
                            it.handleNullableResult {
                                    isSigned ->
                                if(isSigned == true) {
                                    // 已经签署过,进入下单流程
                                    enterOrderActivity()
                                }
                            }
                        }
                    }
                }
            }

            checkSignContractResult.observe(this@CargoSourceListActivity) {
                it.handleResult {
                    // 检查合同签署结果, 进入下一步或者去签署合同
                    if (it) {
                        enterOrderActivity()
                    } else {
                        val userAccount = UserAccountUtil.getCenter()
                        if (userAccount != null) {
                            // 检查是否是企业用户企业管理员,是企业管理员可直接跳到签署页进行签署
                            if (userAccount.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && !userAccount.isAdmin) {
                                CommonDialog.Builder()
                                    .setTitle("提示")
                                    .setContent("为保障企业的发货权益，请先联系您所在的企业管理员签署《网络货物运输服务协议》")
                                    .show(supportFragmentManager, this@CargoSourceListActivity)
                            } else {
                                //未签署合同
                                CommonDialog.Builder()
                                    .setTitle("提示")
                                    .setContent("为保障您的发货权益，请先签署《网络货物运输服务协议》")
                                    .setPositiveCallback {
                                        // 获取合同签署链接
                                        mContractViewModel.signContract()
                                    }.show(supportFragmentManager, this@CargoSourceListActivity)
                            }
                        }
                    }
                }
            }

            signContractResult.observe(this@CargoSourceListActivity) {
                // Failures are shown as a short toast; a null link is passed to the signing page
                // as an empty string.
                it.handleNullableResult(onFailure = {
                    showShortToast(it)
                }, success = {
                    // 链接跳转至合同签署页面
                    enterCommonWebActivity(it ?: "")
                })
            }
        }

        // 用户中心数据
        mCenterViewModel.apply {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    centerData.collect {
                        // Same replay handling as the contract polling: the newest cached center
                        // data is saved under "key_center_info" and the cache is cleared, so a
                        // lifecycle restart does not write it again.
                        if(centerData.replayCache.isNotEmpty()){
                            // 优先处理缓存中最新的结果, 处理后清空缓存
                            centerData.replayCache.last().handleResult(){
                                MMKV.defaultMMKV().encode("key_center_info", it)
                            }
                            centerData.resetReplayCache()
                        }else{
                            // 无缓存, 直接处理本次收到的结果
                            it.handleResult(){
                                MMKV.defaultMMKV().encode("key_center_info", it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun enterOrderActivity(){
        // Launched through mLauncher, so a successful order creation reloads the list from page 1;
        // the "order_method" extra carries the one-key method value.
        mLauncher.launch(
            Intent(this@CargoSourceListActivity, CreateOrderActivity::class.java).apply {
                putExtra(
                    "order_method",
                    OrderMethodEnum.ONE_KEY.method
                )
            })
    }

    private fun setViewListener() {
        binding.apply {
            titleView.setTitleBackListener {
                finish()
            }
            // Checks run in order. A user who is not logged in is sent to login. A known account
            // whose identityStatus is not 1 gets the identity dialog. Otherwise the contract check
            // starts. When getCenter returns null, the identity check is skipped.
            btnPublish.setOnClickListener {
                // 未登录
                if (!UserAccountUtil.isLogin()) {
                    startActivity(
                        Intent(
                            this@CargoSourceListActivity,
                            LoginActivity::class.java
                        )
                    )
                    return@setOnClickListener
                }
                // 用户未实名
                UserAccountUtil.getCenter()?.apply {
                    if (identityStatus != 1) {
                        showIdentityDialog()
                        return@setOnClickListener
                    }
                }
                // 检查合同签署状态
                mContractViewModel.checkSignContract()
            }

            // A refresh resets to page 1 before loading; load-more reuses mCurrentPage, which
            // already points past the last loaded page.
            srlRefresh.setOnRefreshListener {
                resetPage()
                loadData()
            }
            srlRefresh.setOnLoadMoreListener {
                loadData()
            }
        }
    }

    private fun showIdentityDialog() {
        CommonDialog.Builder()
            .setTitle("提示")
            .setContent("请完成实名认证后再发货")
            .setPositiveButtonText("去认证")
            .setNegativeButtonText("取消")
            .showNegativeButton(true)
            .setNegativeTextColor(R.color.ui_1D1E1E)
            .setPositiveCallback {
                // Opens identity authentication through mIdentityLauncher, whose result triggers
                // the user-data refresh.
                enterIdentity()
            }
            .show(supportFragmentManager, this)
    }

    /**
     * 进入实名认证页面
     */
    private fun enterIdentity() {
        // 未实名,进入实名认证界面
        mIdentityLauncher.launch(Intent(this, CargoOwnerAuthActivity::class.java))
    }

    /**
     * [pUrl]  合同签署网址
     */
    private fun enterCommonWebActivity(pUrl: String) {
        // The signing URL goes in "load_data" and the page title in "title_name"; launching
        // through mLauncherContract starts polling once the page closes.
        mLauncherContract.launch(
            Intent(this, TransferContractWebViewActivity::class.java).apply {
                putExtra("title_name", "签署合同")
                putExtra("load_data", pUrl)
            })
    }

    private fun refreshUserData() {
        mCenterViewModel.getCenterData()
    }

    private fun resetPage() {
        mCurrentPage = 1
    }

    private fun loadData() {
        mViewModel.getCargoSourceList(mCurrentPage, mPageSize, mCity)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items are cast to OrderInfo. Only logged-in users reach the detail page, which receives
        // the item's id as "key_order_id".
        val info = adapter.getItem(position) as OrderInfo
        // 未登录
        if (!UserAccountUtil.isLogin()) {
            startActivity(
                Intent(
                    this@CargoSourceListActivity,
                    LoginActivity::class.java
                )
            )
            return
        }
        val intent =
            Intent(this, CargoSourceDetailActivity::class.java)
        intent.putExtra("key_order_id", info.id)
        startActivity(intent)
    }

    /**
     * 启动发布货源页面
     */
    private val mLauncher = registerActivityResult(this) {
        // Only RESULT_OK from order creation reloads the list, starting again from page 1 so the
        // fresh first page replaces the old list.
        if (it.resultCode == RESULT_OK) {
            // 刷新数据
            resetPage()
            loadData()
        }
    }

}
