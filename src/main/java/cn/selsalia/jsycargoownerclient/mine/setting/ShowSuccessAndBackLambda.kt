/*
 * Success callback for setting a pay password: toasts the success message, then calls the
 * fragment's back; the Boolean is ignored.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.utils.showShortToast

class ShowSuccessAndBackLambda(
    private val fragment: PayPasswordFragment
) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        showShortToast(msg = "支付密码设置成功")
        fragment.back()
    }
}
