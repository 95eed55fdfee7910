/*
 * Shows a carrier's company homepage by reading a carrier id from the launching intent, asking
 * CompanyViewModel for that carrier's index data, and drawing the results when its LiveData
 * observers fire. initView sets up the banner, a three-page ViewPager2 tied to a TabLayout, the
 * click listeners and the observers, and only then calls loadData, so the observers exist before
 * the request is made. companyIndexInfo is the shared state: the observer stores it,
 * updateCompanyIndexView draws from it and hands it to the company info fragment, and both the
 * correction button and back handling read it. isFollow starts from the loaded data and is flipped
 * locally after each successful follow call.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.ActivityCompanyHomepageBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemTabBinding
import cn.selsalia.jsycargoownerclient.index.InformationCorrectActivity
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierIndexInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.Label
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

class CompanyHomepageActivity : BaseActivity<ActivityCompanyHomepageBinding>() {

    /**
     * Empty when the intent has no "key_carrier_id" extra; the empty id is still sent to the view
     * model.
     */
    var carrierId: String = ""
    var carrierName: String = ""
    /**
     * Null until the first successful index result, so the correction button does nothing and back
     * returns no view count until then.
     */
    var companyIndexInfo: CarrierIndexInfo? = null
    /**
     * After a follow call the flag is toggled locally rather than read again from the server.
     */
    var isFollow: Boolean = false

    private lateinit var mViewModel: CompanyViewModel

    /**
     * Order must match initFragments (two route pages, then company info), and the companion
     * constants use the same positions.
     */
    private val tabs = listOf(
        TabItem(text = "直达线路"),
        TabItem(text = "辐射线路"),
        TabItem(text = "公司信息")
    )

    private val mAdapter: LabelAdapter by lazy { LabelAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(CompanyViewModel::class.java)

        carrierId = intent.getStringExtra("key_carrier_id") ?: ""

        initBanner()

        val fragments = initFragments()

        binding.apply {
            ImmersionBar.setTitleBar(this@CompanyHomepageActivity, tvTitle)

            rvLabel.adapter = mAdapter

            viewpager.adapter = HomePageViewPagerAdapter(fragments = fragments, fragmentActivity = this@CompanyHomepageActivity)
            // Swiping is off, so pages change only through the tabs.
            viewpager.isUserInputEnabled = false
            // This evaluates to 3, so all three pages stay attached once created, which keeps the
            // "f2" lookup in updateCompanyIndexView able to find the info page.
            viewpager.offscreenPageLimit = tabs.indices.count()
            // Each tab gets an inflated ItemTabBinding view, which updateTabView later rebinds to
            // restyle.
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                val tabItemBinding = ItemTabBinding.inflate(layoutInflater)
                tabItemBinding.tvTabItem.text = tabs[position].text
                tab.customView = tabItemBinding.root
            }.attach()
            viewpager.currentItem = 0
            // The tab listener is added later in setViewListeners and is not called for the tab
            // already selected, so the first tab is styled here by hand.
            updateTabView(tabLayout.getTabAt(0), true)
        }

        setViewListeners()

        observeData()

        loadData(carrierId)
    }

    private fun setViewListeners() {
        binding.apply {
            // Back the same way as the system back, which returns the views count.
            ivBack.setOnClickListener {
                onBackPressed()
            }

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }

                // A reselected tab keeps the style it already has.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            tvCorrectProblem.setOnClickListener {
                // Does nothing until index data has loaded.
                companyIndexInfo?.let {
                    val intent = Intent(this@CompanyHomepageActivity, InformationCorrectActivity::class.java)
                    intent.putExtra("correct_problem_type", 1)
                    // Passes the loaded object as an extra, so CarrierIndexInfo must be a type an
                    // Intent can carry.
                    intent.putExtra("correct_company_info", it)
                    startActivity(intent)
                }
            }

            btnFollow.setOnClickListener {
                // The outcome comes back through the followResult observer, not from this call.
                mViewModel.likeCarrier(carrierId = carrierId)
            }
        }
    }

    private fun initBanner() {
        binding.apply {
            banner.addBannerLifecycleObserver(this@CompanyHomepageActivity)
            banner.indicator = CircleIndicator(this@CompanyHomepageActivity)
            // Starts with an empty list; setDatas in updateCompanyIndexView supplies the door-head
            // photo URLs later.
            banner.adapter = object : BannerImageAdapter<String>(emptyList()) {
                override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                    holder?.imageView?.let { imageView ->
                        Glide.with(this@CompanyHomepageActivity).load(data)
                            .apply(RequestOptions.centerCropTransform()).into(imageView)
                    }
                }
            }
        }
    }

    private fun loadData(carrierId: String) {
        mViewModel.getCarrierIndex(carrierId = carrierId)
    }

    private fun observeData() {
        mViewModel.followResult.observe(this) { result ->
            result.handleNullableResult {
                // Only a true result flips the state: for example, false becomes true and the
                // button shows 已关注; a false or null result leaves it unchanged.
                if (it == true) {
                    isFollow = !isFollow
                    updateFollowButton()
                }
            }
        }

        mViewModel.carrierIndexInfo.observe(this) { result ->
            result.handleNullableResult {
                companyIndexInfo = it
                updateCompanyIndexView()
            }
        }
    }

    fun updateCompanyIndexView() {
        companyIndexInfo?.let {
            binding.apply {
                Glide.with(this@CompanyHomepageActivity).load(it.logo)
                    .placeholder(R.drawable.ic_company_default_logo).into(ivLogo)
                carrierName = it.carrierName ?: ""
                tvCompanyName.text = it.carrierName
                // A null commentCount shows as zero progress.
                ratingBar.progress = it.commentCount ?: 0
                tvViewsCount.text = "浏览 ${it.viewsCount}"
                tvSmsVolumeCount.text = "短信 ${it.smsVolumeCount}"
                tvTransactionCount.text = "交易 ${it.transactionCount}"
                banner.setDatas(it.doorHeadPhoto)
            }

            // On each reload the server value replaces any local toggle.
            isFollow = it.like ?: false

            updateLabels(it.labels)

            updateFollowButton()

            // ViewPager2 tags its fragments "f" + position; "f2" is the company info page
            val f2 = supportFragmentManager.findFragmentByTag("f2")
            // The type check also skips the call when no fragment has that tag yet.
            if (f2 is CompanyInfoFragment) {
                f2.initCompanyInfo(it)
            }
        }
    }

    private fun updateLabels(labels: List<Label>?) {
        // A null or empty list hides the label row.
        if (labels.isNullOrEmpty()) {
            binding.rvLabel.setGone()
        } else {
            binding.rvLabel.setVisible()
            mAdapter.setList(labels)
        }
    }

    fun updateFollowButton() {
        binding.apply {
            if (isFollow) {
                btnFollow.text = "已关注"
                btnFollow.setBackgroundResource(R.drawable.ic_already_follow_bg)
            } else {
                btnFollow.text = "+ 关注"
                btnFollow.setBackgroundResource(R.drawable.ic_follow_btn_bg)
            }
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { view ->
            val binding = ItemTabBinding.bind(view)
            val color = if (isSelected) {
                ContextCompat.getColor(this, R.color.colorPrimary)
            } else {
                ContextCompat.getColor(this, R.color.ui_999999)
            }
            val typeface = if (isSelected) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            binding.tvTabItem.typeface = typeface
            binding.tvTabItem.setTextColor(color)
        }
    }

    private fun initFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // The two RouteFragments take positions 0 and 1 and differ only in their "line_type"
        // argument.
        listOf(RouteFragment.LINE_TYPE_MAIN, RouteFragment.LINE_TYPE_RADIATION).forEach { type ->
            val routeFragment = RouteFragment()
            routeFragment.arguments = bundleOf("line_type" to type)
            fragments.add(routeFragment)
        }
        fragments.add(CompanyInfoFragment())

        return fragments
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val intent = getIntent()
        // putExtra changes and returns the launching intent, so the result carries its original
        // extras plus the view count, which is null if data never loaded.
        setResult(Activity.RESULT_OK, intent.putExtra("key_view_count", companyIndexInfo?.viewsCount))

        super.onBackPressed()
    }

    companion object {

        /**
         * These values match the tab positions set up in initFragments and tabs.
         */
        const val MAIN = 0 // 直达线路
        const val RADIATION = 1 // 辐射线路
        const val COMPANY_INFO = 2 // 公司信息
    }
}
