/*
 * Fetches home-screen data over the network and hands each result to observers as an ApiResult.
 * Three requests go through RemoteDataSource, and their results are re-emitted into shared flows
 * that replay one value, so a screen that subscribes later still gets the latest result. The other
 * three wrap a call on the lazily created ApiService with data2Flow, show the loading state before
 * launching, and hide it when a result arrives before writing it to LiveData. All collection runs
 * in viewModelScope, so it is cancelled when the view model is cleared.
 */
package cn.selsalia.jsycargoownerclient.index

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.Injection
import cn.selsalia.baselibrary.net.PageResult2
import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo
import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineRequestBody
import cn.selsalia.jsycargoownerclient.mine.address.SendAddressInfo
import cn.selsalia.jsycargoownerclient.net.ApiService
import cn.selsalia.jsycargoownerclient.net.HostConfig
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import cn.selsalia.jsycargoownerclient.net.data2Flow
import cn.selsalia.jsycargoownerclient.order.bean.OrderInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class IndexViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Created on first use, so calling only the RemoteDataSource methods never builds it.
     */
    private val apiService: ApiService by lazy {
        Injection.provideRetrofitManager(HostConfig.API_HOST)
                .getRestApiService(ApiService::class.java)
    }

    /**
     * With replay = 1 only the newest result is kept for new subscribers; earlier results are
     * dropped.
     */
    var recommendLinesResult = MutableSharedFlow<ApiResult<RecommendLineListInfo>>(replay = 1)

    val appVersionInfo = MutableSharedFlow<ApiResult<AppVersionInfo>>(replay = 1)

    val lastAddressInfo = MutableSharedFlow<ApiResult<SendAddressInfo>>(replay = 1)

    val lineTootleSearchCount = MutableLiveData<ApiResult<String>>()

    val lineTootleSearchLimit = MutableLiveData<ApiResult<Boolean>>()


    val cargoSourceResponse = MutableLiveData<ApiResult<PageResult2<OrderInfo>>>()

    fun getRecommendLines(body: RecommendLineRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.getRecommendLines(body).collect {
                recommendLinesResult.emit(it)
            }
        }
    }

    fun getAppVersion(typeEnum: Int = 2) {
        viewModelScope.launch {
            RemoteDataSource.getAppVersion(typeEnum).collect {
                appVersionInfo.emit(it)
            }
        }
    }

    fun getLastAddress() {
        viewModelScope.launch {
            RemoteDataSource.getLastSendAddress().collect {
                lastAddressInfo.emit(it)
            }
        }
    }

    fun getLineSearchCount() {
        // Called before launch so the loading state is already shown when the request starts.
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getSearchLineCount()
            }.collect {
                hideLoading()
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                lineTootleSearchCount.value = it
            }
        }
    }

    fun getLineSearchLimit() {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                apiService.getSearchLineLimit()
            }.collect {
                // hideLoading runs once for each item the flow emits, not once per request.
                hideLoading()
                lineTootleSearchLimit.value = it
            }
        }
    }

    //获取货源大厅列表
    fun getCargoSourceList(pageNo :Int, pageSize:Int, city :String ?= null) {
        showLoading()
        viewModelScope.launch {
            data2Flow {
                // city defaults to null and is passed on as null when the caller gives none.
                apiService.getCargoSourceList(pageNo ,pageSize, city)
            }.collect {
                hideLoading()
                cargoSourceResponse.value = it
            }
        }
    }
}
