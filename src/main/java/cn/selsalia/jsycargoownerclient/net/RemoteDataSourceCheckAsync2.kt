/*
 * Forwards a captcha check object to the API service's checkAsync call and returns the wrapped
 * captcha result as is.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.net.BaseResponse

suspend fun checkAsync(ot: CaptchaCheckOt): BaseResponse<CaptchaGetItResult> {
	return RemoteDataSource.apiService.checkAsync(ot)
}
