/*
 * Loads center data, user info and account balance through the network layer and exposes each
 * result to observers. Center data and user info go into replaying shared flows, while the balance
 * goes into LiveData behind the base class's loading indicator. checkAuthStatus refetches center
 * data while the identity status stays 3, for about five seconds, then publishes only the last
 * result to centerData.
 */
package cn.selsalia.jsycargoownerclient.mine

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBalanceResult

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CenterViewModel(application: Application) : BaseViewModel(application) {
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /**
     * replay = 1 lets a collector that subscribes after a fetch still receive the latest result.
     */
    val centerData = MutableSharedFlow<ApiResult<CenterBean>>(replay = 1)

    val userInfo = MutableSharedFlow<ApiResult<UserInfo>>(replay = 1)

    val accountBalanceResult = MutableLiveData<ApiResult<AccountBalanceResult>>()

    fun getCenterData() {
        viewModelScope.launch {
            RemoteDataSource.getCenterData().collect {
                centerData.emit(it)
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            RemoteDataSource.getUserInfo().collect {
                userInfo.emit(it)
            }
        }
    }

    fun getAccountBalance(type: Int) {
        // The loader is hidden on every emission, so it stays up until the request yields a
        // result.
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAccountBalance(type) }.collect {
                hideLoading()
                accountBalanceResult.value = it
            }
        }
    }

    fun checkAuthStatus() {
        viewModelScope.launch {
            val beginTime = System.currentTimeMillis()
            var endTime: Long = beginTime
            // Published as-is if no fetch emits anything.
            var cacheResult: ApiResult<CenterBean> = ApiResult.Error("获取实名认证状态失败")

            var authStatus: Int? = null
            do {
                RemoteDataSource.getCenterData().collect {
                    cacheResult = it
                    it.handleNullableResult(success = {
                        authStatus = it?.identityStatus
                    })
                    endTime = System.currentTimeMillis()
                }
                // The wait comes before both exit checks, so even a first status other than 3
                // costs one 500 ms pause; with status 3 throughout, fetching repeats until one
                // finishes at least 5000 ms after the start.
                delay(500)
                if (endTime - beginTime >= 5000) {//超过5s的话
                    break
                }
                if (authStatus != 3) {//只在状态为3时继续轮询
                    break
                }
            } while (true)
            centerData.emit(cacheResult)
        }
    }
}
