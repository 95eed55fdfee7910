/*
 * Fetches one page of cargo source orders, optionally filtered by city, and publishes the result
 * through LiveData. getCargoSourceList shows loading, launches in viewModelScope, wraps the API
 * call with data2Flow, and for each emitted result hides loading and sets cargoSourceResponse,
 * which observers read.
 */
package cn.selsalia.jsycargoownerclient.index.cargo_source_hall

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.PageResult2
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import kotlinx.coroutines.launch

class CargoSourceViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use against API_HOST, then reused for every request.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }
    val cargoSourceResponse = MutableLiveData<ApiResult<PageResult2<OrderInfo>>>()

    fun getCargoSourceList(pageNo: Int, pageSize: Int, city: String? = null) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getCargoSourceList(pageNo, pageSize, city) }.collect {
                hideLoading()
                cargoSourceResponse.value = it
            }
        }
    }
}
