/*
 * Collects enterprise-auth loading results only while the owner's lifecycle is at least the given
 * state. For each value it picks the result, preferring the newest replayed one, hides the
 * activity's loading indicator, and hands the result to handleNullableResult with
 * authLoadingHandler as the loading handler.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun collectAuthLoadingResults(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<*>>,
    activity: EnterpriseAuthActivity
) {
    // repeatOnLifecycle suspends the caller until the owner is destroyed. It starts a fresh
    // collection each time the state is reached and cancels it when the lifecycle drops below.
    owner.repeatOnLifecycle(state) {
        flow.collect(object : FlowCollector<ApiResult<*>> {

            override suspend fun emit(value: ApiResult<*>) {
                // A replayed result takes precedence and is cleared once handled
                val fromReplay = flow.replayCache.isNotEmpty()
                val result = if (fromReplay) {
                    flow.replayCache.last()
                } else {
                    value
                }
                activity.hideLoading()
                result.handleNullableResult(loadingHandler = authLoadingHandler(activity))
                // Emptying the cache stops a restarted collection from being handed the same
                // result again.
                if (fromReplay) {
                    flow.resetReplayCache()
                }
            }
        })
    }
}
