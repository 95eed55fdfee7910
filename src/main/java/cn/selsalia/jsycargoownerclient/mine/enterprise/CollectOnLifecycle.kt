/*
 * Runs collection of an API-result flow only while the owner's lifecycle is at least the given
 * state, passing each value to the collector that collectAuthFlow builds for the flow and
 * activity.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.net.ApiResult
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun collectOnLifecycle(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<*>>,
    activity: EnterpriseAuthActivity
) {
    owner.repeatOnLifecycle(state) {
        flow.collect(collectAuthFlow(flow, activity))
    }
}
