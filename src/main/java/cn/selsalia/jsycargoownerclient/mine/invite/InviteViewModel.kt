/*
 * Looks up a platform user by mobile number, fetches a user's info and binds an inviter, each
 * through ApiService wrapped by data2Flow inside viewModelScope. Every request shows loading
 * first, then hides it and posts each collected ApiResult to its own LiveData for the screen to
 * observe.
 */
package cn.selsalia.jsycargoownerclient.mine.invite

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.launch

class InviteViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first access against HostConfig.API_HOST, so no client is built until a request
     * runs.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(
            ApiService::class.java
        )
    }

    //手机号码获取到的用户信息
    val platformUserList = MutableLiveData<ApiResult<PlatformUserInfo>>()
    //获取已经绑定过邀请人的信息
    val userInfo = MutableLiveData<ApiResult<UserInfo>>()
    //绑定邀请人结果
    val updateInviteResult = MutableLiveData<ApiResult<Boolean>>()

    // 获取平台用户
    fun getPlatformUserByMobile(mobile: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getPlatformUserByMobile(mobile) }.collect {
                // This runs once per emitted result, so if the flow emits nothing, loading is
                // never hidden.
                hideLoading()
                // Setting value needs the main thread, which viewModelScope's default Main
                // dispatcher provides.
                platformUserList.value = it
            }
        }
    }

    fun getUserInfo(id: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getUserInfo(id) }.collect {
                hideLoading()
                userInfo.value = it
            }
        }
    }

    fun updateInviterInfo(inviterUserId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.updateInviterInfo(inviterUserId) }.collect {
                hideLoading()
                updateInviteResult.value = it
            }
        }
    }
}
