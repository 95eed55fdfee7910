/*
 * Handles each change-password ApiResult through handleResult, supplying only a success branch
 * that toasts and navigates back via ShowModifiedAndBackLambda.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class UpdatePayPasswordResultCollector(
    private val flow: MutableSharedFlow<*>,
    private val scope: CoroutineScope,
    private val fragment: PayPasswordFragment
) : FlowCollector<Any?> {
    /**
     * The casts are unchecked: a non-ApiResult value throws ClassCastException, and a null emitted
     * value fails the cast too.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // A replayed result takes precedence over the emitted one and is consumed once handled
        if (flow.replayCache.isNotEmpty()) {
            (flow.replayCache.last() as ApiResult<Boolean>).handleResult(
                success = ShowModifiedAndBackLambda(fragment)
            )
            // Without this, each lifecycle restart would replay the cached result and repeat the
            // toast and back navigation.
            flow.resetReplayCache()
        } else {
            (value as ApiResult<Boolean>).handleResult(
                success = ShowModifiedAndBackLambda(fragment)
            )
        }
    }
}
