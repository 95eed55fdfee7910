/*
 * Runs enterprise and staff requests through RemoteDataSource in viewModelScope and republishes
 * each ApiResult on its own shared flow. Each method launches a coroutine, collects the flow
 * returned by the data source, and emits every value it yields to the matching field. Methods
 * share no state besides these flows. Calls have no required order, and repeated calls start
 * separate coroutines whose results may interleave.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import android.app.Application
import androidx.lifecycle.viewModelScope
import cn.selsalia.baselibrary.base.BaseViewModel
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.EnterpriseIdentityBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.JoinEnterpriseApply
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.MineEnterpriseBean
import cn.selsalia.jsycargoownerclient.mine.enterprise.bean.RemoveStaffBody
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MineEnterpriseViewModel(application:Application):BaseViewModel(application) {
    /**
     * A replay of 1 keeps only the latest result, so a subscriber that starts collecting after the
     * request finishes still gets that value; older results are dropped.
     */
    val enterpriseInfo = MutableSharedFlow<ApiResult<EnterpriseIdentityBean>>(replay = 1)
    val mineEnterpriseInfo = MutableSharedFlow<ApiResult<MineEnterpriseBean>>(replay = 1)
    val enterpriseApplyList = MutableSharedFlow<ApiResult<List<JoinEnterpriseApply>>>(replay = 1)
    val authPayResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val cancelPayResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)
    val deleteStaffResult = MutableSharedFlow<ApiResult<Boolean>>(replay = 1)

    fun getEnterpriseIdentity(id: String) {
        viewModelScope.launch {
            // Every value the data source emits is forwarded, not just the last one.
            RemoteDataSource.getEnterpriseIdentity(id).collect {
                enterpriseInfo.emit(it)
            }
        }
    }
    fun getMineEnterpriseInfo() {
        viewModelScope.launch {
            RemoteDataSource.getMineEnterpriseInfo().collect {
                mineEnterpriseInfo.emit(it)
            }
        }
    }
    fun getEnterpriseApplyList() {
        viewModelScope.launch {
            RemoteDataSource.getEnterpriseApplyList().collect {
                enterpriseApplyList.emit(it)
            }
        }
    }

    /**
     * authStaffPay and cancelStaffPay report on separate flows, so a subscriber to one never sees
     * the other's result.
     */
    fun authStaffPay(id: Int) {
        viewModelScope.launch {
            RemoteDataSource.authStaffPay(id).collect {
                authPayResult.emit(it)
            }
        }
    }

    fun cancelStaffPay(id: Int) {
        viewModelScope.launch {
            RemoteDataSource.cancelStaffPay(id).collect {
                cancelPayResult.emit(it)
            }
        }
    }

    fun deleteStaff(id: String, body: RemoveStaffBody) {
        viewModelScope.launch {
            RemoteDataSource.deleteStaff(id, body).collect {
                deleteStaffResult.emit(it)
            }
        }
    }
}
