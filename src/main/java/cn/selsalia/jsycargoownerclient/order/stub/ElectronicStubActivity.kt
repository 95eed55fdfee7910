/*
 * Shows two tabs, the electronic stub and the signed receipt, in a ViewPager2 paired with a
 * TabLayout that uses custom tab views. The order passed in the intent is read once into
 * orderInfo, and the hosted fragments read it from this activity. Swiping is turned off, so the
 * page changes only when a tab is tapped, and updateTabView restyles each tab's text size and
 * weight whenever the selection changes.
 */
package cn.selsalia.jsycargoownerclient.order.stub

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.ActivityElectronicStubBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ElectronicStubActivity : BaseActivity<ActivityElectronicStubBinding>() {

    /**
     * This is null when the "key_order_info" extra is missing or is not an OrderInfo. It is set
     * before the pager adapter is created so that the fragments see it.
     */
    var orderInfo: OrderInfo? = null

    /**
     * tabs and fragments are matched by index, so both lists must keep the same length and order.
     */
    private val tabs = listOf(TabItem(text = "电子存根"), TabItem(text = "签收底单"))
    private val fragments: List<BaseFragment<out ViewBinding>> =
        listOf(ElectronicStubFragment(), SignReceiptFragment())

    private val tabNormalColor = getCompatColor(R.color.ui_1D1E1E)
    private val tabSelectedColor = getCompatColor(R.color.ui_1D1E1E)

    override val isInitImmersionBar = true
    override fun getStatusBarPlaceHolder(): View = binding.placeholderView

    override fun initView(savedInstanceState: Bundle?) {
        orderInfo = intent.getSerializableExtra("key_order_info") as? OrderInfo
        initTabAndViewPager()
        setViewListeners()
    }

    private fun setViewListeners() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
        }
    }

    private fun initTabAndViewPager() {
        binding.apply {
            viewpager.isUserInputEnabled = false
            viewpager.adapter = HomePageViewPagerAdapter(this@ElectronicStubActivity, fragments = fragments)
            // Each tab gets a newly inflated custom view that starts in the unselected 15sp style;
            // the selection listener below restyles it.
            TabLayoutMediator(tabLayout, viewpager) { tab, position ->
                ItemWaybillTabBinding.inflate(layoutInflater).apply {
                    tvTabItem.text = tabs[position].text
                    tvTabItem.setTextColor(tabNormalColor)
                    tvTabItem.textSize = 15f
                    tab.customView = root
                }
            }.attach()
            tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab,true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab,false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            viewpager.currentItem = 0
            // Tab 0 is styled directly here rather than waiting for a selection callback for it.
            updateTabView(tabLayout.getTabAt(0), true)
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            // The existing custom view is bound again to reach its text view; a null tab, or a tab
            // without a custom view, is left as it is.
            val tabItemBinding = ItemWaybillTabBinding.bind(it)
            val typeface = if (isSelected) {
                tabItemBinding.tvTabItem.setTextColor(tabSelectedColor)
                tabItemBinding.tvTabItem.textSize = 17f
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabItemBinding.tvTabItem.setTextColor(tabNormalColor)
                tabItemBinding.tvTabItem.textSize = 15f
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            tabItemBinding.tvTabItem.typeface = typeface
        }
    }
}
