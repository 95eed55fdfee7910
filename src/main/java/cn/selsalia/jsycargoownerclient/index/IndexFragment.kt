/*
 * Drives the home tab of the main activity. It restores cached user and center info, then builds a
 * banner, a three-page pager whose height follows the selected page, a recommended-lines list with
 * pull-to-refresh and load-more, and a cargo-source list. It wires collectors to the view models
 * before any data is requested. Each onResume calls loadData, which refreshes dictionary and area
 * data only when the cached stamp is missing, from another day, or from an older app version. A
 * location fix rewrites the shared mCurCity, resets paging, re-requests both lists and, for a
 * logged-in authenticated user, refreshes the child pages.
 */
package cn.selsalia.jsycargoownerclient.index

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.checkGpsIsOpen
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.getCompatDrawable
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.common.CommonViewModel
import cn.selsalia.jsycargoownerclient.databinding.FragmentIndexBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemDeliverGoodsTabBinding
import cn.selsalia.jsycargoownerclient.enums.IdentityAuthStateEnum
import cn.selsalia.jsycargoownerclient.index.bean.AddressInfo
import cn.selsalia.jsycargoownerclient.index.bean.BannerInfo
import cn.selsalia.jsycargoownerclient.index.cargo_source_hall.CargoSourceDetailActivity
import cn.selsalia.jsycargoownerclient.index.cargo_source_hall.CargoSourceListActivity
import cn.selsalia.jsycargoownerclient.index.cargo_source_hall.IndexCargoSourceListAdapter
import cn.selsalia.jsycargoownerclient.index.line.RecommendLinesAdapter
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineRequestBody
import cn.selsalia.jsycargoownerclient.index.query.CompanyHomepageActivity
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.CenterViewModel
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlinx.coroutines.launch

/**
 * Acts as the item click listener for both list adapters; onItemClick tells the two lists apart by
 * the type of the clicked item.
 */
@SuppressLint("SetTextI18n")
class IndexFragment : BaseFragment<FragmentIndexBinding>(), OnItemClickListener {

    /*********************************初始化首页片段组件*******************************************/
    // 通用ViewModel，获取字典和地区数据
    private lateinit var mCommonViewModel: CommonViewModel

    // 个人中心ViewModel，获取个人中心信息
    private lateinit var mCenterViewModel: CenterViewModel

    // 主页面的内容
    private lateinit var mActivity: HomePageActivity

    // 首页ViewModel对象，处理业务的viewModel
    private val mViewModel: IndexViewModel by viewModels()

    // 定位权限
    private val locationPermissions = listOf(
        Permission.ACCESS_FINE_LOCATION,
        Permission.ACCESS_COARSE_LOCATION
    )

    // 当前城市的地址信息
    var mCurCity: AddressInfo = AddressInfo(370100, 2, "济南市", 0, null, "山东省", "济南市")

    // 当前页数，用来上啦加载
    var mCurrentPage: Int = 1

    // 页大小，用来上啦加载
    private val mPageSize: Int = 10

    // 获取定位
    private val mLocationClientDelegate = lazy { AMapLocationClient(context) }
    /**
     * The lazy is kept as a separate field so onDestroy can ask isInitialized; the client is built
     * on first use in startLocation.
     */
    private val mLocationClient by mLocationClientDelegate

    var mUserInfo: UserInfo? = null
    /**
     * When this is null, the location listener skips the child-page refresh.
     */
    var mCenterInfo: CenterBean? = null

    // 首页三个tab的fragment
    private val fragments = listOf(
        OneKeyDeliverGoodsFragment(),
        SpecialLineSearchFragment(),
        CompanySearchFragment()
    )

    // 一键发货选项
    private val tabs = listOf<TabItem>(
        TabItem(0, "一键发货"),
        TabItem(0, "专线查询"),
        TabItem(0, "公司查询")
    )

    // 推荐线路
    var mRecommendLinesAdapter = RecommendLinesAdapter().apply {
        // The cargo adapter registers too, so onItemClick receives clicks from both lists.
        setOnItemClickListener(this@IndexFragment)
    }

    // 实时货源
    var mCargoSourceAdapter = IndexCargoSourceListAdapter().apply {
        setOnItemClickListener(this@IndexFragment)
    }

