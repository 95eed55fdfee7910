/*
 * Collects auth results while the owner's lifecycle is at least the given state. It picks the
 * newest replayed result over the emitted one and routes it to the success and error handlers
 * built for the activity. Unlike the loading variant, it never hides the loading indicator.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun collectAuthResults(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<ApiResult<*>>,
    activity: EnterpriseAuthActivity
) {
    // Collection pauses below the state and restarts from scratch when the state is reached again,
    // so the replay cache is seen anew.
    owner.repeatOnLifecycle(state) {
        flow.collect(object : FlowCollector<ApiResult<*>> {
            override suspend fun emit(value: ApiResult<*>) {
                // A replayed result takes precedence and is cleared once handled
                val fromReplay = flow.replayCache.isNotEmpty()
                (if (fromReplay) {
                    flow.replayCache.last()
                } else {
                    value
                }).handleResult(
                    authResultSuccessHandler(activity),
                    authResultErrorHandler(activity)
                )
                // Example: if the cache holds r1 when v arrives, r1 is handled instead of v. The
                // cache is then emptied, so the next emission is handled as itself.
                if (fromReplay) {
                    flow.resetReplayCache()
                }
            }
        })
    }
}
