/*
 * Restores saved enterprise authentication data: a non-null bean replaces the activity's request
 * object outright, then the form is refreshed; null changes nothing.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean

/**
 * 企业认证信息回显回调
 */
internal class EnterpriseIdentityCallback(
    private val activity: EnterpriseAuthActivity
) : (EnterpriseIdentityBean?) -> Unit {
    override fun invoke(bean: EnterpriseIdentityBean?) {
        bean?.let {
            // Assigned before updateView, so later edits write into the restored bean.
            activity.mIdentityRequest = it
            activity.updateView(it)
        }
    }
}
