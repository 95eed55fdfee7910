/*
 * Serves a fixed list of fragment instances to ViewPager2, using a given fragment's child manager
 * and lifecycle, or the activity's when none is given. Item ids are positions.
 */
package cn.selsalia.jsycargoownerclient

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePageViewPagerAdapter(
        fragmentActivity: FragmentActivity,
        fragment: Fragment? = null,
        private val fragments: List<Fragment>
) : FragmentStateAdapter(
    fragment?.childFragmentManager ?: fragmentActivity.supportFragmentManager,
    fragment?.lifecycle ?: fragmentActivity.lifecycle
) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }




    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
