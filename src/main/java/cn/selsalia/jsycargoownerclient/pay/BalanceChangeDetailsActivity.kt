/*
 * Shows an account's balance-change history as three tabbed pages for all, outgoing and incoming
 * flows, each one a BalanceChangeFlowFragment. initView reads the account type from the launching
 * intent before initTabPager builds the fragments, because each fragment copies mType from this
 * activity when it starts. Pages and tabs are matched by index, and updateTabView restyles each
 * tab's custom text view whenever the selection changes.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.view.TitleView
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.databinding.ActivityBalanceChangeDetailBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.FlowTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV

class BalanceChangeDetailsActivity : BaseActivity<ActivityBalanceChangeDetailBinding>() {
    private lateinit var mViewModel: WalletViewModel
    /**
     * Defaults to PAY_PERSON when the intent carries no key_account_type, and every hosted
     * fragment reads it in its initView.
     */
    var mType: Int = AccountTypeEnum.PAY_PERSON.method

    private val tabNormalColor: Int = getCompatColor(R.color.ui_1D1E1E)
    private val tabSelectedColor: Int = getCompatColor(R.color.colorPrimary)

    val mCenterInfo: CenterBean? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }
    val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    /**
     * The order must match initFragments, because the mediator picks a tab's text by page
     * position: index 0 is all, 1 is outgoing and 2 is incoming.
     */
    private val tabs = listOf(
        TabItem(text = "全部"),//0
        TabItem(text = "支出"),//1
        TabItem(text = "收入")//2
    )

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra("key_account_type", AccountTypeEnum.PAY_PERSON.method)
        Log.i("yangying", mType.toString())
        mViewModel = getViewModel(WalletViewModel::class.java)

        initTabPager()
    }

    private fun initTabPager() {
        val fragments = initFragments()
        val tabViewPager = binding.viewpager
        // With swiping turned off, pages change only through tab taps, which TabLayoutMediator
        // passes on to the pager.
        tabViewPager.isUserInputEnabled = false
        tabViewPager.adapter = HomePageViewPagerAdapter(
            fragmentActivity = this,
            fragments = fragments
        )
        TabLayoutMediator(
            binding.tabLayout, binding.viewpager
        ) { tab, position ->
            val binding = ItemWaybillTabBinding.inflate(layoutInflater)
            binding.tvTabItem.apply {
                this.text = tabs[position].text
                this.setTextColor(tabNormalColor)
                this.textSize = 15f
            }
            tab.customView = binding.root
        }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        tabViewPager.setCurrentItem(0)
        // Tab 0 is already selected when attach runs, before the listener above exists, so
        // onTabSelected never fires for it; without this call the first tab would keep the
        // unselected style.
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    private fun initFragments(): List<Fragment> =
        mutableListOf<Fragment>().apply {
            // Builds one page per flow type, in the same all, out, in order as tabs.
            listOf(
                FlowTypeEnum.FLOW_ALL.method,
                FlowTypeEnum.FLOW_OUT.method,
                FlowTypeEnum.FLOW_IN.method
            ).forEach { flowType ->
                BalanceChangeFlowFragment().apply {
                    arguments = bundleOf(
                        "key_account_type" to this@BalanceChangeDetailsActivity.mType
                    )
                    // FLOW_TYPE is the key the fragment reads back in initView; the account type
                    // the fragment uses comes from this activity's mType instead.
                    arguments = bundleOf(
                        BalanceChangeFlowFragment.FLOW_TYPE to flowType
                    )
                }.also { add(it) }
            }
        }

    /**
     * A selected tab gets the primary color, 17sp and bold text, and an unselected one goes back
     * to the 15sp normal style set when the tab was created. A null tab, or one without a custom
     * view, is left unchanged.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            val binding = ItemWaybillTabBinding.bind(it)
            val textStyle = if (isSelected) Typeface.BOLD else Typeface.NORMAL
            val typeface = Typeface.defaultFromStyle(textStyle)
            if (isSelected) {
                binding.tvTabItem.setTextColor(tabSelectedColor)
                binding.tvTabItem.textSize = 17f
            } else {
                binding.tvTabItem.setTextColor(tabNormalColor)
                binding.tvTabItem.textSize = 15f
            }
            binding.tvTabItem.typeface = typeface
        }
    }
}
