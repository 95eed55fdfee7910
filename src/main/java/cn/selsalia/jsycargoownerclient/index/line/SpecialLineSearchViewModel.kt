/*
 * Delivers special-line search results and single-line details to the UI as shared flows. Each
 * call launches a coroutine in viewModelScope that collects the RemoteDataSource flow and re-emits
 * every ApiResult it yields into the matching flow, so a caller starts a request here and observes
 * the outcome there.
 */
package cn.selsalia.jsycargoownerclient.index.line

import android.app.Application

import androidx.lifecycle.viewModelScope

import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.index.line.bean.SearchLineRequestBody
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineDetail
import cn.selsalia.jsycargoownerclient.index.line.bean.SpecialLineListInfo
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SpecialLineSearchViewModel(application: Application) : BaseViewModel(application) {

    /**
     * With a replay of 1, a collector that subscribes after a request has finished still receives
     * the most recent result.
     */
    var searchLinesResult: MutableSharedFlow<ApiResult<SpecialLineListInfo>> = MutableSharedFlow(1)

    var lineDetailResult: MutableSharedFlow<ApiResult<SpecialLineDetail>> = MutableSharedFlow(1)

    fun searchLines(body: SearchLineRequestBody) {
        viewModelScope.launch {
            RemoteDataSource.searchLines(body).collect { searchLinesResult.emit(it) }
        }
    }

    fun getLineDetail(lineId: String) {
        viewModelScope.launch {
            RemoteDataSource.getLineDetail(lineId).collect { lineDetailResult.emit(it) }
        }
    }

}
