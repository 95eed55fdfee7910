/*
 * Loads, saves and deletes address book entries over the REST API. Each method shows loading,
 * calls the API through data2Flow in viewModelScope, hides loading when a result is collected and
 * posts it to that method's own LiveData.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.data2Flow
import kotlinx.coroutines.launch

/**
 * 地址簿数据模型
 */
class AddressBookViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 接口服务
     */
    private val apiService by lazy {
        // Built on first use, so no service is created until a request runs.
        Injection.provideRetrofitManager(HostConfig.API_HOST)
            .getRestApiService(ApiService::class.java)
    }

    /**
     * Observers get each list result, and a new query replaces the last one.
     */
    val addressBookList = MutableLiveData<ApiResult<List<AddressBookInfo>>>()


    val updateAddressResult = MutableLiveData<ApiResult<Boolean>>()

    val deleteAddressResult = MutableLiveData<ApiResult<Boolean>>()

    /**
     * 获取地址簿列表
     */
    fun queryAddressBook() {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.queryAddressBook() }.collect {
                hideLoading()
                // Setting value directly is allowed here because viewModelScope runs on the main
                // thread.
                addressBookList.value = it
            }
        }
    }


    /**
     * 新增修改地址
     */
    fun updateAddressBook(body: AddressBookInfo) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.updateAddressBook(body) }.collect {
                hideLoading()
                updateAddressResult.value = it
            }
        }
    }

    /**
     * 删除地址
     */
    fun deleteAddressBook(id: String) {
        showLoading()
        viewModelScope.launch {
            data2Flow { apiService.deleteAddressBook(id) }.collect {
                hideLoading()
                // Kept apart from update results so observers know which action finished.
                deleteAddressResult.value = it
            }
        }
    }
}
