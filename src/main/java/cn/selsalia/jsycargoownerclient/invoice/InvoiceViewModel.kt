/*
 * Loads and saves invoice data (billable amount, invoice titles, applications, records and orders)
 * through a lazily built Retrofit service and publishes each outcome as an ApiResult in a LiveData
 * field for screens to observe. Every request method follows one pattern: call showLoading, start
 * a coroutine in viewModelScope, wrap the service call in data2Flow, and in collect call
 * hideLoading and then assign the result. Calls are not deduplicated, so calling a method twice
 * runs two requests at once and each assigns its own result.
 */
package cn.selsalia.jsycargoownerclient.invoice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyBody
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceApplyInfo
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceRecordResponse
import cn.selsalia.jsycargoownerclient.invoice.bean.InvoiceTitleInfo
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.bean.OrderResponse
import kotlinx.coroutines.launch

class InvoiceViewModel(application: Application): BaseViewModel(application) {
    /**
     * Built on the first request rather than when the view model is created, then reused by every
     * method; all calls go to HostConfig.API_HOST.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }


    /**
     * 获取可开票金额
     */
    val invoiceMoneyResult = MutableLiveData<ApiResult<String>>()


    /**
     * 获取商家得开票抬头
     */
    val invoiceTitleListResult = MutableLiveData<ApiResult<List<InvoiceTitleInfo>>>()


    /**
     *  获取商家单个的开票抬头信息
     */
    val invoiceTitleInfoResult = MutableLiveData<ApiResult<InvoiceTitleInfo>>()


    /**
     * 保持开票抬头
     */
    val saveInvoiceTitleResult = MutableLiveData<ApiResult<Boolean>>()


    /**
     * 获取开票申请详情
     */
    val invoiceApplyInfoResult = MutableLiveData<ApiResult<InvoiceApplyInfo>>()


    /**
     * 开票申请记录列表
     */
    val invoiceApplyRecordResult = MutableLiveData<ApiResult<InvoiceRecordResponse>>()


    /**
     * 获取平台的开票信息
     */
    val platformInvoiceTitleResult = MutableLiveData<ApiResult<InvoiceTitleInfo>>()

    /**
     * 保存开票申请
     */
    val saveInvoiceApplyResult = MutableLiveData<ApiResult<String>>()

    /**
     * 开票订单列表
     */
    val invoiceOrderListResult = MutableLiveData<ApiResult<OrderResponse>>()


    /**
     *   获取可开票金额
     * @param startTime  开始时间
     * @param endTime  结束时间
     */
    fun getInvoiceMoney(startTime: String? = null, endTime: String? = null){
        showLoading()
        // viewModelScope cancels this coroutine when the view model is cleared, so a late response
        // is not written after the screen is gone. It runs on the main dispatcher, which is why
        // collect can assign value directly.
        viewModelScope.launch {
            // The lambda is handed to data2Flow, and each ApiResult it emits, whether success or
            // failure, is what reaches the LiveData below.
            data2Flow {
                // Null start or end times are passed through as they are, so a call with no
                // arguments requests the amount without a date range.
                apiService.getInvoiceMoney(startTime = startTime, endTime = endTime)
            }
                .collect {
                    // Loading is hidden before the value is set, so observers reacting to the
                    // result see the indicator already gone.
                    hideLoading()
                    invoiceMoneyResult.value = it
                }
        }
    }


    /**
     *   获取商家得开票抬头
     */
    fun getInvoiceTitleList(){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getInvoiceTitleList()
            }
                .collect {
                    hideLoading()
                    invoiceTitleListResult.value = it
                }
        }
    }

    /**
     *   获取开票得开票抬头
     */
    fun getAvailableInvoiceTitleList(){
        // Writes to invoiceTitleListResult, the same field getInvoiceTitleList uses, so observers
        // cannot tell which list arrived; whichever request finishes last wins.
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getAvailableInvoiceTitleList()
            }
                .collect {
                    hideLoading()
                    invoiceTitleListResult.value = it
                }
        }
    }


    /**
     *   获取商家单个的开票抬头信息
     * @param id 开票抬头id
     */
    fun getInvoiceTitleInfo(id: Long){
        // The id is passed unchanged; the result replaces any earlier title in
        // invoiceTitleInfoResult.
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getInvoiceTitleInfo(id)
            }
                .collect {
                    hideLoading()
                    invoiceTitleInfoResult.value = it
                }
        }
    }

    /**
     *   保持开票抬头
     * @param body 开票抬头
     */
    fun saveInvoiceTitle(body: InvoiceTitleInfo){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.saveInvoiceTitle(body)
            }
                .collect {
                    hideLoading()
                    saveInvoiceTitleResult.value = it
                }
        }
    }


    /**
     *   获取开票申请详情
     * @param id 申请记录id
     */
    fun getInvoiceApplyInfo(id: Long){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getInvoiceApplyInfo(id)
            }
                .collect {
                    hideLoading()
                    invoiceApplyInfoResult.value = it
                }
        }
    }



    /**
     *   开票申请记录列表
     * @param pageNo 页数
     * @param pageSize     页数量
     * @param status 状态
     */
    fun getInvoiceApplyRecord(pageNo: Int, pageSize: Int, status: Int? = null){
        // Each page replaces the previous value in invoiceApplyRecordResult, so building a full
        // list from pageNo 1, 2 and so on is left to the observer. A null status is passed through
        // unchanged.
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getInvoiceApplyRecord(pageNo, pageSize, status)
            }
                .collect {
                    hideLoading()
                    invoiceApplyRecordResult.value = it
                }
        }
    }


    /**
     *   获取平台的开票信息
     */
    fun getPlatformInvoiceTitle(){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getPlatformInvoiceTitleInfo()
            }
                .collect {
                    hideLoading()
                    platformInvoiceTitleResult.value = it
                }
        }
    }

    /**
     *   保存开票申请
     * @param body 申请开票BODY
     */
    fun commitInvoiceApply(body: InvoiceApplyBody){
        // The outcome goes to saveInvoiceApplyResult as an ApiResult of String.
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.saveInvoiceApply(body)
            }
                .collect {
                    hideLoading()
                    saveInvoiceApplyResult.value = it
                }
        }
    }


    /**
     *   开票订单列表
     * @param pageNo 页数
     * @param pageSize   每页数量
     * @param endTime 结束时间
     * @param startTime 开始时间
     */
    fun getInvoiceOrderList(pageNo: Int, pageSize: Int, endTime: String? = null, startTime: String? = null){
        showLoading()
        viewModelScope.launch {
            data2Flow {
                // Arguments are positional with endTime before startTime, matching this method's
                // parameter order; swapping them at a call site would silently send the range
                // reversed.
                apiService.getInvoiceOrderList(pageNo, pageSize, endTime, startTime)
            }
                .collect {
                    hideLoading()
                    invoiceOrderListResult.value = it
                }
        }
    }




}
