/*
 * Hides the activity's loading indicator for each incoming value, then passes the chosen result
 * through handleResult with a lambda that calls authSubmitResultHandler for that activity.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class AuthResultCollector<T>(
    private val flow: MutableSharedFlow<T>,
    private val scope: CoroutineScope,
    private val activity: EnterpriseAuthActivity
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A replayed result takes precedence and is cleared once handled
        val fromReplay = flow.replayCache.isNotEmpty()
        // T must be an ApiResult at runtime, or this cast throws ClassCastException before loading
        // is hidden.
        val result = (if (fromReplay) {
            flow.replayCache.last()
        } else {
            value
        }) as ApiResult<*>
        activity.hideLoading()
        result.handleResult { result: Any? -> authSubmitResultHandler(activity)(result) }
        if (fromReplay) {
            flow.resetReplayCache()
        }
    }
}
