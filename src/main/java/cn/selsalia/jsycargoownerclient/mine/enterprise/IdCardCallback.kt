/*
 * Applies an ID-card recognition result for the agent to the enterprise authentication screen. The
 * activity's frontOrBack value picks the side, and any value other than "front" is treated as the
 * back.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.mine.authentication.bean.IdCardInfo

/**
 * OCR 身份证信息回调
 */
internal class IdCardCallback(
    private val activity: EnterpriseAuthActivity
) : (IdCardInfo) -> Unit {
    override fun invoke(idCardInfo: IdCardInfo) {
        val isFront = activity.frontOrBack == "front"
        if (isFront) {
            activity.isUploadIdCardFront = true
            // The front side fills the agent's card number, name and front photo URL, using "" for
            // missing fields, and shows them in the form.
            activity.mIdentityRequest.agentIdCard = idCardInfo.number ?: ""
            activity.mIdentityRequest.agentIdCardFront = activity.mPhotoUrl
            activity.mIdentityRequest.agentName = idCardInfo.name ?: ""
            activity.binding.cpvManagerFront.loadImage(activity.mPhotoUrl, true)
            activity.binding.itemManagerName.setContent(idCardInfo.name ?: "")
            activity.binding.itemManagerIdCardNumber.setContent(idCardInfo.number ?: "")
        } else {
            activity.isUploadIdCardBack = true
            activity.mIdentityRequest.agentIdCardBack = activity.mPhotoUrl
            // The back side stores only the photo and validity date; only an exact 长期 is matched
            // here, and any other value, or "" when missing, is kept verbatim.
            activity.mIdentityRequest.agentIdCardValidDate =
                if (idCardInfo.valid_to == "长期") "长期" else (idCardInfo.valid_to ?: "")
            activity.binding.cpvManagerBack.loadImage(activity.mPhotoUrl, true)
        }
        // Runs for both sides, so the button state follows each upload.
        activity.setButtonEnabled()
    }
}
