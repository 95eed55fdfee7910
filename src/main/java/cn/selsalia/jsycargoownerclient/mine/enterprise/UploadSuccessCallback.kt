/*
 * After an image upload, records its download URL and starts recognition: business-licence OCR
 * when mPhotoType is type_business_license, ID-card OCR otherwise.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.bean.UploadResponse

/**
 * 图片上传成功回调
 */
internal class UploadSuccessCallback(
    private val activity: EnterpriseAuthActivity
) : (UploadResponse) -> Unit {
    override fun invoke(it: UploadResponse) {
        // Set first because both recognition callbacks read mPhotoUrl for the image they store and
        // display.
        activity.mPhotoUrl = it.downloadUrl
        if (activity.mPhotoType == "type_business_license") {
            activity.mIdentityRequest.businessLicenseUrl = it.downloadUrl ?: ""
            activity.executeBusinessOcr()
        } else {
            activity.executeOcr()
        }
    }
}
