/*
 * Shows the receiver's waybill list as a tab strip over a pager, with one order list fragment per
 * tab and a search box on top. Tabs and pages are linked by TabLayoutMediator, and each tab uses a
 * custom view whose text colour shows whether it is selected. Typing only records the text in
 * searchContent. A reload of the page currently shown happens only on a search icon click or a tab
 * selection, through loadFragmentData.
 */
package cn.selsalia.jsycargoownerclient.order

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.FragmentSendOrderBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 收货人视角
 * 运单列表
 */
class ReceiveOrderFragment : BaseFragment<FragmentSendOrderBinding>(){

    /**
     * Tab titles by position; this list must stay the same length and order as the codes in
     * createHomePageViewPagerAdapter, because the mediator indexes it with the pager position.
     */
    private val tabs = listOf(
        TabItem(text = "全部"),
        TabItem(text = "在途中"),
        TabItem(text = "派送中"),
        TabItem(text = "待自提"),
        TabItem(text = "已签收"),
        TabItem(text = "已拒收"),
    )
    private val tabNormalColor = getCompatColor(R.color.ui_999999)
    private val tabSelectedColor = getCompatColor(R.color.white)

    /**
     * Replaced with the full box text after every edit, so it always holds the latest input even
     * before the search icon is clicked.
     */
    var searchContent: String = ""

    override fun initView() {
        initSearchView()
        initTabAndViewPager()
    }

    private fun initSearchView() {
        binding.editSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            override fun afterTextChanged(s: Editable?) {
                searchContent = s.toString()
            }
        })
        binding.ivSearch.setOnClickListener {
            loadFragmentData()
        }
    }

    private fun initTabAndViewPager() {
        binding.viewpager.adapter = createHomePageViewPagerAdapter()
        // For each page position the mediator inflates a custom tab view, sets its title from
        // tabs, and starts it in the normal colour.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            ItemWaybillTabBinding.inflate(layoutInflater)
                .apply {
                    tvTabItem.text = tabs[position].text
                    tvTabItem.setTextColor(tabNormalColor)
                    tab.customView = root
                }
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabView(tab, true)
                loadFragmentData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, false)
            }

            // Tapping the tab that is already selected does nothing, so it does not reload the
            // list.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        binding.viewpager.currentItem = 0
        // The listener is added after attach, so the tab that is already selected gets its
        // selected colour here rather than through onTabSelected.
        updateTabView(binding.tabLayout.getTabAt(0), true)
    }

    private fun createHomePageViewPagerAdapter(): HomePageViewPagerAdapter {
        return HomePageViewPagerAdapter(
            requireActivity(), this, listOf(
                1, 40, 60, 70, 80, 90
            ).map {
                //订单列表查询
                OrderListFragment().apply {
                    arguments = bundleOf(
                        //收货人
                        "query_type" to 2,
                        "pick_up_order_type" to it
                    )
                }
            }
        )
    }

    /**
     * Rebinds the existing custom view to recolour its text; a null tab or a tab without a custom
     * view is ignored.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let {
            ItemWaybillTabBinding.bind(it).apply {
                tvTabItem.setTextColor(if (isSelected) tabSelectedColor else tabNormalColor)
            }
        }
    }

    /**
     * Acts only on the fragment of the selected tab; if it cannot be found, nothing is reloaded.
     */
    fun loadFragmentData() {
        getCurrentFragment(binding.tabLayout.selectedTabPosition)?.apply {
            resetPage()
            requestData()
        }
    }

    private fun getCurrentFragment(position: Int): OrderListFragment? {
        return try {
            // Looks up the child fragment by the tag "f" plus the position; a missing fragment or
            // one of another type makes the cast throw, and the catch returns null.
            childFragmentManager.findFragmentByTag("f$position") as OrderListFragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
