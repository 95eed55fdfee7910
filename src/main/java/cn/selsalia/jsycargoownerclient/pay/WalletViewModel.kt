/*
 * Exposes wallet operations to the UI as LiveData: account info, balance, flow and bill pages,
 * monthly payment statistics, cash-out, the bank list and card binding. Each public method follows
 * one path: it shows the loading indicator, launches a coroutine in viewModelScope, wraps a single
 * ApiService call in data2Flow and collects it. For each emitted ApiResult it hides loading and
 * stores the result in that method's own LiveData. The methods share only the lazily built
 * apiService and the loading indicator, so they can be called in any order.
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
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBalanceResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountBillResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountFlowResult
import cn.selsalia.jsycargoownerclient.pay.bean.AccountInfoResult
import cn.selsalia.jsycargoownerclient.pay.bean.BankBean
import cn.selsalia.jsycargoownerclient.pay.bean.BindBankCardRequestBody
import cn.selsalia.jsycargoownerclient.pay.bean.CashOutRequestBody
import cn.selsalia.jsycargoownerclient.pay.bean.PaymentStatistics
import cn.selsalia.jsycargoownerclient.pay.bean.PaymentStatisticsBody
import kotlinx.coroutines.launch

class WalletViewModel(application: Application): BaseViewModel(application) {
    /**
     * Built on first use through Injection for HostConfig.API_HOST, so no client exists until a
     * request is made; every method then reuses this one instance.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }
    /**
     * Each LiveData holds only the latest ApiResult of its own method, so observers of one request
     * never receive results of another.
     */
    val accountInfoResult = MutableLiveData<ApiResult<AccountInfoResult>>()
    val accountBalanceResult = MutableLiveData<ApiResult<AccountBalanceResult>>()
    val accountFlowResult = MutableLiveData<ApiResult<AccountFlowResult>>()
    val accountBillResult = MutableLiveData<ApiResult<AccountBillResult>>()
    val accountPaymentStatisticsResult = MutableLiveData<ApiResult<PaymentStatistics>>()
    val cashOutResult = MutableLiveData<ApiResult<Boolean>>()
    val bankListResult = MutableLiveData<ApiResult<List<BankBean>>>()
    val bindBankCardResult = MutableLiveData<ApiResult<Boolean>>()
    fun getAccountInfo(type:Int) {
        showLoading()
        // viewModelScope runs on the main dispatcher, which lets the collector assign
        // LiveData.value directly; the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            data2Flow { apiService.getAccountInfo(type)}.collect {
                // Because hideLoading runs inside collect, the indicator stays up until data2Flow
                // emits and is hidden again on every emission.
                hideLoading()
                accountInfoResult.value = it
            }
        }
    }

    fun getAccountBalance(type: Int) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAccountBalance(type)}.collect {
                hideLoading()
                accountBalanceResult.value = it
            }
        }
    }

    fun getAccountFlow(pageNo:Int, pageSize: Int, tabType: Int, type: Int) {
        showLoading()
        viewModelScope.launch {
            // pageNo and pageSize pass through unchanged, and each result replaces the previous
            // value in accountFlowResult rather than being appended to it.
            data2Flow { apiService.getAccountFlow(pageNo,pageSize,tabType,type)}.collect {
                hideLoading()
                accountFlowResult.value = it
            }
        }
    }

    /**
     * date may be null and is forwarded unchanged to getAccountBill.
     */
    fun getAccountBillList(pageNo:Int, pageSize: Int, date: String?, type: Int) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getAccountBill(pageNo,pageSize,date,type)}.collect {
                hideLoading()
                accountBillResult.value = it
            }
        }
    }
    fun getAccountPaymentStatistics(body: PaymentStatisticsBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getMonthPaymentStatistics(body)}.collect {
                hideLoading()
                accountPaymentStatisticsResult.value = it
            }
        }
    }

    /**
     * Each call launches its own request and publishes a Boolean ApiResult to cashOutResult.
     */
    fun cashOut(body: CashOutRequestBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.cashOut(body)}.collect {
                hideLoading()
                cashOutResult.value = it
            }
        }
    }
    /**
     * Takes no parameters; the whole list arrives as one ApiResult.
     */
    fun getBankList() {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getBankList()}.collect {
                hideLoading()
                bankListResult.value = it
            }
        }
    }


    /**
     * Publishes a Boolean ApiResult to bindBankCardResult.
     */
    fun bindBankCard(body: BindBankCardRequestBody){
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.bindBankCard(body)}.collect {
                hideLoading()
                bindBankCardResult.value = it
            }
        }
    }
}
