package cn.selsalia.baselibrary.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.BaseResponse
import cn.selsalia.baselibrary.net.Injection
import kotlinx.coroutines.flow.MutableSharedFlow

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val mLoading = MutableLiveData<Boolean>()

    /** Whether a loading dialog should show; the screen that got this model observes it. */
    val loading: LiveData<Boolean> get() = mLoading

    fun showLoading() = mLoading.postValue(true)

    fun hideLoading() = mLoading.postValue(false)

    inline fun <reified T> createApiService(host: String): T =
        Injection.provideRetrofitManager(host).getRestApiService(T::class.java)

    /** Emits Success with the data on code 0, otherwise Error with the message. */
    @Suppress("UNCHECKED_CAST")
    protected suspend fun <T> MutableSharedFlow<ApiResult<T>>.flow(response: BaseResponse<T>) {
        emit(if (response.code == 0) ApiResult.Success(response.data as T) else ApiResult.Error(response.msg ?: ""))
    }
}