    // 字典类型列表
    private val dictTypeList: List<String> = listOf(
        "resource_line_problem_type", "resource_company_problem_type",
        "common_identity_status", "resource_enterprise_certification_status",
        "resource_line_type", "resource_consignor_isadmin",
        "resource_orders_cargo_packing", "resource_orders_cargo_number_type"
    )

    /*********************************初始化组件结束************************************************/

    var mMapLocation: AMapLocation? = null

    override fun getStatusBarPlaceHolder(): View = binding.placeholderView

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Read from the default MMKV store; either value is null when nothing was stored under its
        // key.
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
        mCenterInfo =
            MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)

        // 通用ViewModel
        mActivity = requireActivity() as HomePageActivity
        mCommonViewModel = getFragmentViewModel(CommonViewModel::class.java)
        // 个人中心ViewModel
        mCenterViewModel = getFragmentViewModel(CenterViewModel::class.java)

        // Order matters: adapters and listeners are set and collectors launched before
        // getCurLocation, because a fix triggers list requests whose results those collectors
        // consume.
        binding.run {
            initBanner()

            initTabAndViewPager()

            // Disposes the composition when the view tree's lifecycle is destroyed, so the Compose
            // content set in setViewListeners does not outlive the fragment's view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            rvRecommendLines.adapter = mRecommendLinesAdapter

            rvCargo.adapter = mCargoSourceAdapter

            setViewListeners()

            launchAndCollect()

            getCurLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the version check and both lists are
        // requested again each time, not only on first creation.
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Checking the lazy first avoids building an AMapLocationClient just to tear it down when
        // location never started (no permission, GPS off or dialog dismissed).
        if (mLocationClientDelegate.isInitialized()) {
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }
    }

    /**
     * Public. Results arrive through the center and user-info collectors set up in
     * launchAndCollect, not as a return value.
     */
    fun refreshUserData() {
        mCenterViewModel.getCenterData()
        mCenterViewModel.getUserInfo()
    }

    /**
     * 初始化轮播图
     */
    private fun initBanner() {
        binding.run {
            banner.run {
                addBannerLifecycleObserver(this@IndexFragment)
                setIndicator(CircleIndicator(requireContext()))
                setAdapter(object : BannerImageAdapter<BannerInfo>(emptyList()) {
                    override fun onBindView(
                        holder: BannerImageHolder?,
                        data: BannerInfo?,
                        position: Int,
                        size: Int
                    ) {
                        holder?.imageView?.let {
                            // Each page loads its picture with a 30 px corner radius and shows the
                            // default banner drawable until the image arrives.
                            Glide.with(this@IndexFragment)
                                .load(data?.picture)
                                .placeholder(getCompatDrawable(R.drawable.ic_banner_default))
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(30)))
                                .into(it)
                        }
                    }
                })
                setOnBannerListener { data, position ->

                }
                // Seeds one entry so the banner has a page to bind at start.
                setDatas(mutableListOf<BannerInfo>().apply { add(BannerInfo("", "", null, null, "")) })
            }
        }
    }

    /**
     * 初始化标签和viewPager
     */
    private fun initTabAndViewPager() {
        binding.run {
            // offscreenPageLimit below becomes tabs.indices.count(), which is 3, so all three
            // pages stay created and their views exist when updatePagerHeight measures them.
            viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@IndexFragment, fragments)
            // 预加载两侧页面
            viewpager.offscreenPageLimit = tabs.indices.count()
            // 关联TabLayout与ViewPager
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val itemBinding = ItemDeliverGoodsTabBinding.inflate(layoutInflater)
                // Each tab gets a custom view; updateTabView and updatePagerHeight later re-bind
                // that view to read its text and restyle it.
                itemBinding.rbDeliverTab.text = tabs[position].text
                tab.customView = itemBinding.root
            }.attach()
            // 监听TabLayout的点击事件
            tabLayout.run {
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // Height is re-measured only on selection; reselecting the current tab
                        // changes nothing.
                        updateTabView(tab, true)
                        updatePagerHeight(tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        updateTabView(tab, false)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) { }
                })
            }
            // The listener was added after the mediator had already selected the first tab, so
            // that tab is styled and sized by hand here.
            viewpager.currentItem = 0
            val tabOne = tabLayout.getTabAt(0)
            updateTabView(tabOne, true)
            // On first run the child page may have no view yet; updatePagerHeight then leaves the
            // height as it is.
            updatePagerHeight(tabOne)
        }
    }

    private fun updatePagerHeight(tab: TabLayout.Tab?) {
        // Returns early for a tab with no custom view.
        val itemBinding = ItemDeliverGoodsTabBinding.bind(tab?.customView ?: return)
        // Matches on the displayed text against tabs, so tabs and fragments must stay in the same
        // order; a text that matches none of them leaves the height unchanged.
        when(itemBinding.rbDeliverTab.text) {
            tabs[0].text -> {
                (fragments[0] as OneKeyDeliverGoodsFragment).view?.let { setPagerHeight(it) }
            }
            tabs[1].text -> {
                (fragments[1] as SpecialLineSearchFragment).view?.let { setPagerHeight(it) }
            }
            tabs[2].text -> {
                (fragments[2] as CompanySearchFragment).view?.let { setPagerHeight(it) }
            }
        }

    }

    fun setPagerHeight(view: View) {
        // Posted so the page has been laid out and view.width holds a real value before measuring.
        view.post {
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            // An UNSPECIFIED height lets the page report its full content height. For example, a
            // page 1080 px wide whose content needs 640 px makes the pager 640 px tall.
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(widthMeasureSpec, heightMeasureSpec)
            // Reassigns layoutParams, which requests a new layout, only when the height actually
            // changed.
            if (binding.viewpager.layoutParams.height != view.measuredHeight) {
                binding.viewpager.run {
                    layoutParams = binding.viewpager.layoutParams.apply {
                        height = view.measuredHeight
                    }
                }
            }
        }
    }

    /**
     * 设置视图监听事件
     */
    private fun setViewListeners() {
        binding.run {
            // 选取城市
            tvCity.setOnClickListener {
                // Opens the picker on the current city; CitySelectListener gets the fragment and
                // binding so it can apply the choice.
                SelectAddressDialog(
                    false,
                    false,
                    currentAddressInfo = mCurCity,
                    onSelectListener = CitySelectListener(this@IndexFragment, binding)
                ).show(childFragmentManager)
            }
            srlRefresh.run {
                setOnRefreshListener {
                    // Refresh restarts at page 1, while load-more sends the current mCurrentPage
                    // value as it stands.
                    mCurrentPage = 1
                    getRecommendLines()
                }
                setOnLoadMoreListener {
                    getRecommendLines()
                }
            }

            composeView.setContent {
                IndexComposeView(IndexItemClickListener(this@IndexFragment))
            }

            tvEnterCargoHall.setOnClickListener {
                startActivity(
                    Intent(requireContext(), CargoSourceListActivity::class.java)
                        .apply {
                            // The cargo hall screen receives the city name, not the area code.
                            putExtra(
                                "key_send_city",
                                mCurCity.name
                            )
                        }
                )
            }

        }
    }

    private fun loadData() {
        // decodeLong returns 0 when the key is absent, which the check below treats as never
        // updated.
        val lastUpdateDictAndAreaDataTime = MMKV.defaultMMKV().decodeLong("key_last_time")
        val currentDateStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        val lastDictAndAreaDataUpdateDate = TimeUtils.millis2String(lastUpdateDictAndAreaDataTime, "yyyy-MM-dd")
        val lastVersionCode = MMKV.defaultMMKV().decodeInt("key_last_version")
        // Compares calendar dates, not elapsed time. For example, a stamp from 23:00 yesterday
        // formats to a different yyyy-MM-dd than today, so data is fetched though under a day has
        // passed. A stored version lower than the installed one also forces a fetch.
        if (lastUpdateDictAndAreaDataTime == 0L || lastDictAndAreaDataUpdateDate != currentDateStr
            || lastVersionCode < AppUtils.getAppVersionCode()
        ) {
            // 获取字典和地区数据
            mCommonViewModel.getDictAndAreaData(dictTypeList)
        }

        // 获取app版本号
        getAppVersion()

        // 获取推荐线路
        getRecommendLines()

        // 获取重点货源大厅
        getCargoSourceHall()
    }

    fun getCargoSourceHall() {
        // Always requests page 1 with size 100 for the current city name; this list is not paged
        // like the recommended lines.
        mViewModel.getCargoSourceList(1, 100, mCurCity.name)
    }

    /**
     * Sends the area code as text, plus the current page and a page size of 10, with the three
     * middle filters null. mCurCity and mCurrentPage are read at call time, so callers update them
     * first.
     */
    fun getRecommendLines() {
        val body = RecommendLineRequestBody(
            mCurCity.areaCode.toString(),
            null,
            null,
            null,
            mCurrentPage,
            mPageSize
        )

        mViewModel.getRecommendLines(body)
    }

    // 获取app版本号
    private fun getAppVersion() {
        mViewModel.getAppVersion()
    }

    /**
     * 监听数据
     */
    private fun launchAndCollect() {
        // 获取app版本号信息
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // the newest result, once: a restart shows no version already handled
                mViewModel.appVersionInfo.collect(FragmentNullableCollector(mViewModel.appVersionInfo, this, this@IndexFragment))
            }
        }

        // 推荐线路
        viewLifecycleOwner.lifecycleScope.launch {
            // As with the other flows here, collection is cancelled when the view drops below
            // STARTED and restarts when it returns, so a value the flow replays on restart is
            // handled again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.recommendLinesResult.collect { result ->
                    result.handleResult { RecommendLinesObserver(this@IndexFragment)(it) }
                }
            }
        }

        // 重点货源大厅
        mViewModel.cargoSourceResponse.observe(viewLifecycleOwner) { result ->
            result.handleResult { CargoSourceObserver(this@IndexFragment)(it) }
        }

        // 个人中心
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Results from refreshUserData arrive here; CenterInfoObserver receives the
                // fragment to act on them.
                mCenterViewModel.centerData.collect { result ->
                    result.handleResult { CenterInfoObserver(this@IndexFragment)(it) }
                }
            }
        }

        // 用户信息
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector follows the view's lifecycle, so each view gets its own collector
            // while it is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mCenterViewModel.userInfo.collect { result ->
                    result.handleResult { UserInfoObserver(this@IndexFragment)(it) }
                }
            }
        }

    }

    /**
     * 获取地址位置
     */
    private fun getCurLocation() {
        // decodeBool defaults to false, so the permission dialog keeps appearing until the flag is
        // stored as true.
        val isNeverShowLocation = MMKV.defaultMMKV().decodeBool("key_is_never_show_location")
        val isGranted = XXPermissions.isGranted(requireActivity(), locationPermissions)
        // Without permission, location starts only from the dialog's callback. With permission,
        // GPS must also be on; otherwise only a toast appears and no location is requested.
        if (!isGranted) { // 未开启定位权限
            if(!isNeverShowLocation) {
                RequestLocationPermissionDialog {
                    startLocation()
                }.show(requireActivity().supportFragmentManager)
            }
        } else {
            val isGpsOpen = checkGpsIsOpen(requireActivity().applicationContext)
            if (!isGpsOpen) {
                showShortToast("请打开GPS开关")
            } else {
                startLocation()
            }
        }
    }

    /**
     * Selected tabs get white bold text on the checked shape; unselected tabs get dark normal text
     * on a transparent background.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            val itemBinding = ItemDeliverGoodsTabBinding.bind(it)
            val textColor: Int
            val typeface: Typeface
            val background: Drawable
            if (isSelected) {
                textColor = ContextCompat.getColor(mActivity, R.color.white)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The !! throws if the drawable cannot be loaded.
                background = AppCompatResources.getDrawable(requireContext(),
                    R.drawable.shape_deliver_goods_checked
                )!!
                itemBinding.rbDeliverTab.run {
                    setBackgroundDrawable(background)
                }
            } else {
                textColor = ContextCompat.getColor(mActivity, R.color.ui_1D1E1E)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                itemBinding.rbDeliverTab.run {
                    setBackgroundColor(getCompatColor(R.color.transparent))
                }
            }
            itemBinding.rbDeliverTab.run {
                setTypeface(typeface)
                setTextColor(textColor)
            }
        }
    }

    private fun startLocation() {
        mLocationClient.run {
            // The listener may fire more than once. It ignores null fixes and zero coordinates,
            // and stops the client only after the first usable fix.
            setLocationListener { aMapLocation ->
                mMapLocation = aMapLocation
                Log.i(TAG, "startLocation: $mMapLocation")
                if (mMapLocation == null) return@setLocationListener
                val lat = splitLatLon(mMapLocation!!.latitude)
                val lon = splitLatLon(mMapLocation!!.longitude)
                // A zero latitude or longitude counts as no fix; returning before stopLocation
                // keeps the client running for the next update.
                if (lat == 0.0 || lon == 0.0) return@setLocationListener
                // Inside mLocationClient.run this calls the client's method, not the fragment's.
                stopLocation()
                // Example: an adCode of "123456" gives cutCode1 "1234", cutCode "123400" and
                // areaCode 123400. The stored adCode is then cut to its first six characters.
                val cutCode1 = mMapLocation?.adCode?.substring(0, 4)
                val cutCode = "${cutCode1}00"
                mMapLocation?.adCode = mMapLocation?.adCode?.substring(0, 6)
                // The trimmed location is cached under key_location_info.
                MMKV.defaultMMKV().encode("key_location_info", mMapLocation)
                // mCurCity is changed in place, so anything holding the same AddressInfo instance,
                // such as a city dialog given it earlier, sees the new values.
                mCurCity.run {
                    name = mMapLocation?.city ?: ""
                    province = mMapLocation?.province ?: ""
                    city = mMapLocation?.city ?: ""
                    areaCode = cutCode.toInt()
                }
                binding.tvCity.text = mCurCity.name
                // Paging restarts because the city changed.
                mCurrentPage = 1
                getRecommendLines()
                getCargoSourceHall()
                // Child pages refresh only for a logged-in user with cached center info whose
                // identityStatus equals AUTH_SUC's method; CompanySearchFragment is left alone.
                if (mCenterInfo == null || !UserAccountUtil.isLogin()) return@setLocationListener
                if (mCenterInfo?.identityStatus == IdentityAuthStateEnum.AUTH_SUC.method) {
                    for (fragment in fragments) {
                        if (fragment is OneKeyDeliverGoodsFragment) {
                            (fragment as OneKeyDeliverGoodsFragment).refreshLocationData()
                        } else if (fragment is SpecialLineSearchFragment) {
                            (fragment as SpecialLineSearchFragment).bindCity()
                        }
                    }
                }
            }
            // Options must be set before the start call; high accuracy with address info requested
            // means the fix carries adCode, city and province.
            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.isOnceLocationLatest = true
            option.isNeedAddress = true
            setLocationOption(option)
            // Resolves to the client's startLocation, because the client is the innermost
            // receiver, so this does not recurse into the fragment's method.
            startLocation()
        }
    }

    private fun enterCommonWebActivity(url: String) {
        val intent = Intent(requireContext(), CommonWebViewActivity::class.java)
        intent.putExtra("title_name", "详情")
        intent.putExtra("load_data", url) //加载的url
        startActivity(intent)
    }

    /**
     * RecommendLineInfo opens the company homepage with the id as a string. OrderInfo opens the
     * login screen when logged out, and otherwise opens the detail screen with the id as is. Any
     * other item type is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is RecommendLineInfo) {
            startActivity(
                Intent(activity, CompanyHomepageActivity::class.java)
                    .apply {
                        putExtra("key_carrier_id", item.id.toString())
                    }
            )
        }
        else if (item is OrderInfo) {
            if (!UserAccountUtil.isLogin()) {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return
            } else {
                startActivity(Intent(requireContext(), CargoSourceDetailActivity::class.java).apply {
                    putExtra("key_order_id", item.id)
                })
            }
        }
    }

    private fun splitLatLon(value: Double): Double {
        val number : Number = value
        val fmt = NumberFormat.getNumberInstance()
        (fmt as DecimalFormat).applyPattern("#.000000")
        fmt.maximumFractionDigits = 6
        fmt.roundingMode = RoundingMode.FLOOR
        // 格式化结果未使用，返回原值
        fmt.format(number)
        return value
    }
}
