/*
 * Sends a rejection for an order and hands the outcome to observers through rejectionResult. The
 * service is built lazily on first use. Each call to rejection shows the loading indicator, runs
 * the request through data2Flow inside viewModelScope, then hides loading and posts every emitted
 * result.
 */
package cn.selsalia.jsycargoownerclient.order.rejection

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
import kotlinx.coroutines.launch

class RejectionViewModel(application: Application): BaseViewModel(application) {

    private val apiService: ApiService by lazy {
        val retrofitManager = Injection.provideRetrofitManager(HostConfig.API_HOST)
        retrofitManager.getRestApiService(ApiService::class.java)
    }

    val rejectionResult = MutableLiveData<ApiResult<Boolean>>()
    fun rejection(body: AbnormalInfo, orderId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.rejection(body, orderId)
            }.collect {
                hideLoading()
                // Assigned through value rather than postValue because viewModelScope runs on the
                // main dispatcher, so collection happens on the main thread.
                rejectionResult.value = it
            }
        }
    }
}
