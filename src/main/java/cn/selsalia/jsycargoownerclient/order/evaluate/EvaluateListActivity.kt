/*
 * Shows an evaluation list screen made of three pages in a non-swipeable ViewPager2, each an
 * EvaluateListFragment, with a TabLayout whose tabs use custom text views. initView first reads
 * the account type from the intent and then builds the pager, because initFragments copies that
 * type into every fragment's arguments along with its own flow type. TabLayoutMediator links tab
 * positions to pages. A selection listener, plus a manual call for the first tab, keeps the
 * selected tab bold at 17sp in the primary colour and the other tabs regular at 15sp in the normal
 * colour.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import android.graphics.Typeface
import android.os.Bundle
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
import cn.selsalia.jsycargoownerclient.databinding.ActivityEvaluateListBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemWaybillTabBinding
import cn.selsalia.jsycargoownerclient.enums.AccountTypeEnum
import cn.selsalia.jsycargoownerclient.enums.EvaluateTypeEnum
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.mmkv.MMKV

/**
 *
 * @des 评价列表
 *
 */
class EvaluateListActivity : BaseActivity<ActivityEvaluateListBinding>() {

    private var mViewModel: EvaluateViewModel? = null

    /** 类型 */
    private var mType = AccountTypeEnum.PAY_PERSON.method

    /** Tab大标题字体颜色 */
    private val tabNormalColor = getCompatColor(R.color.ui_1D1E1E)
    /**
     * Both colours are resolved once when the activity is built; updateTabView switches between
     * them.
     */
    private val tabSelectedColor = getCompatColor(R.color.colorPrimary)

    /** 中心信息 */
    val mCenterInfo: CenterBean? by lazy {
        // Read lazily from the default MMKV store on first access; the nullable type means callers
        // must handle a missing entry.
        MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)
    }

    /** 用户信息 */
    val mUserInfo: UserInfo? by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }

    /**
     * 头部 TabLayout 数据
     */
    private val tabs = listOf(
        TabItem(text = "发件"),
        TabItem(text = "收件"),
        TabItem(text = "收到的")
    )

    override fun getStatusBarPlaceHolder(): View = binding.titleView.placeHolderView

    override fun getTitleView(): TitleView = binding.titleView

    override fun initView(savedInstanceState: Bundle?) {
        // When the extra is absent, the type falls back to PAY_PERSON's method value.
        mType = intent.getIntExtra("key_account_type", AccountTypeEnum.PAY_PERSON.method)
        // The view model is fetched after the type is read and before the pager is built.
        mViewModel = getViewModel(EvaluateViewModel::class.java)

        //初始化Tab Pager
        initTabPager()
    }

    /** 初始化TabPager */
    private fun initTabPager() {
        binding.apply {
            // Swiping is disabled, so pages change only when a tab is tapped.
            viewpager.apply {
                //设置不能左右滑动
                isUserInputEnabled = false

                //设置Fragment适配器
                adapter = HomePageViewPagerAdapter(this@EvaluateListActivity, fragments = initFragments())

            }

            // 绑定TabLayout 与Pager
            TabLayoutMediator(tabLayout, viewpager) { tab, index ->
                val tabItemBinding = ItemWaybillTabBinding.inflate(layoutInflater)
                // Each tab inflates its own custom view; the index reads from tabs, so its order
                // must match initFragments: 0 → SEND_CARGO, 1 → RECEIVE_CARGO, 2 → RECEIVE_PERSON.
                with(tabItemBinding) {
                    tvTabItem.text = tabs[index].text
                    tvTabItem.setTextColor(tabNormalColor)
                    tvTabItem.textSize = 15f
                }
                // updateTabView rebinds this root with ItemWaybillTabBinding, so the custom view
                // must come from that layout.
                tab.customView = tabItemBinding.root
            }.attach()

            // 绑定TabSelected
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    //处理tab选中view
                    updateTabView(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    updateTabView(tab, false)
                }

                // Reselecting keeps the current style, so nothing needs to change.
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

            // 初始化Tab
            viewpager.currentItem = 0
            // The listener is added after attach has already selected tab 0, so no callback fires
            // for it; the first tab is styled by hand here.
            updateTabView(tabLayout.getTabAt(0), true)

        }

    }

    /** 创建Fragment */
    private fun initFragments(): List<Fragment> {
        val evaluateTypeList = listOf(EvaluateTypeEnum.SEND_CARGO.method, EvaluateTypeEnum.RECEIVE_CARGO.method, EvaluateTypeEnum.RECEIVE_PERSON.method)
        return evaluateTypeList.map { i ->
            EvaluateListFragment().apply {
                // All fragments share the same account type and differ only in flow type.
                arguments = bundleOf("key_evaluate_type" to mType, "flow_type" to i)
            }
        }
    }

    /**
     * 处理tab选中view
     */
    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        // A null tab, such as getTabAt returning null, or a tab without a custom view is skipped
        // silently.
        tab?.customView?.let {
            with(ItemWaybillTabBinding.bind(it)) {
                if (isSelected) {
                    tvTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tvTabItem.setTextColor(tabSelectedColor)
                    tvTabItem.textSize = 17f
                } else {
                    tvTabItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    tvTabItem.setTextColor(tabNormalColor)
                    tvTabItem.textSize = 15f
                }
            }
        }
    }
}
