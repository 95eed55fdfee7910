/*
 * Exposes contract-signing requests to the UI as observable results. Each public method shows
 * loading, launches a coroutine in viewModelScope, runs one request wrapped as a flow, hides
 * loading and publishes the ApiResult to its own LiveData or SharedFlow. The polling method is the
 * exception: it repeats the sign-status check until signed or about three seconds pass, then emits
 * only the final result.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.contract

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.handleNullableResult
import cn.selsalia.jsycargoownerclient.mine.setting.contract.bean.Contract
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ContractViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Built lazily, so the Retrofit service for API_HOST is created on the first request rather
     * than with the ViewModel.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    val checkSignContractResult = MutableLiveData<ApiResult<Boolean>>()
    /**
     * replay = 1 lets a collector that subscribes after polling finishes still receive the final
     * result.
     */
    val pollingSignContractResult = MutableSharedFlow<ApiResult<Boolean?>>(replay = 1)
    val contractListResult = MutableLiveData<ApiResult<List<Contract>>>()
    val contractUrlResult = MutableLiveData<ApiResult<String?>>()
    val signContractResult = MutableLiveData<ApiResult<String?>>()
    val updateContractResult = MutableLiveData<ApiResult<Boolean?>>()

    fun checkSignContract() {
        showLoading()
        viewModelScope.launch {
            // hideLoading runs on each emission, and every emitted result overwrites the LiveData
            // value.
            data2Flow { apiService.checkSignContract() }.collect {
                hideLoading()
                checkSignContractResult.value = it
            }
        }
    }

    fun pollingSignContract() {
        showLoading()
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            var endTime = startTime
            // Default error that is emitted if the check flow never emits during polling.
            var result: ApiResult<Boolean?> = ApiResult.Error("获取实名认证状态失败")
            var isSign = false
            // Query every 500 ms until signed or about 3 s have passed since the start
            do {
                RemoteDataSource.checkSignContract().collect {
                    result = it
                    result.handleNullableResult {
                        // Only an exact true ends polling early; null or false keeps it going.
                        isSign = (it == true)
                    }
                    endTime = System.currentTimeMillis()
                }
                // The delay also runs after a signed answer, so the result is emitted 500 ms
                // later. With near-instant responses, checks happen at roughly 0, 500 … 3000 ms,
                // about seven in all.
                delay(500)
            } while (!isSign && (endTime - startTime) < 3000)
            // Only the last result is emitted, after polling ends, and loading is hidden after
            // that.
            pollingSignContractResult.emit(result)
            hideLoading()
        }
    }

    /**
     * The page path defaults to H5Api.TRANSFER_PAGE, and the server's nullable string reply is
     * published as it is.
     */
    fun signContract(path: String = H5Api.TRANSFER_PAGE) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.signContract(path) }.collect {
                hideLoading()
                signContractResult.value = it
            }
        }
    }

    fun updateContract(contractId: Int, contractUrl: String, signStatus: Boolean) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.updateContract(contractId, contractUrl, signStatus)
            }.collect {
                hideLoading()
                updateContractResult.value = it
            }
        }
    }

    fun getContractList(type: Map<String, String>) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getContractList(type) }.collect {
                hideLoading()
                contractListResult.value = it
            }
        }
    }

    fun getContractUrl(id: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.getContractUrl(id) }.collect {
                hideLoading()
                contractUrlResult.value = it
            }
        }
    }
}
