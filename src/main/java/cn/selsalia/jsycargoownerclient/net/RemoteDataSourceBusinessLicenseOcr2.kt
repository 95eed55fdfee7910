/*
 * Sends a business license OCR request body through the shared API service and returns its wrapped
 * license info unchanged.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.BusinessLicenseInfo

suspend fun businessLicenseOcr(body: OcrRequestBody): BaseResponse<BusinessLicenseInfo> {
	return RemoteDataSource.apiService.businessLicenseOcr(body)
}
