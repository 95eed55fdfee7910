/*
 * Fetches enterprise search results, join requests, the user's application records, pending
 * applications and the joined enterprise from RemoteDataSource, and republishes each result on its
 * own shared flow. Every public method launches a coroutine in viewModelScope that collects one
 * RemoteDataSource flow and re-emits each ApiResult unchanged, so observers see every value that
 * flow produces. The launched coroutines end when the ViewModel is cleared. Calling a method again
 * starts another collection that runs alongside any earlier one, so their results can interleave
 * on the same flow.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseBody
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.SearchEnterpriseResponse
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class JoinEnterpriseViewModel(application: Application) : BaseViewModel(application) {

    /**
     * With replay 1, a collector that subscribes after the search finished, such as a recreated
     * screen, still receives the latest result.
     */
    val searchEnterpriseInfo =
        MutableSharedFlow<ApiResult<SearchEnterpriseResponse>>(replay = 1)

    /**
     * With replay 0 and no extra buffer, a result emitted while nobody collects is dropped, so
     * one-shot outcomes are not redelivered after re-subscription.
     */
    val joinEnterpriseResult = MutableSharedFlow<ApiResult<String>>(replay = 0)
    val enterpriseApplyRecord =
        MutableSharedFlow<ApiResult<List<JoinEnterpriseApply>>>(replay = 1)

    /**
     * Replay 0 here as well, so a revoke outcome reaches only collectors active at the moment it
     * is emitted.
     */
    val revokeEnterpriseResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 0)

    /**
     * Agree and refuse results use replay 1, so a new collector gets the last outcome again and
     * may react to it a second time.
     */
    val agreeEnterpriseResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val refuseEnterpriseResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    val enterpriseApplyList =
        MutableSharedFlow<ApiResult<List<JoinEnterpriseApply>>>(replay = 1)

    /**
     * Emits into searchEnterpriseInfo, which replaces the replayed value seen by later collectors.
     */
    fun searchEnterprise(id: String) {
        viewModelScope.launch {
            RemoteDataSource.searchEnterpriseInfo(id)
                .collect(object : FlowCollector<ApiResult<SearchEnterpriseResponse>> {
                    override suspend fun emit(value: ApiResult<SearchEnterpriseResponse>) {
                        searchEnterpriseInfo.emit(value)
                    }
                })
        }
    }

    /**
     * Collectors of joinEnterpriseResult must already be subscribed before this is called, or its
     * outcome is lost.
     */
    fun joinEnterprise(joinBody: JoinEnterpriseBody) {
        viewModelScope.launch {
            RemoteDataSource.joinEnterprise(joinBody)
                .collect(object : FlowCollector<ApiResult<String>> {
                    override suspend fun emit(value: ApiResult<String>) {
                        joinEnterpriseResult.emit(value)
                    }
                })
        }
    }

    /**
     * Fills enterpriseApplyRecord, the record list that revokeJoinEnterprise acts on by id.
     */
    fun fetchEnterpriseApplyRecord() {
        viewModelScope.launch {
            RemoteDataSource.getEnterpriseApplyRecord()
                .collect(object : FlowCollector<ApiResult<List<JoinEnterpriseApply>>> {
                    override suspend fun emit(value: ApiResult<List<JoinEnterpriseApply>>) {
                        enterpriseApplyRecord.emit(value)
                    }
                })
        }
    }

    /**
     * Reports through revokeEnterpriseResult and does not reload enterpriseApplyRecord itself.
     */
    fun revokeJoinEnterprise(id: String) {
        viewModelScope.launch {
            RemoteDataSource.revokeJoinEnterprise(id)
                .collect(object : FlowCollector<ApiResult<Boolean>> {
                    override suspend fun emit(value: ApiResult<Boolean>) {
                        revokeEnterpriseResult.emit(value)
                    }
                })
        }
    }

    /**
     * Fills enterpriseApplyList, the applications that agreeJoinEnterprise and
     * refuseJoinEnterprise act on.
     */
    fun fetchEnterpriseApplyList() {
        viewModelScope.launch {
            RemoteDataSource.getEnterpriseApplyList()
                .collect(object :
                    FlowCollector<ApiResult<List<JoinEnterpriseApply>>> {
                    override suspend fun emit(value: ApiResult<List<JoinEnterpriseApply>>) {
                        enterpriseApplyList.emit(value)
                    }
                })
        }
    }

    /**
     * Reports through agreeEnterpriseResult and does not reload enterpriseApplyList itself.
     */
    fun agreeJoinEnterprise(id: String) {
        viewModelScope.launch {
            RemoteDataSource.agreeJoinEnterprise(id)
                .collect(object : FlowCollector<ApiResult<Boolean>> {
                    override suspend fun emit(value: ApiResult<Boolean>) {
                        agreeEnterpriseResult.emit(value)
                    }
                })
        }
    }

    /**
     * Passes reason through to RemoteDataSource with no check here.
     */
    fun refuseJoinEnterprise(id: String,reason:String) {
        viewModelScope.launch {
            RemoteDataSource.refuseJoinEnterprise(id,reason)
                .collect(object : FlowCollector<ApiResult<Boolean>> {
                    override suspend fun emit(value: ApiResult<Boolean>) {
                        refuseEnterpriseResult.emit(value)
                    }
                })
        }
    }

    /**
     * Shares the response type of searchEnterpriseInfo but is kept apart, so a search and this
     * lookup do not overwrite each other's replayed value.
     */
    val joinEnterpriseInfo  =  MutableSharedFlow<ApiResult<SearchEnterpriseResponse>>(replay = 1)
    fun fetchJoinEnterpriseInfo(){
        viewModelScope.launch {
            RemoteDataSource.getJoinEnterpriseInfo()
                .collect(object : FlowCollector<ApiResult<SearchEnterpriseResponse>> {
                    override suspend fun emit(value: ApiResult<SearchEnterpriseResponse>) {
                        joinEnterpriseInfo.emit(value)
                    }
                })
        }
    }



}
