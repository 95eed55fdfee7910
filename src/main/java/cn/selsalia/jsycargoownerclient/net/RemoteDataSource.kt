/*
 * Wraps the client's backend calls as suspend functions on one singleton, each returning a Flow of
 * ApiResult. Each call puts its request into a lambda and hands it to data2Flow. Most lambdas call
 * the matching ApiService method. Enterprise info and line detail go through separate request
 * helpers instead. The Flow that data2Flow builds is returned unchanged. All methods share one
 * lazily created ApiService. They store nothing between calls, so the order in which they are
 * called does not matter to this object.
 */
package cn.selsalia.jsycargoownerclient.net

import cn.selsalia.baselibrary.common.captcha.CaptchaCheckOt
import cn.selsalia.baselibrary.common.captcha.CaptchaGetItResult
import cn.selsalia.baselibrary.common.captcha.CaptchaGetOt
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.index.bean.CorrectProReqBody
import cn.selsalia.jsycargoownerclient.index.line.bean.CompanySpecialLineInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchCompanyLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineListInfo
import cn.selsalia.jsycargoownerclient.login.bean.LoginBody
import cn.selsalia.jsycargoownerclient.login.bean.LoginResponse
import cn.selsalia.jsycargoownerclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.PwdLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.mine.address.SendAddressInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.mine.bean.UpdateUserInfoRequestBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.BusinessLicenseInfo
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.MineEnterpriseBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.RemoveStaffBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

/**
 * As a Kotlin object it is created on first use and has exactly one instance, so callers write
 * RemoteDataSource.login(body) and never construct it.
 */
object RemoteDataSource {
    /**
     * The default lazy delegate is synchronized, so concurrent first calls still get a single
     * service. If building it throws, nothing is cached and the next access tries again. Internal
     * visibility lets other code in this module use the same instance, but not code outside the
     * module.
     */
    internal val apiService: ApiService by lazy {
        // The host is read only once, when the service is first built. Changing
        // HostConfig.API_HOST afterwards does not redirect calls made through this instance.
        Injection.provideRetrofitManager(HostConfig.API_HOST)
                .getRestApiService(ApiService::class.java)
    }

    /**
     * Both flags are passed straight through to the service. Because isAddWatermark defaults to
     * false, upload(part, true) sends an image with the watermark flag off.
     */
    suspend fun upload(body: MultipartBody.Part, isImage: Boolean, isAddWatermark: Boolean = false): Flow<ApiResult<UploadResponse>> {
        // The lambda is only passed here, not run. When the request actually executes is up to
        // data2Flow. The same holds for every other method in this object.
        return data2Flow { apiService.upload(body, isImage, isAddWatermark) }
    }

    /**
     * Fetching a captcha and checking one both resolve to CaptchaGetItResult. A caller can
     * therefore read either response with the same code and only has to swap CaptchaGetOt for
     * CaptchaCheckOt.
     */
    suspend fun getAsync(body: CaptchaGetOt): Flow<ApiResult<CaptchaGetItResult>> {
        return data2Flow { apiService.getAsync(body) }
    }

    suspend fun checkAsync(body: CaptchaCheckOt): Flow<ApiResult<CaptchaGetItResult>> {
        return data2Flow { apiService.checkAsync(body) }
    }

