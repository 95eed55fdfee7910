/*
 * Loads order statistics for the data center. Each public fetch shows loading, runs its ApiService
 * call through data2Flow inside viewModelScope, then hides loading and posts every emitted
 * ApiResult to its own LiveData. Monthly and overall results go to separate LiveData so observers
 * can tell them apart.
 */
package cn.selsalia.jsycargoownerclient.mine.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.launch

/**
 * 数据中心ViewModel
 */
class DataCenterViewModel(application: Application) : BaseViewModel(application) {
    /**
     * The service is built lazily, on first use, against HostConfig.API_HOST.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    val orderData = MutableLiveData<ApiResult<OrderData>>()

    val monthlyOrderData = MutableLiveData<ApiResult<OrderData>>()

    /**
     * 获取月度数据
     */
    fun getMonthlyData(monthly: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getMonthlyData(monthly) }.collect {
                // hideLoading runs on each emission, so the indicator clears only once data2Flow
                // delivers a result.
                hideLoading()
                // Assigning value directly is allowed because viewModelScope collects on the main
                // dispatcher.
                monthlyOrderData.value = it
            }
        }
    }

    /**
     * 获取订单数据
     */
    fun getOrdersData() {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getOrdersData() }.collect {
                hideLoading()
                orderData.value = it
            }
        }
    }
}
