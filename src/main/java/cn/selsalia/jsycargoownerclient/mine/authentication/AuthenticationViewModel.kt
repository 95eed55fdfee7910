/*
 * Sends identity-verification and OCR requests and republishes their results for observing
 * screens. Each public method launches one coroutine in viewModelScope, collects a flow from
 * RemoteDataSource and re-emits every ApiResult into its own shared flow. Each flow replays its
 * last value, so a collector that subscribes after the request, such as a recreated screen, still
 * gets the latest result. The methods share no state and need no call order; a repeated call runs
 * a second request into the same flow.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.OcrRequestBody
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.BusinessLicenseInfo
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.CreateEnterpriseResponse
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AuthenticationViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Filled by getEnterpriseIdentity; a new collector first receives the most recent value.
     */
    val enterpriseInfo = MutableSharedFlow<ApiResult<EnterpriseIdentityBean>>(replay = 1)
    val enterpriseIdentityUrl = MutableSharedFlow<ApiResult<CreateEnterpriseResponse>>(replay = 1)
    /**
     * Kept apart from enterpriseIdentityUrl so observers can tell an update response from a create
     * response, though both carry CreateEnterpriseResponse.
     */
    val updateEnterpriseIdentityUrl = MutableSharedFlow<ApiResult<CreateEnterpriseResponse>>(replay = 1)
    val idCardInfo = MutableSharedFlow<ApiResult<IdCardInfo>>(replay = 1)
    val businessLicenseInfo = MutableSharedFlow<ApiResult<BusinessLicenseInfo>>(replay = 1)
    val identityInfo = MutableSharedFlow<ApiResult<UserIdentityBean>>(replay = 1)
    /**
     * Filled by identity(), while getUserIdentity() results go to identityInfo.
     */
    val identityUrl = MutableSharedFlow<ApiResult<String>>(replay = 1)

    fun idCardOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            // Every value the remote flow yields is forwarded, not just the last, so observers see
            // each ApiResult the source emits.
            RemoteDataSource.idCardOcr(body).collect {
                idCardInfo.emit(it)
            }
        }
    }

    fun businessLicenseOcr(body: OcrRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.businessLicenseOcr(body).collect {
                businessLicenseInfo.emit(it)
            }
        }
    }

    fun createEnterpriseIdentity(identityBean: EnterpriseIdentityBean) {
        viewModelScope.launch {
            RemoteDataSource.createEnterpriseIdentity(identityBean).collect {
                enterpriseIdentityUrl.emit(it)
            }
        }
    }

    fun updateEnterpriseIdentity(identityBean: EnterpriseIdentityBean, id: String) {
        viewModelScope.launch {
            // The result goes to updateEnterpriseIdentityUrl rather than enterpriseIdentityUrl.
            RemoteDataSource.updateEnterpriseIdentity(identityBean, id).collect {
                updateEnterpriseIdentityUrl.emit(it)
            }
        }
    }

    fun identity(body: UserIdentityBean) {
        viewModelScope.launch {
            RemoteDataSource.identity(body).collect {
                identityUrl.emit(it)
            }
        }
    }

    fun getEnterpriseIdentity(id: String) {
        viewModelScope.launch {
            RemoteDataSource.getEnterpriseIdentity(id).collect {
                enterpriseInfo.emit(it)
            }
        }
    }

    fun getUserIdentity() {
        viewModelScope.launch {
            // No id is passed here, unlike getEnterpriseIdentity.
            RemoteDataSource.getUserIdentity().collect {
                identityInfo.emit(it)
            }
        }
    }
}
