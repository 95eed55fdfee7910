/*
 * Backs the order-exception screens: each request method shows the loading indicator, launches a
 * coroutine in viewModelScope that wraps one ApiService call with data2Flow, then hides the
 * indicator and stores the collected ApiResult in its own LiveData. Observers read reportResult,
 * abnormalResponse or abnormalInfo, and the three requests share only the lazily built service and
 * the loading state.
 */
package cn.selsalia.jsycargoownerclient.order.exception

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalInfo
import cn.selsalia.jsycargoownerclient.order.exception.bean.AbnormalResponse
import kotlinx.coroutines.launch

/**
 * 订单异常
 */
class ExceptionViewModel(application: Application) : BaseViewModel(application) {

    // Lazy 属性：by lazy 来声明, 第一次调用get()会执行并记录结果, 后续调用get()只是返回记录的结果.
    // 默认同步锁用于防止多线程环境下的并发访问。
    private val apiService: ApiService by lazy {
        // The service is built for API_HOST on first access, so no Retrofit service exists until a
        // request method runs.
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /**
     * 订单异常
     */
    val abnormalResponse = MutableLiveData<ApiResult<AbnormalResponse>>()

    /**
     * 异常详情
     */
    val abnormalInfo = MutableLiveData<ApiResult<AbnormalInfo>>()

    /**
     * 上报异常结果
     */
    val reportResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 上报异常
     */
    fun reportAbnormal(body: AbnormalInfo) {
        showLoading()
        viewModelScope.launch {
            // hideLoading sits inside collect, so it runs once for each emitted result; if the
            // flow emits nothing, the indicator stays shown.
            data2Flow { apiService.reportAbnormal(body) }.collect {
                hideLoading()
                // Setting value directly works because viewModelScope runs on the main thread.
                reportResult.value = it
            }
        }
    }


    /**
     * 获取异常订单列表
     */
    fun getAbnormalOrders(pageNo: Int, pageSize: Int, orderId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAbnormalOrders(pageNo, pageSize, orderId) }.collect {
                hideLoading()
                abnormalResponse.value = it
            }
        }
    }

    /**
     * 获取异常详情
     */
    fun getAbnormalDetail(id: Int) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAbnormalDetail(id) }.collect {
                hideLoading()
                abnormalInfo.value = it
            }
        }
    }
}
