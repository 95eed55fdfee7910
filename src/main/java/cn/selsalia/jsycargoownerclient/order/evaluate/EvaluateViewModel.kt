/*
 * Fetches an order's evaluation info, submits an evaluation and pages evaluation lists through the
 * API service, publishing each response as an ApiResult in its own LiveData. Each call shows
 * loading, launches in viewModelScope, wraps the service call with data2Flow, then hides loading
 * and sets its LiveData on every collected result.
 */
package cn.selsalia.jsycargoownerclient.order.evaluate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.bean.EvaluateListResponse
import kotlinx.coroutines.launch

class EvaluateViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Built on first use, so no Retrofit service exists until a request is made.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    val evaluateInfoResult: MutableLiveData<ApiResult<EvaluateInfo>> =
        MutableLiveData<ApiResult<EvaluateInfo>>()

    fun getEvaluateInfo(orderNumber: String, type: Int) {
        showLoading()
        viewModelScope.launch {
            // Loading is hidden only when a result is collected, and each later emission
            // overwrites the LiveData value.
            data2Flow { apiService.getEvaluateInfo(orderNumber, type) }.collect {
                hideLoading()
                // Collection runs in viewModelScope on the main dispatcher, so setting value
                // directly is allowed.
                evaluateInfoResult.value = it
            }
        }
    }


    val saveEvaluateApplyResult: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()
    fun commitEvaluateApply(body: EvaluateBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.saveEvaluateApply(body) }.collect {
                hideLoading()
                saveEvaluateApplyResult.value = it
            }
        }

    }


    val evaluateListResult: MutableLiveData<ApiResult<EvaluateListResponse>> =
        MutableLiveData<ApiResult<EvaluateListResponse>>()

    fun getEvaluateList(pageNum: Int, pageSize: Int, type: Int) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getEvaluateList(pageNum, pageSize, type) }.collect {
                hideLoading()
                evaluateListResult.value = it
            }
        }
    }

}
