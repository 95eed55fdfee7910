/*
 * Applies a business-licence recognition result to the enterprise authentication screen. It copies
 * the fields into the activity's pending identity request, mirrors them in the form rows, shows
 * the uploaded photo and rechecks the submit button. A null result is ignored, leaving request and
 * form unchanged.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.BusinessLicenseInfo

/**
 * 营业执照信息回调
 */
internal class BusinessLicenseCallback(
    private val activity: EnterpriseAuthActivity
) : (BusinessLicenseInfo?) -> Unit {
    override fun invoke(info: BusinessLicenseInfo?) {
        info?.let {
            activity.isUploadBusiness = true
            // Uses mPhotoUrl, which UploadSuccessCallback sets before starting recognition, so the
            // stored licence URL matches the uploaded image.
            activity.mIdentityRequest.businessLicenseUrl = activity.mPhotoUrl
            activity.mIdentityRequest.enterpriseName = it.name
            activity.mIdentityRequest.socialCreditCode = it.registration_number
            // Only the address gets an empty-string default in the request; the other fields are
            // copied as they come.
            activity.mIdentityRequest.enterpriseAddress = it.address ?: ""
            activity.mIdentityRequest.legalPersonName = it.legal_representative

            val businessTerm = it.business_term
            // Any term containing 长期 collapses to just 长期, e.g. 2015年至长期 is stored as 长期, while
            // the form row still shows the full raw term.
            activity.mIdentityRequest.businessLicenseValidDate =
                if (businessTerm?.contains("长期") == true) "长期" else it.business_term ?: ""

            // 更新 UI
            activity.binding.itemCompanyName.setContent(it.name ?: "")
            activity.binding.itemCompanyAddress.setContent(it.address ?: "")
            activity.binding.itemLegalPersonName.setContent(it.legal_representative ?: "")
            activity.binding.itemUnifiedSocialCreditCode.setContent(it.registration_number ?: "")
            activity.binding.itemBusinessDate.setContent(it.business_term ?: "")
            activity.binding.cpvBusinessLicense.loadImage(activity.mPhotoUrl, true)

            activity.setButtonEnabled()
        }
    }
}
