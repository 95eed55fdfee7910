/*
 * Always returns the fragment given at construction, as a () -> Fragment producer.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.fragment.app.Fragment

class FragmentViewModelOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
