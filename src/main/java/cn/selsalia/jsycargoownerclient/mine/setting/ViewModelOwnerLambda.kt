/*
 * Supplies the captured fragment as the owner whenever the producer is called.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment

class ViewModelOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
