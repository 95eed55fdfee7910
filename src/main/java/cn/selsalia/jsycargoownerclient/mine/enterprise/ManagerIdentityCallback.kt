/*
 * Copies an agent's already verified identity into the enterprise request: photo URLs, card
 * number, name, verified mobile and card end date. It then refreshes the legal-person section via
 * updateLegalView. A null bean is ignored.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean

/**
 * 经办人身份证信息回调
 */
internal class ManagerIdentityCallback(
    private val activity: EnterpriseAuthActivity
) : (UserIdentityBean?) -> Unit {
    override fun invoke(bean: UserIdentityBean?) {
        bean?.let {
            // The bean itself is kept as managerIdentity as well as being copied field by field.
            activity.managerIdentity = it
            activity.mIdentityRequest.agentIdCardFront = it.idCardFrontUrl
            activity.mIdentityRequest.agentIdCardBack = it.idCardBackUrl
            activity.mIdentityRequest.agentIdCard = it.idCard
            activity.mIdentityRequest.agentName = it.name
            activity.mIdentityRequest.agentTelephone = it.verifiedMobile
            activity.mIdentityRequest.agentIdCardValidDate = it.cardEndDate
            activity.updateLegalView(it)
        }
    }
}
