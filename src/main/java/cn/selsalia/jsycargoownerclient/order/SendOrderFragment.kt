/*
 * Hosts a searchable, tabbed list of orders in which each tab is an OrderListFragment for one
 * order status. A ViewPager2 holds the nine child fragments and a TabLayoutMediator links it to
 * custom tab views. Selecting a tab or tapping the search icon calls loadFragmentData, which finds
 * the visible child fragment, resets its paging and asks it to request data. The search text is
 * kept in searchContent as the user types.
 */
package cn.selsalia.jsycargoownerclient.order

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.jsycargoownerclient.HomePageViewPagerAdapter
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.databinding.FragmentSendOrderBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SendOrderFragment : BaseFragment<FragmentSendOrderBinding>() {

    /**
     * The position of each tab must match the type at the same index in initFragments, because the
     * mediator pairs them by position.
     */
    private val tabs = listOf(
        TabItem(text = "全部"),
        TabItem(text = "待揽收"),
        TabItem(text = "揽收中"),
        TabItem(text = "在途中"),
        TabItem(text = "派送中"),
        TabItem(text = "待自提"),
        TabItem(text = "已签收"),
        TabItem(text = "已拒收"),
        TabItem(text = "已取消"),
    )

    /**
     * This is overwritten on every text change and is public, so it can be read from outside the
     * fragment.
     */
    var searchContent = ""
    private val tabNormalColor = getCompatColor(R.color.ui_999999)
    private val tabSelectedColor = getCompatColor(R.color.white)
    override fun initView() {
        initSearchView()
        initTabAndViewPager()
    }

    private fun initSearchView(){
        val binding = this.binding
        binding.editSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The text is only stored here; it triggers no reload.
            override fun afterTextChanged(s: Editable?) {
                searchContent = s.toString()
            }

        })
        // A search runs only on this tap, and it reloads the currently selected tab.
        binding.ivSearch.setOnClickListener {
            loadFragmentData()
        }
    }

    private fun initTabAndViewPager() {
        val fragments = initFragments()
        val binding = this.binding
        /**
         * 设置ViewPager2预加载全部页面
         */
        binding.viewpager.offscreenPageLimit = tabs.indices.count()
        binding.viewpager.adapter =
            HomePageViewPagerAdapter(requireActivity(), this, fragments)
        //必须在setAdapter后才执行，否则会提示时机不对
        TabLayoutMediator(binding.tabLayout, binding.viewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val bindingTab = ItemWaybillTabBinding.inflate(layoutInflater).also {
                    it.tvTabItem.text = tabs[position].text
                    it.tvTabItem.setTextColor(tabNormalColor)
                }
                tab.customView = bindingTab.root
            }).attach()

        // The listener keeps the tab styling in sync and reloads the newly selected page on each
        // tab change; reselecting the same tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
                loadFragmentData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        binding.viewpager.setCurrentItem(0)
        // Tab 0 is styled here directly, not through the listener added above.
        updateTabView(binding.tabLayout.getTabAt(0),true)

    }

    private fun initFragments(): List<Fragment> {
        // The nine order types match the tabs in the same order, so "全部" gets 1 and "已取消" gets 0.
        // Every child gets query_type 1.
        return listOf(1, 20, 30, 40, 60, 70, 80, 90, 0).map { type ->
            OrderListFragment().apply {
                arguments = bundleOf(
                    "query_type" to 1,
                    "pick_up_order_type" to type
                )
            }
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.let { view ->
            val tabView = ItemWaybillTabBinding.bind(view)
            val typeface =
                if (isSelected)
                    Typeface.defaultFromStyle(Typeface.BOLD)
            else
                Typeface.defaultFromStyle(Typeface.NORMAL)
            if (isSelected)
                tabView.tvTabItem.setTextColor(tabSelectedColor)
            else{
                tabView.tvTabItem.setTextColor(tabNormalColor)
            }
            tabView.tvTabItem.typeface = typeface
        }
    }

    fun loadFragmentData() {
        val fragment = getCurrentFragment(binding.tabLayout.selectedTabPosition)
        fragment?.resetPage()
        fragment?.requestData()
    }

    /**
     * The child is looked up by the tag "f" plus its position. If no fragment has that tag, or it
     * is not an OrderListFragment, the cast throws. The exception is caught and null is returned,
     * so loadFragmentData then does nothing.
     */
    private fun getCurrentFragment(position: Int): OrderListFragment? {
        return try {
            childFragmentManager.findFragmentByTag("f$position") as OrderListFragment
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
