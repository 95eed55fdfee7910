/*
 * Wraps five message-related API calls and publishes each result through its own LiveData. Every
 * public method follows the same path: show loading, launch a coroutine in viewModelScope, turn
 * the API call into a flow with data2Flow, then for each collected ApiResult hide loading and
 * store the value. Screens observe the matching field to react. The calls share only the lazily
 * built service and the loading state.
 */
package cn.selsalia.jsycargoownerclient.mine.message

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageInfo
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageRequestBody
import cn.selsalia.jsycargoownerclient.mine.message.bean.MessageResponse
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.launch

class MessageViewModel(application: Application) : BaseViewModel(application) {
    /** 服务 */
    private val apiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST).getRestApiService(ApiService::class.java)
    }

    /**
     * Each field keeps only the latest result of its call, and an observer that subscribes later
     * still receives that last value.
     */
    val hasNoReadMessageResponse = MutableLiveData<ApiResult<Boolean>>();
    val messageResponse: MutableLiveData<ApiResult<MessageResponse>> = MutableLiveData()
    val readMessageResponse: MutableLiveData<ApiResult<Boolean>> = MutableLiveData()
    val agreeChangeResponse: MutableLiveData<ApiResult<Boolean>> = MutableLiveData() //同意变更
    val refuseChangeResponse: MutableLiveData<ApiResult<Boolean>> = MutableLiveData() //拒绝变更

    fun getHasNoReadMessages() {
        showLoading()
        // viewModelScope cancels the request when the view model is cleared. Its main dispatcher
        // lets collect assign value directly.
        viewModelScope.launch {
            data2Flow {
                apiService.getHasUnReadMessages()
            }.collect {
                // Loading is hidden inside collect, once per emitted result, so it stays visible
                // until the first result arrives.
                hideLoading()
                hasNoReadMessageResponse.value = it
            }
        }
    }

    fun getListMessages(body: MessageRequestBody) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getListMessages(body)
            }.collect {
                hideLoading()
                messageResponse.value = it
            }
        }
    }

    //更新消息状态
    fun readMessages(body: MessageInfo) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.updateMessages(body)
            }.collect {
                hideLoading()
                readMessageResponse.value = it
            }
        }
    }

    //同意变更
    fun agreeChangeMethod(msgId: String, orderId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.agreeMessages(msgId, orderId)
            }.collect {
                hideLoading()
                agreeChangeResponse.value = it
            }
        }
    }

    //拒绝变更
    fun refuseChangeMethod(msgId: String, orderId: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.refuseMessages(msgId, orderId)
            }.collect {
                hideLoading()
                refuseChangeResponse.value = it
            }
        }
    }
}
