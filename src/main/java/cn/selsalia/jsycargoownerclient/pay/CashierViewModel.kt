/*
 * Drives the cashier screen's order payment requests. Each public method follows the same pattern:
 * it shows the loading indicator, then launches a coroutine in viewModelScope and wraps one
 * ApiService call in data2Flow. On every emitted ApiResult, it hides the loading indicator and
 * publishes the result to that method's own LiveData. UI code must observe these LiveData fields
 * to receive the results.
 */
package cn.selsalia.jsycargoownerclient.pay

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.pay.bean.OrderPayInfo
import cn.selsalia.jsycargoownerclient.pay.bean.PayOrderBody
import cn.selsalia.jsycargoownerclient.pay.bean.PayResult
import cn.selsalia.jsycargoownerclient.pay.bean.WXPayOrderBody

import kotlinx.coroutines.launch

class CashierViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built on first use and bound to HostConfig.API_HOST, so every request in this model goes to
     * that one host.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    val orderPayInfoResult = MutableLiveData<ApiResult<OrderPayInfo>>()
    fun getOrderPayInfo(orderNumber: String, entrance: Int) {
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow { apiService.getOrderPayInfo(orderNumber, entrance) }
            flow.collect {
                hideLoading()
                // Assigning value directly works because viewModelScope collects on the main
                // dispatcher.
                orderPayInfoResult.value = it
            }
        }
    }

    /**
     * 使用账户余额支付货主订单
     */
    val orderAccountPayResult = MutableLiveData<ApiResult<Boolean>>()
    fun payOrder(body: PayOrderBody) {
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow { apiService.payOrderByAccount(body) }
            flow.collect {
                hideLoading()
                orderAccountPayResult.value = it
            }
        }
    }

    /**
     * 使用微信或转账支付货主订单
     */
    val orderWxPayResult = MutableLiveData<ApiResult<String>>()
    fun payOrderByWXOrTransfer(body: WXPayOrderBody) {
        showLoading()
        viewModelScope.launch {
            val flow = data2Flow { apiService.payOrderByWXOrTransfer(body) }
            flow.collect {
                hideLoading()
                orderWxPayResult.value = it
            }
        }
    }

    val refreshPayStateResult = MutableLiveData<ApiResult<PayResult>>()
    /**
     * Follows the same show, request, hide and publish flow as the other calls, keyed only by the
     * order number.
     */
    fun refreshOrderPayState(orderNumber: String) {
        showLoading()
        viewModelScope.launch {
            System.currentTimeMillis()
            val flow = data2Flow { apiService.refreshPayState(orderNumber) }
            flow.collect {
                hideLoading()
                refreshPayStateResult.value = it
            }
        }
    }
}
