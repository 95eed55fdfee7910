/*
 * Holds user profile and identity results as shared flows. Each request method launches a
 * coroutine in viewModelScope that collects a RemoteDataSource flow and re-emits every ApiResult
 * into one of those flows. These coroutines are cancelled when the ViewModel is cleared. Repeated
 * calls start concurrent collections, whose emissions interleave in the order they complete.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.IdCardInfo
import cn.selsalia.jsycargoownerclient.mine.authentication.bean.UserIdentityBean
import cn.selsalia.jsycargoownerclient.mine.bean.UpdateUserInfoRequestBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class UserInformationViewModel(application: Application) : BaseViewModel(application) {
    /**
     * A replay of 1 hands the latest result to a collector that subscribes after the request has
     * finished.
     */
    val idCardInfo = MutableSharedFlow<ApiResult<IdCardInfo>>(1)
    val identityInfo = MutableSharedFlow<ApiResult<UserIdentityBean>>(1)
    val userInfo = MutableSharedFlow<ApiResult<UserInfo>>(1)
    val updateUserInfo = MutableSharedFlow<ApiResult<Boolean>>(1)
    /**
     * The result goes to identityInfo, which getUserIdentity also feeds, so a collector cannot
     * tell which request produced a value.
     */
    fun verifyDriver(idCard:String) {
        viewModelScope.launch {
            RemoteDataSource.verifyDriver(idCard).collect {
                identityInfo.emit(it)
            }
        }
    }
    // Renamed on the JVM so it does not clash with the userInfo getter
    @JvmName("getUserInfo_2")
    fun getUserInfo() {
        viewModelScope.launch {
            RemoteDataSource.getUserInfo().collect {
                userInfo.emit(it)
            }
        }
    }
    fun getUserIdentity() {
        viewModelScope.launch {
            RemoteDataSource.getUserIdentity().collect {
                identityInfo.emit(it)
            }
        }
    }
    /**
     * Results for this update request go to updateUserInfo, where Boolean carries the server's
     * answer inside ApiResult.
     */
    fun updateUserIdentity(body: UpdateUserInfoRequestBody){
        viewModelScope.launch {
            RemoteDataSource.updateUserIdentity(body).collect {
                updateUserInfo.emit(it)
            }
        }
    }
}
