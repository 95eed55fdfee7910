/*
 * Shows one transport line: it requests the line's detail, then fills the route, price, carrier
 * and banner views and builds a tab pager with two pages, or one for radiation lines. Ordering is
 * gated: the cached user center info must show real-name auth passed and an enterprise auth status
 * other than 1 to 3. The contract view model then checks whether the service agreement is signed;
 * if not, a dialog can start signing, a web page opens, and on return the sign state is polled
 * until a true result opens the order screen. initView must run first, since it reads the intent
 * and starts the collectors before loadData sends the request.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.AppUtil
import cn.selsalia.baselibrary.utils.buildSpan
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.registerActivityResult
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.ActivitySpecialLineHomeBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemTabBinding
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.enums.LineTypeEnum
import cn.selsalia.jsycargoownerclient.enums.OrderMethodEnum
import cn.selsalia.jsycargoownerclient.index.InformationCorrectActivity
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.query.CompanyHomepageActivity
import cn.selsalia.jsycargoownerclient.index.query.CompanyViewModel
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.setting.contract.ContractViewModel
import cn.selsalia.jsycargoownerclient.mine.setting.contract.TransferContractWebViewActivity
import cn.selsalia.jsycargoownerclient.order.CreateOrderActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.bumptech.glide.request.RequestOptions
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * 运输线路详情
 */
class SpecialLineHomeActivity : BaseActivity<ActivitySpecialLineHomeBinding>() {

    /**
     * Passed to buildSpan together with each price's unit suffix.
     */
    private val mNormalColor = getCompatColor(R.color.ui_1D1E1E)
    private val mViewModel: SpecialLineSearchViewModel by viewModels()
    /**
     * Null until the detail request succeeds; it is only written in the lineDetailResult collector
     * and is read by the view updaters and the company click.
     */
    var mLineDetail: SpecialLineDetail? = null
    private lateinit var mContractViewModel: ContractViewModel
    private lateinit var mCompanyViewModel: CompanyViewModel
    /**
     * Coming back from the contract web page starts polling the sign state, whose result is
     * handled by the pollingSignContractResult collector.
     */
    private val mLauncherContract =
        registerActivityResult(this) { mContractViewModel.pollingSignContract() }

