/*
 * Sends a correction-problem report through RemoteDataSource and republishes every result its flow
 * yields on a shared flow that the screen observes, with collection tied to the view model's
 * lifetime.
 */
package cn.selsalia.jsycargoownerclient.index

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.index.bean.CorrectProReqBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InformationCorrectModel(application: Application) : BaseViewModel(application) {

    /**
     * A replay of one lets an observer that subscribes after the request finishes still receive
     * the latest result.
     */
    var createCorrectProblemResult= MutableSharedFlow<ApiResult<Boolean>>(1)

    fun createCorrectProblemInfo(body: CorrectProReqBody){
        viewModelScope.launch {
            RemoteDataSource.createCorrectProblem(body).collect{
                createCorrectProblemResult.emit(it)
            }
        }
    }

}
