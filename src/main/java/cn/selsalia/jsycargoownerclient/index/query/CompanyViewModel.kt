/*
 * Loads carrier data for the query screens. Each public method shows a loading state, runs one
 * ApiService call inside viewModelScope through data2Flow, and for every value the flow emits it
 * hides loading and stores the ApiResult in a MutableLiveData that the UI observes. Requests are
 * independent: a new call never cancels or waits for an earlier one.
 */
package cn.selsalia.jsycargoownerclient.index.query

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierIndexInfo
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierLineResponse
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierQueryBody
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierResponse
import cn.selsalia.jsycargoownerclient.index.query.bean.CarrierRouteBody
import cn.selsalia.jsycargoownerclient.index.query.bean.PrivateMobileBody
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow

import kotlinx.coroutines.launch

/**
 * 承运人接口
 */
class CompanyViewModel(application: Application):BaseViewModel(application) {
    /**
     * The Retrofit service for HostConfig.API_HOST is built on the first request, not when the
     * ViewModel is created.
     */
    private val apiService by lazy { Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java) }

    /**
     * Three methods write here: name search, followed carriers and footprint. Observers cannot
     * tell which request produced a value, and whichever result is collected last wins.
     */
    val carrierResponse = MutableLiveData<ApiResult<CarrierResponse>>()

    val carrierIndexInfo = MutableLiveData<ApiResult<CarrierIndexInfo>>()

    val carrierLineResponse = MutableLiveData<ApiResult<CarrierLineResponse>>()

    val followResult = MutableLiveData<ApiResult<Boolean>>()

    val privateMobileResult = MutableLiveData<ApiResult<String>>()

    /**
     * 模糊查询承运人
     */
    fun queryPageByCarrierName(body: CarrierQueryBody){
        showLoading()
        // viewModelScope runs on the main thread, so assigning LiveData.value inside collect is
        // allowed. It also cancels the request when the ViewModel is cleared.
        viewModelScope.launch {
            data2Flow {
                apiService.queryPageByCarrierName(body)
            }.collect {
                // Loading is hidden inside collect, once for each emitted value, before the result
                // is published.
                hideLoading()
                carrierResponse.value = it
            }
        }
    }

    /**
     * 承运人主页
     */
    fun getCarrierIndex(carrierId: String){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getCarrierIndex(carrierId)
            }.collect {
                hideLoading()
                carrierIndexInfo.value = it
            }
        }
    }

    /**
     * 承运人的线
     */
    fun getCarrierLine(body: CarrierRouteBody){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getCarrierLine(body)
            }.collect {
                hideLoading()
                carrierLineResponse.value = it
            }
        }
    }

    /**
     * 关注承运人
     */
    fun likeCarrier(carrierId: String){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.likeCarrier(carrierId)
            }.collect {
                hideLoading()
                followResult.value = it
            }
        }
    }

    /**
     * 我关注的人
     */
    fun likeCarrierList(pageNo: Int, pageSize: Int, currentLat: Double?, currentLon: Double?){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                // Latitude and longitude are passed through unchanged, and either may be null.
                apiService.likeCarrierList(pageNo, pageSize, currentLat, currentLon)
            }.collect {
                hideLoading()
                // This overwrites any search or footprint result already held in carrierResponse.
                carrierResponse.value = it
            }
        }
    }

    /**
     * 我的足迹
     */
    fun myFootprint(body: CarrierQueryBody){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.myFootprint(body)
            }.collect {
                hideLoading()
                carrierResponse.value = it
            }
        }
    }

    /**
     * 获取隐私号码
     */
    fun getPrivateMobile(body: PrivateMobileBody){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getPrivateMobile(body)
            }.collect {
                hideLoading()
                // The private number result has its own LiveData, so it never collides with
                // carrier list results.
                privateMobileResult.value = it
            }
        }
    }
}