    /**
     * When the order screen returns, this page closes too.
     */
    private val mOrderLauncher = registerActivityResult(this) {
        finish()
    }
    /**
     * The company homepage may send back a fresh view count; it is applied only when the result
     * carries data, and it defaults to 0 if the extra is missing. For example, 12 shows as "浏览12".
     */
    private val mLauncherCompanyBack =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.let {
                val viewCount = it.getIntExtra("key_view_count", 0)
                binding.tvViewsCount.text = "浏览$viewCount"
            }
        }
    /**
     * Mutable because updatePagerView drops the second title for radiation lines, which keeps the
     * titles aligned with the pages from initFragments.
     */
    private val tabs = mutableListOf(
        TabItem(text = "起落地信息"),
        TabItem(text = "辐射城市")
    )

    override fun getStatusBarPlaceHolder(): View? {
        return binding.placeholderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        mCompanyViewModel = getViewModel(CompanyViewModel::class.java)
        mContractViewModel = getViewModel(ContractViewModel::class.java)
        // When this is null, loadData sends no request and the page stays empty.
        mLineInfo = intent.getSerializableExtra("special_line_info") as SpecialLineInfo?
        //是否显示立即下单的标志
        isShowOrder = intent.getBooleanExtra("key_is_show_order", true)
        initBanner()
        setViewListener()
        launchAndCollectData()
        loadData()
    }

    private fun setViewListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.btnOrder.setOnClickListener {
            // A null mCenterInfo also fails this check, because null never equals AUTH_SUC.method,
            // so users with no cached info are stopped here.
            if (mCenterInfo?.identityStatus != IdentityAuthStateEnum.AUTH_SUC.method) {
                showShortToast("实名认证未通过，请先进行实名认证")
                return@setOnClickListener
            }
            // Statuses 1, 2 and 3 each block ordering with the same toast; any other value,
            // including null, goes on to the contract check.
            if (mCenterInfo?.authStatus == 1) {
                showShortToast("企业认证未通过，暂不可下单")
                return@setOnClickListener
            }
            if (mCenterInfo?.authStatus == 2) {
                showShortToast("企业认证未通过，暂不可下单")
                return@setOnClickListener
            }
            if (mCenterInfo?.authStatus == 3) {
                showShortToast("企业认证未通过，暂不可下单")
                return@setOnClickListener
            }
            // The answer arrives in the checkSignContractResult observer set up in
            // launchAndCollectData.
            mContractViewModel.checkSignContract()
        }
    }

    /**
     * The banner starts with an empty list and gets its image strings from updateCompanyIndexView
     * through setDatas; each one is loaded by Glide with a center crop.
     */
    private fun initBanner() {
        binding.banner.addBannerLifecycleObserver(this).setIndicator(CircleIndicator(this))
            .adapter = object : BannerImageAdapter<String>(emptyList()) {
            override fun onBindView(
                holder: BannerImageHolder?,
                data: String?,
                position: Int,
                size: Int
            ) {
                holder?.imageView?.let {
                    Glide.with(this@SpecialLineHomeActivity)
                        .load(data)
                        .apply(RequestOptions.centerCropTransform())
                        .into(it)
                }
            }
        }
    }

    private fun loadData() {
        // The !! throws if the line info exists but its lineId is null.
        mLineInfo?.let { mViewModel.getLineDetail(it.lineId!!) }
    }

    /**
     * 启动协程监听请求数据
     */
    private fun launchAndCollectData() {
        val pollingSignContractResult = mContractViewModel.pollingSignContractResult
        // repeatOnLifecycle restarts collection each time the activity returns to STARTED. If the
        // flow holds replayed values, the newest one is handled instead of the emitted value and
        // the cache is then cleared, so a later restart does not handle it again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pollingSignContractResult.collect {
                    // 有缓存时只处理最新一条缓存结果，处理后清空缓存
                    val hasCache = pollingSignContractResult.replayCache.isNotEmpty()
                    val result = if (hasCache) pollingSignContractResult.replayCache.last() else it
                    // Only a true sign state opens the order screen; false, null or a failure does
                    // nothing here.
                    result.handleNullableResult(success = { isSign ->
                        if (isSign == true) {
                            showShortToast("恭喜您认证成功，请继续填写运单信息")
                            enterOrderActivity()
                        }
                    })
                    if (hasCache) {
                        pollingSignContractResult.resetReplayCache()
                    }
                }
            }
        }
        val lineDetailResult = mViewModel.lineDetailResult
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                lineDetailResult.collect {
                    val hasCache = lineDetailResult.replayCache.isNotEmpty()
                    val result = if (hasCache) lineDetailResult.replayCache.last() else it
                    // mLineDetail is set before the three updates because each of them reads it;
                    // updatePagerView relies on its lineType to pick the pages.
                    result.handleResult(success = { detail ->
                        mLineDetail = detail
                        updateLineDetailView()
                        updateCompanyIndexView()
                        updatePagerView()
                    })
                    if (hasCache) {
                        lineDetailResult.resetReplayCache()
                    }
                }
            }
        }
        // True goes straight to ordering. Otherwise the dialog depends on mCenterInfo, and nothing
        // is shown when it is null.
        mContractViewModel.checkSignContractResult.observe(this) {
            it.handleResult {
                if (it) {
                    //签订了,可以下单
                    enterOrderActivity()
                } else {
                    mCenterInfo?.let { info ->
                        if (info.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && !info.isAdmin) {
                            // 企业认证成功，不是管理员，请联系管理员签署协议
                            CommonDialog.Builder()
                                .setTitle("提示")
                                .setContent("为保障企业的发货权益，请先联系您所在的企业管理员签署《网络货物运输服务协议》")
                                .show(supportFragmentManager, this)
                            return@handleResult
                        }
                        // Confirming this dialog calls signContract, whose URL arrives in the
                        // signContractResult observer.
                        CommonDialog.Builder()
                            .setTitle("提示")
                            .setContent("为保障您的发货权益，请先签署《网络货物运输服务协议》")
                            .setPositiveCallback { mContractViewModel.signContract() }
                            .show(supportFragmentManager, this)
                    }
                }
            }
        }

        mContractViewModel.signContractResult.observe(this) {
            // A failure shows its message as a toast; on success a null URL is passed on as an
            // empty string.
            it.handleNullableResult(onFailure = { error ->
                showShortToast(
                    error
                )
            }) { url ->
                enterCommonWebActivity(url ?: "")
            }
        }
    }

    private fun enterOrderActivity() {
        val intent =
            Intent(this, CreateOrderActivity::class.java)
        // Uses the SEARCH order method and passes the intent's line info. It is launched through
        // mOrderLauncher, so this page finishes when the order screen comes back.
        intent.putExtra("order_method", OrderMethodEnum.SEARCH.method)
        intent.putExtra("order_line_info", mLineInfo as Serializable?)
        mOrderLauncher.launch(intent)
    }

    private fun updatePagerView() {
        // The fragments and the tabs are trimmed by the same lineType test, so the page count
        // matches the titles: 2 for a normal line, 1 for a radiation line.
        val fragments = initFragments()
        binding.viewpager.adapter =
            HomePageViewPagerAdapter(
                this,
                fragments = fragments
            )
        if (mLineDetail?.lineType == LineTypeEnum.RADIATION.type) {
            tabs.removeAt(1)
        }
        // With swiping turned off, only tab taps change the page; the offscreen limit equals the
        // tab count (2 or 1), so every page stays alive.
        binding.viewpager.isUserInputEnabled = false
        binding.viewpager.offscreenPageLimit = tabs.indices.count()
        // Each tab gets its own inflated ItemTabBinding view, which updateTabView later binds
        // again to restyle it.
        TabLayoutMediator(binding.tabLayout, binding.viewpager,
            { tab, position ->
                val customView = ItemTabBinding.inflate(layoutInflater).also {
                    it.tvTabItem.text = tabs[position].text
                }.root
                tab.customView = customView
            }
        ).attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }
        })
        // The first tab is styled directly, because adding the listener does not report a tab that
        // is already selected.
        binding.viewpager.setCurrentItem(0)
        updateTabView(binding.tabLayout.getTabAt(0), true)
        binding.tvCorrectProblem.setOnClickListener {
            mLineInfo?.let {
                val intent =
                    Intent(this, InformationCorrectActivity::class.java)
                // Opens the correction screen with problem type 2 and the line info, but only when
                // mLineInfo is non-null.
                intent.putExtra("correct_problem_type", 2)
                intent.putExtra("correct_line_info", it)
                startActivity(intent)
            }
        }
        binding.clCompany.setOnClickListener {
            val intent =
                Intent(this, CompanyHomepageActivity::class.java)
            // carrierId may be null when mLineDetail is null; launching through
            // mLauncherCompanyBack lets the returned view count refresh tvViewsCount.
            intent.putExtra("key_carrier_id", mLineDetail?.carrierId)
            mLauncherCompanyBack.launch(intent)
        }

    }

    /**
     * Each price counts as absent when it is null or compares equal to 0.0. For example, weight
     * 120.0, volume null and pieces 0.0 show only the weight line. When all three are absent, the
     * weight view is reused to show "价格电议".
     */
    private fun updateLineDetailView() {
        mLineDetail?.let {
            binding.tvBrowseNum.text = "浏览${it.viewsCount}"
            binding.tvDeliverCity.text = it.deliver?.lineAreaName
            binding.tvReceiveCity.text = it.receive?.lineAreaName
            // The transfer city and its divider are made visible only for radiation lines; nothing
            // here hides them for other types.
            if (it.lineType == LineTypeEnum.RADIATION.type) {
                binding.tvTransferCity.setVisible()
                binding.view13.setVisible()
                binding.tvTransferCity.text = it.transfer?.lineAreaName
            }
            binding.ivIsSign.visibility = if (it.signingState == 1) View.VISIBLE else View.GONE
            val weightPrice = it.weightPrice
            val volumePrice = it.volumePrice
            val piecesPrice = it.piecesPrice
            val transitTime = it.transitTime
            val isHideWeightPrice =
                if (weightPrice == null || weightPrice.compareTo(0.0) == 0) true else false
            val isHidePaoPrice =
                if (volumePrice == null || volumePrice.compareTo(0.0) == 0) true else false
            val isHidePiecePrice =
                if (piecesPrice == null || piecesPrice.compareTo(0.0) == 0) true else false
            val isHideTransitTime =
                if (transitTime == null || transitTime.compareTo(0.0) == 0) true else false
            binding.tvPaoPrice.visibility = if (isHidePaoPrice) View.GONE else View.VISIBLE
            binding.tvWeightPrice.visibility = if (isHideWeightPrice) View.GONE else View.VISIBLE
            binding.tvPiecePrice.visibility = if (isHidePiecePrice) View.GONE else View.VISIBLE
            binding.tvPeriodOfTime.visibility = if (isHideTransitTime) View.GONE else View.VISIBLE
            binding.textView22.visibility = if (isHideTransitTime) View.GONE else View.VISIBLE
            binding.tvWeightPrice.text = "￥${weightPrice ?: ""}/吨"
            binding.tvPaoPrice.text = "￥${volumePrice ?: ""}/方"
            binding.tvPiecePrice.text = "￥${piecesPrice ?: ""}/件"
            binding.tvWeightPrice.text = buildSpan("￥${weightPrice}", "/吨", mNormalColor)
            binding.tvPaoPrice.text = buildSpan("￥${volumePrice}", "/方", mNormalColor)
            binding.tvPiecePrice.text = buildSpan("￥${piecesPrice}", "/件", mNormalColor)
            if (isHideWeightPrice && isHidePaoPrice && isHidePiecePrice) {
                binding.tvWeightPrice.visibility = View.VISIBLE
                binding.tvWeightPrice.text = "价格电议"
            }
            if (!isHideTransitTime) {
                // Reached only when transitTime is non-null and non-zero; it is formatted by
                // AppUtil.changeDouble and followed by "天".
                binding.tvPeriodOfTime.text = "${AppUtil.changeDouble(transitTime)}天"
            }
            // The order button is shown only for a signed line (signingState 1) and when the
            // caller did not pass key_is_show_order as false.
            if (it.signingState == 1 && isShowOrder) {
                binding.btnOrder.setVisible()
            }
        }
    }

    private fun updateCompanyIndexView() {
        mLineDetail?.let {
            // The carrier fields are used without null checks; the logo falls back to a default
            // drawable, and doorHeadPhoto becomes the banner's image list.
            Glide.with(this)
                .load(it.carrier.logo)
                .placeholder(R.drawable.ic_company_default_logo)
                .into(binding.ivLogoCompany)
            binding.tvCompanyName.text = it.carrierName
            binding.tvViewsCount.text = "浏览${it.carrier.viewsCount}"
            binding.tvSmsVolumeCount.text = "短信${it.carrier.smsVolumeCount}"
            binding.banner.setDatas(it.carrier.doorHeadPhoto)
        }
    }

    private fun updateTabView(
        tab: TabLayout.Tab?,
        isSelected: Boolean
    ) {
        // Binds the tab's existing custom view; a selected tab turns white and bold, an unselected
        // one ui_BBBBBB and normal.
        tab?.customView?.let {
            val binding = ItemTabBinding.bind(it)
            val style: Typeface
            val tabColor: Int
            if (isSelected) {
                tabColor = ContextCompat.getColor(this, R.color.white)
                style = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabColor = ContextCompat.getColor(this, R.color.ui_BBBBBB)
                style = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.tvTabItem.setTypeface(style)
            binding.tvTabItem.setTextColor(tabColor)
        }
    }

    private fun initFragments(): List<Fragment> {
        // Page 1 maps to SpecialLineInfoItemFragment and page 2 to RadiationLineInfoItemFragment.
        // A radiation line removes page 2 and keeps only the first fragment, which matches the tab
        // removed in updatePagerView.
        val pageList = mutableListOf(1, 2)
        if (mLineDetail?.lineType == LineTypeEnum.RADIATION.type) {
            pageList.removeAt(1)
        }
        return pageList.map {
            when (it) {
                1 -> SpecialLineInfoItemFragment()
                else -> RadiationLineInfoItemFragment()
            }
        }
    }

    private fun enterCommonWebActivity(url: String) {
        val intent =
            Intent(this, TransferContractWebViewActivity::class.java)
        // Launched through mLauncherContract, so coming back from the signing page triggers
        // polling of the sign state.
        intent.putExtra("title_name", "签署合同")
        intent.putExtra("load_data", url)
        mLauncherContract.launch(intent)
    }

    /**
     * Decoded from the default MMKV store on first access and then kept for the life of the
     * activity, so later changes to the stored value are not seen here; it can be null.
     */
    private val mCenterInfo by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }
    var mLineInfo: SpecialLineInfo? = null
    /**
     * Defaults to true and is overwritten from the intent in initView; updateLineDetailView reads
     * it to decide on the order button.
     */
    var isShowOrder: Boolean = true
}
