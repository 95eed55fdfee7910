/*
 * Hosts the main screen: a ViewPager2 of three fragments with swiping disabled, linked to a
 * TabLayout whose tabs use custom ItemHomeTabBinding views. updateTabView gives the selected tab
 * primary colour and bold text and reverts the one left. Pages change through tab taps, through an
 * Intent carrying "key_homepage_index" delivered to onNewIntent, or through an EventBus message
 * with code 1003 that jumps to ORDER. The activity registers with EventBus in initView and
 * unregisters in onDestroy. If the launch Intent carries "key_is_first_login", it offers a dialog
 * that opens InviteActivity.
 */
package cn.selsalia.jsycargoownerclient

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.bean.TabItem
import cn.selsalia.jsycargoownerclient.common.event.EventMessage
import cn.selsalia.jsycargoownerclient.databinding.ActivityHomePageBinding
import cn.selsalia.jsycargoownerclient.databinding.ItemHomeTabBinding
import cn.selsalia.jsycargoownerclient.index.IndexFragment
import cn.selsalia.jsycargoownerclient.mine.CenterFragment
import cn.selsalia.jsycargoownerclient.mine.invite.InviteActivity
import cn.selsalia.jsycargoownerclient.order.OrderFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePageActivity : BaseActivity<ActivityHomePageBinding>() {

    /**
     * These indices address viewpager pages and tabs directly; ORDER is 1, the position of
     * OrderFragment in fragments.
     */
    companion object {
        const val INDEX = 0 //首页
        const val ORDER = 1
        const val WAYBILL = 2
        const val MINE = 3

    }

    var refreshData = false

    /**
     * Built once per activity instance and passed to the adapter, which returns these same objects
     * for each position.
     */
    val fragments: List<BaseFragment<out ViewBinding>> =
            listOf(IndexFragment(), OrderFragment(), CenterFragment())

    val tabs = listOf(
        TabItem(R.drawable.ic_home_selector, "首页"),
        TabItem(R.drawable.ic_order_selector, "订单"),
        TabItem(R.drawable.ic_mine_selector, "我的")
    )

    override val isInitImmersionBar = true

    override fun initView(savedInstanceState: Bundle?) {
        checkHasPush(intent)
        with(binding) {

            viewpager.adapter = HomePageViewPagerAdapter(this@HomePageActivity, fragments = fragments)
            viewpager.isUserInputEnabled = false
            // With three pages, a limit of 3 keeps every page alive once created.
            viewpager.offscreenPageLimit = tabs.indices.count()
            // The mediator creates one tab per adapter item and indexes tabs by the same position,
            // so tabs and fragments must stay the same length.
            TabLayoutMediator(tabLayout, viewpager) { tab1, position ->
                val tabItem: ItemHomeTabBinding = ItemHomeTabBinding.inflate(this@HomePageActivity.layoutInflater)
                tabItem.run {
                    tvTabItem.text = tabs[position].text
                    ivTabItem.setImageResource(tabs[position].imgId)
                }
                tab1.customView = tabItem.root
            }.attach()

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabView(tab, false)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabView(tab, true)
                }
            })
            // The listener was added after attach, so tab 0 is styled explicitly here.
            viewpager.currentItem = 0
            updateTabView(tabLayout.getTabAt(0), true)
        }
        initEventBus()
        showBindInviterDialog()
    }


    /**
     * 绑定邀约人弹窗
     */
    private fun showBindInviterDialog() {
        val checked = intent.getBooleanExtra("key_is_first_login", false)
        if (checked) {
            val span = SpannableStringBuilder().apply {
                append("\n可联系您的上门邀约员进行绑定，若无联系方式，可日后在")
                val span = ForegroundColorSpan(getCompatColor(R.color.colorPrimary))

                // start and end bracket only the appended settings path, so only that segment gets
                // the primary colour.
                val start = length
                append(" 个人中心 - 设置 ")
                val end = length
                setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                append("中绑定查看\n")
            }
            CommonDialog.Builder()
                    .setTitle("\u3000  绑定邀约人\n获取更多优质服务")
                    .setContent(SpannedString(span))
                    .setContentGravity(Gravity.CENTER)
                    .showNegativeButton(true)
                    .setNegativeTextColor(R.color.ui_323233)
                    .setNegativeButtonText("以后再说")
                    .setPositiveButtonText("去绑定")
                    .setPositiveCallback { startActivity(Intent(this@HomePageActivity, InviteActivity::class.java)) }
                    .showOnActivity(this@HomePageActivity)
        }
    }

    private fun initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Defaults to the first page when the extra is missing.
        val currentIndex = intent.getIntExtra("key_homepage_index", 0)
        refreshData = true
        with(binding) {

            viewpager.currentItem = currentIndex
            updateTabView(tabLayout.getTabAt(currentIndex), true)
        }
        checkHasPush(intent)
    }

    private fun checkHasPush(intent: Intent?) {
        intent?.getBooleanExtra("key_has_push", false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveMessage(message: EventMessage<Any>) {
        // Switches both the page and the tab styling to the order page.
        if (1003 == message.eventCode) {
            with(binding) {

                viewpager.currentItem = ORDER
                updateTabView(tabLayout.getTabAt(ORDER), true)
            }
        }
    }

    private fun updateTabView(tab: TabLayout.Tab?, isSelected: Boolean) {
        tab?.customView?.run {
            // Binds to the existing custom view to reach its label; nothing happens when the tab
            // or its custom view is null.
            val tabItem = ItemHomeTabBinding.bind(this)
            val colorId: Int
            val typeface: Typeface
            if (isSelected) {
                colorId = ContextCompat.getColor(this@HomePageActivity, R.color.colorPrimary)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                colorId = ContextCompat.getColor(this@HomePageActivity, R.color.tab_text_normal)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            tabItem.tvTabItem.typeface = typeface
            tabItem.tvTabItem.setTextColor(colorId)
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no further events reach this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()

    }

}
