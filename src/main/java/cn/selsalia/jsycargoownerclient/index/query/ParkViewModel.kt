/*
 * Loads parking-lot data for the UI: each request method shows the loading indicator, launches a
 * coroutine in viewModelScope that wraps an ApiService call with data2Flow, and for each value the
 * flow emits hides the indicator and stores the ApiResult in the matching LiveData. Observers read
 * parkResponse for paged name searches and parkDetailInfo for one lot's panel data.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkDetailInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkQueryBody
import cn.selsalia.jsycargoownerclient.index.query.bean.ParkResponse
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.launch

class ParkViewModel(application: Application) :BaseViewModel(application) {

    /**
     * Built on first request against HostConfig.API_HOST, then reused by both query methods.
     */
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    val parkResponse = MutableLiveData<ApiResult<ParkResponse>>()
    val parkDetailInfo = MutableLiveData<ApiResult<ParkDetailInfo>>()

    /**
     * 根据停车场名称分页查询
     */
    fun queryPageByParkName(body: ParkQueryBody) {
        showLoading()
        viewModelScope.launch {
            val data = data2Flow { apiService.queryPageByParkName(body) }
            // Collection runs on viewModelScope's main dispatcher, so assigning value directly is
            // allowed here.
            data.collect {
                hideLoading()
                parkResponse.value = it
            }
        }
    }
    /**
     * 获得停车场的面板数据
     */
    fun getParkIndexInfo(parkId: String){
        showLoading()
        viewModelScope.launch {
            val data = data2Flow { apiService.getParkInfo(parkId) }
            data.collect {
                hideLoading()
                parkDetailInfo.value = it
            }
        }
    }

}
