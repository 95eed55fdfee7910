/*
 * Hosts three order lists (send, receive and awaiting payment) in a ViewPager2 tied to a TabLayout
 * through TabLayoutMediator. Swiping is turned off, so only tabs switch pages. Each tab uses a
 * custom view whose text style is swapped on selection and unselection, and each new selection
 * makes the matching fragment load its data. tabs and fragments are matched by index, so both
 * lists must keep the same length and order. Callers can also reload one page by position or write
 * a count into the third tab's label.
 */
package cn.selsalia.jsycargoownerclient.order

import android.graphics.Typeface
import android.widget.TextView

import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.FragmentOrderBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class OrderFragment : BaseFragment<FragmentOrderBinding>() {

    /**
     * Tab labels are index-matched to fragments, because the mediator reads tabs[i] for page i.
     */
    private val tabs = listOf(
        TabItem(text = "寄件"),
        TabItem(text = "收件"),
        TabItem(text = "待支付")
    )

    private val fragments = listOf(
        SendOrderFragment(),
        ReceiveOrderFragment(),
        WaitPayFragment(),
    )

    private val tabNormalColor: Int = getCompatColor(R.color.ui_1D1E1E)
    private val tabSelectedColor: Int = getCompatColor(R.color.colorPrimary)

    override fun getStatusBarPlaceHolder() = binding.placeholderView

    override fun initView() {
        initTabAndViewPager()
    }

    private fun initTabAndViewPager() = binding.apply {
        viewpager.isUserInputEnabled = false
        // Keeps every page alive off-screen, so switching tabs does not recreate the fragments.
        viewpager.offscreenPageLimit = fragments.size
        viewpager.adapter = HomePageViewPagerAdapter(requireActivity(), this@OrderFragment, fragments)
        // Runs once per page on attach and builds each tab in the unselected style; updateTabView
        // applies the selected look afterwards.
        TabLayoutMediator(tabLayout, viewpager) { tab, i ->
            val tabBinding = ItemWaybillTabBinding.inflate(layoutInflater)
            tabBinding.tvTabItem.text = tabs[i].text
            tabBinding.tvTabItem.setTextColor(tabNormalColor)
            tabBinding.tvTabItem.setTextSize(15f)
            tab.customView = tabBinding.root
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
                // A null tab maps to -1, which matches no branch in loadFragmentData, so nothing
                // loads.
                loadFragmentData(tab?.position ?: -1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            // Reselecting the current tab does not reload it.
            override fun onTabReselected(tab: TabLayout.Tab?) { }

        })
        // The listener is added after attach, so the initial selection of tab 0 may never reach
        // it; tab 0's selected style is set by hand below, and no data load is triggered here.
        viewpager.setCurrentItem(0)
        updateTabView(tabLayout.getTabAt(0), true)
    }

    /**
     * Rebinds the tab's custom view and skips tabs without one. A selected tab gets 17f bold text
     * in tabSelectedColor; otherwise it gets 15f normal text in tabNormalColor, the same look the
     * mediator gives new tabs.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            val tabBinding = ItemWaybillTabBinding.bind(it)
            val typeface = if (isSelected) {
                tabBinding.tvTabItem.setTextColor(tabSelectedColor)
                tabBinding.tvTabItem.setTextSize(17f)
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabBinding.tvTabItem.setTextColor(tabNormalColor)
                tabBinding.tvTabItem.setTextSize(15f)
                Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            tabBinding.tvTabItem.typeface = typeface
        }
    }

    fun updateWaitPayCount(count: Int) {
        // Returns quietly if the third tab or its custom view is missing.
        val tabView = binding.tabLayout.getTabAt(2)?.customView?.findViewById<TextView>(R.id.tv_tab_item) ?: return
        // Only the label text changes, e.g. a count of 3 gives 待支付（3）; style changes on selection
        // leave this text as it is.
        tabView.text = "待支付（$count）"
    }

    /**
     * Casts rely on the order of fragments. Position 2 calls resetPage before requestData, and any
     * other value does nothing.
     */
    fun loadFragmentData(position: Int) {
        when (position) {
            0 -> (fragments[0] as SendOrderFragment).loadFragmentData()
            1 -> (fragments[1] as ReceiveOrderFragment).loadFragmentData()
            2 -> {
                (fragments[2] as WaitPayFragment).run {
                    resetPage()
                    requestData()
                }
            }
        }
    }
}
