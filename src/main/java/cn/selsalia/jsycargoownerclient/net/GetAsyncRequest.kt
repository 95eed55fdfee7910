/*
 * Forwards the captcha body to the API service's getAsync call, returning its wrapped result
 * unchecked.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.BaseResponse

suspend fun getAsyncRequest(body: CaptchaGetOt): BaseResponse<CaptchaGetItResult> {
    return RemoteDataSource.apiService.getAsync(body)
}
