/*
 * Runs the settings screen's account actions (logout checks, account logout, exiting login, pay
 * and login password setup and changes, and app version lookup) by launching each request in
 * viewModelScope and pushing its ApiResult into a matching observable field. Requests go either
 * through the lazily built apiService, wrapped by data2Flow, or through RemoteDataSource flows.
 * Results from data2Flow land in MutableLiveData and are bracketed by showLoading and hideLoading.
 * RemoteDataSource results are emitted into replaying SharedFlows without touching the loading
 * indicator. The screen calls an action, then observes the field that action writes.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PhoneNumberBody
import cn.selsalia.jsycargoownerclient.mine.setting.bean.ResetPasswordBody
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first access against HostConfig.API_HOST, so creating the view model sets up no
     * service until a data2Flow-based action runs.
     */
    internal val apiService by lazy { createApiService<ApiService>(HostConfig.API_HOST) }

    /**
     * With replay = 1, each flow keeps only its latest result, so a collector that subscribes
     * after the emission, such as a recreated screen, still receives it, and every new emit
     * replaces the stored one.
     */
    val payPasswordIsNull = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val payPasswordIsLocked = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val checkPayPasswordResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val setPayPasswordResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val updatePayPasswordResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val updatePhoneNumberResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    /**
     * These LiveData fields are only assigned inside collect blocks on viewModelScope, which runs
     * on the main dispatcher, so setting value directly rather than posting it is valid.
     */
    val logoutCheckInfo = MutableLiveData<ApiResult<Boolean>>()
    val logoutResult = MutableLiveData<ApiResult<Boolean>>()
    val exitLoginResult = MutableLiveData<ApiResult<Boolean>>()
    val appVersionInfo = MutableSharedFlow<ApiResult<AppVersionInfo?>>(replay = 1)
    val customerPhone = MutableSharedFlow<ApiResult<String>>(replay = 1)

    val checkPasswordResult = MutableLiveData<ApiResult<Boolean>>() //校验密码
    val setPasswordResult = MutableLiveData<ApiResult<String>>()
    val updatePasswordResult = MutableLiveData<ApiResult<Boolean>>()

    //区域:登出/退出登录
    @SuppressLint("NullSafeMutableLiveData")
    fun logoutCheck() {
        // The indicator is shown before the coroutine starts, and hideLoading runs only inside
        // collect, once for each result collected, so it is hidden only when data2Flow emits.
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.logoutCheck() }
                .collect {
                    hideLoading()
                    logoutCheckInfo.value = it
                }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun logout(
        mobile: String,
        code: String,
    ) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.logout(mobile = mobile, code = code) }
                .collect {
                    hideLoading()
                    logoutResult.value = it
                }
        }
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun exitLogin() {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.exitLogin() }
                .collect {
                    hideLoading()
                    exitLoginResult.value = it
                }
        }
    }
    //endregion

    //支付密码
    //region 设置/忘记密码
    fun checkPayPasswordIsNull() {
        viewModelScope.launch {
            // No loading indicator is used here; the caller learns the outcome only by collecting
            // payPasswordIsNull.
            RemoteDataSource.checkPayPasswordIsNull()
                .collect { payPasswordIsNull.emit(it) }
        }
    }

    fun checkPayPasswordIsLock() {
        viewModelScope.launch {
            RemoteDataSource.checkPayPasswordIsLock()
                .collect { payPasswordIsLocked.emit(it) }
        }
    }

    fun checkPayPassword(payPassword: String) {
        viewModelScope.launch {
        }
    }
    //endregion

    //region修改密码
    /**
     * 设置支付密码
     */
    fun setPayPassword(payPassword: String) {
        viewModelScope.launch {
            // The result goes to setPayPasswordResult, kept apart from the update flow so setting
            // and changing a pay password are observed separately.
            RemoteDataSource.setPayPassword(payPassword)
                .collect { setPayPasswordResult.emit(it) }
        }
    }

    /**
     * 修改支付密码
     */
    fun updatePayPassword(body: PayPasswordBody) {
        viewModelScope.launch {
            RemoteDataSource.updatePayPassword(body)
                .collect { updatePayPasswordResult.emit(it) }
        }
    }
    //endregion

    //region 忘记密码
    /**
     * 忘记支付密码
     */
    fun updatePayPasswordBySmsCode(body: PayPasswordBody) {
        viewModelScope.launch {
            // This shares updatePayPasswordResult with updatePayPassword, so an observer cannot
            // tell from the flow alone which of the two calls produced a given result.
            RemoteDataSource.updatePayPasswordBySmsCode(body)
                .collect { updatePayPasswordResult.emit(it) }
        }
    }

    //登录密码
    fun checkPasswordIsEmpty() { //验证密码信息配置完整性
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.checkPasswordIsEmpty() }
                .collect {
                    hideLoading()
                    // The Boolean from checkPasswordIsEmpty is stored as received in
                    // checkPasswordResult, with no local interpretation of what true or false
                    // means.
                    checkPasswordResult.value = it
                }
        }
    }

    fun setOrResetPassword(body: ResetPasswordBody) { //设置或重置密码
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.setOrResetPassword(body) }
                .collect {
                    hideLoading()
                    // Unlike its Boolean siblings, setPasswordResult carries a String payload, so
                    // observers must handle whatever text the server returns.
                    setPasswordResult.value = it
                }
        }
    }

    //修改密码
    /**
     * 修改登录密码
     */
    fun updatePassword(body: PasswordBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.updatePassword(body) }
                .collect {
                    hideLoading()
                    // Both updatePassword and updatePasswordByCode write this same field, so one
                    // observer covers both ways of changing the login password.
                    updatePasswordResult.value = it
                }
        }
    }

    /**
     * 修改登录密码验证码
     */
    fun updatePasswordByCode(body: PasswordBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.updatePasswordByCode(body) }
                .collect {
                    hideLoading()
                    updatePasswordResult.value = it
                }
        }
    }

    //endregion 密码相关
    //region 修改绑定手机号
    fun updatePhoneNumber(body: PhoneNumberBody) {
        viewModelScope.launch {
        }
    }

    fun updateAlternatePhoneNumber(body: PhoneNumberBody) {
        viewModelScope.launch {
        }
    }
    //endregion 修改绑定手机号

    //region关于我们
    fun getCustomerPhone(contactEnum: String = "APP_DRIVER") {
        viewModelScope.launch {
        }
    }

    /**
     * 获取app版本信息
     */
    fun getAppVersion(typeEnum: Int = 2) {
        viewModelScope.launch {
            // typeEnum defaults to 2 and is passed unchanged; appVersionInfo holds a nullable
            // AppVersionInfo, so observers must handle a successful result with no version data.
            RemoteDataSource.getAppVersion(typeEnum)
                .collect { appVersionInfo.emit(it) }
        }
    }
    //endregion
}
