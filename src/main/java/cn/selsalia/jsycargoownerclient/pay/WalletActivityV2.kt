/*
 * Shows the wallet screen as a tab strip over a ViewPager2 of AccountFragment pages, and each page
 * learns its account type from the "account_type" argument. initView reads the requested type and
 * the view model, then builds the tabs from the enterprise info cached in MMKV, wires the back
 * button and hooks up data observation. The tabs and fragments lists are filled in step, so tab
 * position N always labels fragment N; the mediator and the selection listener both index into
 * them by position. Tab styling lives in updateTabView, which switches a tab's custom view between
 * the bold 17sp selected look and the regular 15sp look.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.databinding.ActivityWalletAccountV2Binding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV

class WalletActivityV2 : BaseActivity<ActivityWalletAccountV2Binding>() {

    private var mViewModel: WalletViewModel? = null
    private var mType = AccountTypeEnum.PAY_PERSON.method

    /**
     * Read once, on first access, from the MMKV default store; it is null when nothing has been
     * saved under the key, and then the screen gets no tabs.
     */
    val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    private val tabNormalColor = getCompatColor(R.color.ui_1D1E1E)

    private val tabSelectedColor = getCompatColor(R.color.colorPrimary)

    private val tabs = mutableListOf<TabItem>()

    private val fragments = mutableListOf<AccountFragment>()


    override fun getStatusBarPlaceHolder(): View? {
        return binding.placeholderView
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Falls back to the personal account type when the launching intent carries no type.
        mType = intent.getIntExtra("key_account_type", AccountTypeEnum.PAY_PERSON.method)
        mViewModel = getViewModel(WalletViewModel::class.java)
        initTabPager()
        setViewListener()
        observerData()
    }



    private fun initTabPager() {
        if (mCenterInfo != null) {
            // && binds tighter than ||, so this reads (authenticated and grantPay) or
            // (authenticated and admin); for example, authStatus AUTH_SUC with grantPay false and
            // isAdmin true still gets the enterprise tab first, then the personal tab.
            if (mCenterInfo!!.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method
                && mCenterInfo!!.grantPay || mCenterInfo!!.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method
                && mCenterInfo!!.isAdmin
            ) {
                tabs.add(TabItem(text = AccountTypeEnum.PAY_ENTERPRISE.methodName))
                tabs.add(TabItem(text = AccountTypeEnum.PAY_PERSON.methodName))
                fragments.add(AccountFragment().apply {
                    arguments = bundleOf("account_type" to AccountTypeEnum.PAY_ENTERPRISE.method)
                })
                fragments.add(AccountFragment().apply {
                    arguments = bundleOf("account_type" to AccountTypeEnum.PAY_PERSON.method)
                })
            } else {
                tabs.add(TabItem(text = AccountTypeEnum.PAY_PERSON.methodName))
                fragments.add(AccountFragment().apply {
                    arguments = bundleOf("account_type" to AccountTypeEnum.PAY_PERSON.method)
                })
            }
        }


        binding.apply {
            // Swiping is off, so pages change only when a tab is tapped.
            viewpager.isUserInputEnabled = false
            viewpager.adapter =
                HomePageViewPagerAdapter(this@WalletActivityV2, fragments = fragments)
            // attach creates one tab per adapter page and builds each tab's custom view in the
            // unselected style; tabs[position] must line up with the fragment list filled above.
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                ItemWaybillTabBinding.inflate(layoutInflater).apply {
                    tvTabItem.text = tabs[position].text
                    tvTabItem.setTextColor(tabNormalColor)
                    tvTabItem.textSize = 15f
                    tab.customView = root
                }
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // 标签被选中时回调
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                    loadAccountData()
                }

                // 标签被取消选中时回调
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }

                // 标签被重新选中时回调
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            viewpager.currentItem = 0
            // The listener is added after attach has already selected tab 0, so its selected style
            // is applied here by hand; with no tabs, getTabAt returns null and updateTabView does
            // nothing.
            updateTabView(tabLayout.getTabAt(0), true)
        }
    }

    private fun loadAccountData() {
        binding.viewpager.currentItem
    }

    private fun setViewListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Rebinds the tab's existing custom view instead of inflating a new one; tabs without a
        // custom view are left as they are.
        tab?.customView?.let { view ->
            ItemWaybillTabBinding.bind(view).apply {
                val typeface: Typeface
                if (isSelected) {
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvTabItem.setTextColor(tabSelectedColor)
                    tvTabItem.textSize = 17f
                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvTabItem.setTextColor(tabNormalColor)
                    tvTabItem.textSize = 15f
                }

                tvTabItem.typeface = typeface
            }
        }
    }

    private fun observerData() {

    }

}
