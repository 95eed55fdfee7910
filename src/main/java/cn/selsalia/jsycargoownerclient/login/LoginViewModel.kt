/*
 * Runs the login requests on viewModelScope and republishes each result on a shared flow with
 * replay 1, so screens collect outcomes instead of getting return values. Both login variants show
 * loading before launching and hide it on each emitted result. SMS code requests skip the loading
 * state.
 */
package cn.selsalia.jsycargoownerclient.login

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.login.bean.LoginBody
import cn.selsalia.jsycargoownerclient.login.bean.LoginResponse
import cn.selsalia.jsycargoownerclient.login.bean.PwdLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * replay = 1 keeps the last result for a collector that subscribes after the emit.
     */
    val smsCodeFlow = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    /**
     * Shared by login and pwdLogin, so a collector cannot tell which call produced a result.
     */
    val loginFlow = MutableSharedFlow<ApiResult<LoginResponse>>(replay = 1)

    fun getSmsCode(body: SmsCodeRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getSmsCode(body).collect {
                smsCodeFlow.emit(it)
            }
        }
    }

    fun login(body: LoginBody) {
        showLoading()
        viewModelScope.launch {
            RemoteDataSource.login(body).collect {
                hideLoading()
                loginFlow.emit(it)
            }
        }
    }

    fun pwdLogin(body: PwdLoginBody) {
        showLoading()
        viewModelScope.launch {
            RemoteDataSource.pwdLogin(body).collect {
                hideLoading()
                loginFlow.emit(it)
            }
        }
    }
}
