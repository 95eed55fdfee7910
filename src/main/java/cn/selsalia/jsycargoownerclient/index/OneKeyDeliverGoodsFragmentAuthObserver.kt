/*
 * Handles the result of the order-entry check. A true result opens the order screen at once. A
 * false result shows a prompt, and which prompt depends on the account's enterprise auth state and
 * admin flag.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.jsycargoownerclient.enums.EnterpriseAuthStateEnum
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil

class OneKeyDeliverGoodsFragmentAuthObserver(private val owner: OneKeyDeliverGoodsFragment) :
    (Boolean) -> Unit {
    override fun invoke(canEnterOrder: Boolean) {
        if (canEnterOrder) {
            owner.enterOrderActivity()
        } else {
            val center = UserAccountUtil.getCenter()
            // If there is no account center, nothing is shown.
            if (center != null) {
                // An authenticated non-admin gets a dialog with no positive action. Everyone else,
                // including unauthenticated users, gets the dialog that can start contract
                // signing.
                if (center.authStatus == EnterpriseAuthStateEnum.AUTH_SUC.method && !center.isAdmin) {
                    //认证过了，但是非管理员也不能下单
                    CommonDialog.Builder()
                        .setTitle("提示")
                        .setContent("为保障企业的发货权益，请先联系您所在的企业管理员签署《网络货物运输服务协议》")
                        .show(owner.fragment!!.childFragmentManager, owner)
                } else {
                    CommonDialog.Builder()
                        .setTitle("提示")
                        .setContent("为保障您的发货权益，请先签署《网络货物运输服务协议》")
                        .setPositiveCallback(SignContractAction(owner))
                        .show(owner.fragment!!.childFragmentManager, owner)
                }
            }
        }
    }
}