    suspend fun getSmsCode(body: SmsCodeRequestBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.getSmsCode(body) }
    }

    /**
     * The SMS-code login here and the one-key and password logins below all yield LoginResponse.
     * Whichever path the user picks, the login result is handled the same way.
     */
    suspend fun login(body: LoginBody): Flow<ApiResult<LoginResponse>> {
        return data2Flow { apiService.login(body) }
    }

    /**
     * The wrapper name differs in case from the service method oneKeylogin. A rename must update
     * both names separately.
     */
    suspend fun oneKeyLogin(body: OneKeyLoginBody): Flow<ApiResult<LoginResponse>> {
        return data2Flow { apiService.oneKeylogin(body) }
    }

    suspend fun pwdLogin(body: PwdLoginBody): Flow<ApiResult<LoginResponse>> {
        return data2Flow { apiService.pwdLogin(body) }
    }

    suspend fun getUserInfo(): Flow<ApiResult<UserInfo>> {
        return data2Flow { apiService.getUserInfo() }
    }

    /**
     * The ID card string is forwarded as given. Nothing here rejects an empty or malformed value,
     * so any check happens elsewhere.
     */
    suspend fun verifyDriver(idCard: String): Flow<ApiResult<UserIdentityBean>> {
        return data2Flow { apiService.verifyDriver(idCard) }
    }

    suspend fun checkPayPasswordIsNull(): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.checkPayPasswordIsNull() }
    }

    /**
     * Callers use checkPayPasswordIsLock, but the request goes to
     * apiService.checkPayPasswordIsLocked.
     */
    suspend fun checkPayPasswordIsLock(): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.checkPayPasswordIsLocked() }
    }

    /**
     * The password is forwarded as a plain String with no transformation in this layer. The same
     * is true for setPayPassword below.
     */
    suspend fun checkPayPassword(payPassword: String): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.checkPayPassword(payPassword) }
    }

    suspend fun setPayPassword(payPassword: String): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.setPayPassword(payPassword) }
    }

    /**
     * This method and updatePayPasswordBySmsCode take the same PayPasswordBody type but reach
     * different service methods. Choosing the wrong wrapper sends the body to the other endpoint.
     */
    suspend fun updatePayPassword(body: PayPasswordBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.updatePayPassword(body) }
    }

    suspend fun updatePayPasswordBySmsCode(body: PayPasswordBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.updatePayPasswordBySmsCode(body) }
    }

    suspend fun getCenterData(): Flow<ApiResult<CenterBean>> {
        return data2Flow { apiService.getCenterData() }
    }

    suspend fun checkSignContract(): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.checkSignContract() }
    }

    suspend fun identity(body: UserIdentityBean): Flow<ApiResult<String>> {
        return data2Flow { apiService.identity(body) }
    }

    suspend fun getUserIdentity(): Flow<ApiResult<UserIdentityBean>> {
        return data2Flow { apiService.getUserIdentity() }
    }

    suspend fun getEnterpriseIdentity(id: String): Flow<ApiResult<EnterpriseIdentityBean>> {
        return data2Flow { apiService.getEnterpriseIdentity(id) }
    }

    suspend fun getEnterpriseApplyList(): Flow<ApiResult<List<JoinEnterpriseApply>>> {
        return data2Flow { apiService.getEnterpriseApplyList() }
    }

    /**
     * The call goes to the getMineEnterpriseInfoRequest helper instead of directly to apiService.
     * Because it is still wrapped in data2Flow, callers get the same ApiResult Flow shape as from
     * the other methods.
     */
    suspend fun getMineEnterpriseInfo(): Flow<ApiResult<MineEnterpriseBean>> {
        return data2Flow { getMineEnterpriseInfoRequest() }
    }

    /**
     * Staff pay authorisation and cancellation take an Int id, while deleteStaff takes a String id
     * plus a RemoveStaffBody.
     */
    suspend fun authStaffPay(id: Int): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.authStaffPay(id) }
    }

    suspend fun cancelStaffPay(id: Int): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.cancelStaffPay(id) }
    }

    suspend fun deleteStaff(id: String, body: RemoveStaffBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.deleteStaff(id, body) }
    }

    suspend fun getEnterpriseApplyRecord(): Flow<ApiResult<List<JoinEnterpriseApply>>> {
        return data2Flow { apiService.getEnterpriseApplyRecord() }
    }

    suspend fun createEnterpriseIdentity(identityBean: EnterpriseIdentityBean): Flow<ApiResult<CreateEnterpriseResponse>> {
        return data2Flow { apiService.createEnterpriseIdentity(identityBean) }
    }

    /**
     * Arguments reach the service in the order body first, then id, so the order of the two
     * parameters must stay matched.
     */
    suspend fun updateEnterpriseIdentity(identityBean: EnterpriseIdentityBean, id: String): Flow<ApiResult<CreateEnterpriseResponse>> {
        return data2Flow { apiService.updateEnterpriseIdentity(identityBean, id) }
    }

    /**
     * Despite the wrapper name, the UpdateUserInfoRequestBody goes to apiService.updateUserInfo.
     */
    suspend fun updateUserIdentity(body: UpdateUserInfoRequestBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.updateUserInfo(body) }
    }

    suspend fun idCardOcr(body: OcrRequestBody): Flow<ApiResult<IdCardInfo>> {
        return data2Flow { apiService.idCardOcr(body) }
    }

    suspend fun businessLicenseOcr(body: OcrRequestBody): Flow<ApiResult<BusinessLicenseInfo>> {
        return data2Flow { apiService.businessLicenseOcr(body) }
    }

    suspend fun searchEnterpriseInfo(name: String): Flow<ApiResult<SearchEnterpriseResponse>> {
        return data2Flow { apiService.searchEnterpriseInfo(name) }
    }

    suspend fun joinEnterprise(body: JoinEnterpriseBody): Flow<ApiResult<String>> {
        return data2Flow { apiService.joinEnterprise(body) }
    }

    suspend fun getJoinEnterpriseInfo(): Flow<ApiResult<SearchEnterpriseResponse>> {
        return data2Flow { apiService.getJoinEnterpriseInfo() }
    }

    suspend fun revokeJoinEnterprise(id: String): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.revokeJoinEnterprise(id) }
    }

    suspend fun agreeJoinEnterprise(id: String): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.agreeJoinEnterprise(id) }
    }

    /**
     * The refusal reason is passed unchanged, including when it is empty.
     */
    suspend fun refuseJoinEnterprise(id: String, reason: String): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.refuseJoinEnterprise(id, reason) }
    }

    suspend fun getRecommendLines(body: RecommendLineRequestBody): Flow<ApiResult<RecommendLineListInfo>> {
        return data2Flow { apiService.getRecommendLines(body) }
    }

    /**
     * typeEnum is sent as a raw Int, so the caller must supply a value the service accepts.
     */
    suspend fun getAppVersion(typeEnum: Int): Flow<ApiResult<AppVersionInfo>> {
        return data2Flow { apiService.getAppVersion(typeEnum) }
    }

    suspend fun getLastSendAddress(): Flow<ApiResult<SendAddressInfo>> {
        return data2Flow { apiService.getLastSendAddress() }
    }

    suspend fun searchLines(body: SearchLineRequestBody): Flow<ApiResult<SpecialLineListInfo>> {
        return data2Flow { apiService.searchLines(body) }
    }

    suspend fun searchCompanyLinesOrder(body: SearchCompanyLineRequestBody): Flow<ApiResult<List<CompanySpecialLineInfo>>> {
        return data2Flow { apiService.searchCompanyLinesOrder(body) }
    }

    /**
     * Like getMineEnterpriseInfo, the lambda calls the getLineDetailRequest helper with lineId
     * instead of an ApiService method.
     */
    suspend fun getLineDetail(lineId: String): Flow<ApiResult<SpecialLineDetail>> {
        return data2Flow { getLineDetailRequest(lineId) }
    }

    /**
     * Submissions go to apiService.createCorrectProInfo, and the result is a Boolean wrapped in
     * ApiResult.
     */
    suspend fun createCorrectProblem(body: CorrectProReqBody): Flow<ApiResult<Boolean>> {
        return data2Flow { apiService.createCorrectProInfo(body) }
    }
}
