/*
 * Toasts the received message, then empties the fragment's stored old pay password.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.utils.showShortToast

class ClearOldPasswordLambda(
    private val fragment: PayPasswordFragment
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        showShortToast(msg = it)
        fragment.mOldPayPassword = ""
    }
}
