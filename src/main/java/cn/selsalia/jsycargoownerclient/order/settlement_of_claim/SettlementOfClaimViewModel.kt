/*
 * Each request method wraps one ApiService call in data2Flow inside viewModelScope and writes the
 * single emitted ApiResult into its own LiveData, which screens observe. Three methods show the
 * loading indicator before launching and hide it when the result is collected;
 * getCanApplySettlementOfClaim runs without it. data2Flow turns exceptions into Failure, so the
 * collect block runs for success, error and failure alike, and hideLoading is reached in every
 * case. Pending requests end with the view model's scope.
 */
package cn.selsalia.jsycargoownerclient.order.settlement_of_claim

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
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.ApplySettlementOfClaimBody
import cn.selsalia.jsycargoownerclient.order.settlement_of_claim.bean.SettlementOfClaim
import kotlinx.coroutines.launch

/**
 * 订单理赔
 */
class SettlementOfClaimViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use, so the Retrofit service is created by the first request rather than when
     * the view model is created.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /**
     * 理赔列表
     */
    val settlementOfClaimListResponse = MutableLiveData<ApiResult<PageResult2<SettlementOfClaim>>>()

    /**
     * 是否可以申请理赔
     */
    val canApplySettlementOfClaimResponse = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 申请理赔结果
     */
    val applySettlementOfClaimResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 理赔详情
     */
    val settlementOfClaimResponse = MutableLiveData<ApiResult<SettlementOfClaim>>()

    /**
     * Each page replaces the previous value in settlementOfClaimListResponse; joining pages is
     * left to the observer.
     */
    fun getSettlementOfClaimList(pageNo: Int, pageSize: Int, orderId: String) {
        showLoading()
        viewModelScope.launch {
            // flowOn(IO) moves only the upstream call. collect runs on viewModelScope's main
            // dispatcher, which is why setting value directly is allowed here.
            data2Flow { apiService.getSettlementOfClaimList(pageNo, pageSize, orderId) }.collect {
                hideLoading()
                settlementOfClaimListResponse.value = it
            }
        }
    }

    /**
     * No loading indicator: this check runs quietly, and only its result reaches the screen.
     */
    fun getCanApplySettlementOfClaim(orderId: String) {
        viewModelScope.launch {
            data2Flow { apiService.getCanApplySettlementOfClaim(orderId) }.collect {
                canApplySettlementOfClaimResponse.value = it
            }
        }
    }

    fun applySettlementOfClaim(body: ApplySettlementOfClaimBody) {
        showLoading()
        viewModelScope.launch {
            // The result is published only after the loading indicator is hidden, for every
            // outcome.
            data2Flow { apiService.applySettlementOfClaim(body) }.collect {
                hideLoading()
                applySettlementOfClaimResult.value = it
            }
        }
    }

    /**
     * Gives a single claim looked up by its numeric id, unlike the list, which is queried by order
     * id.
     */
    fun getSettlementOfClaimDetail(id: Long) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getSettlementOfClaimDetail(id) }.collect {
                hideLoading()
                settlementOfClaimResponse.value = it
            }
        }
    }
}
