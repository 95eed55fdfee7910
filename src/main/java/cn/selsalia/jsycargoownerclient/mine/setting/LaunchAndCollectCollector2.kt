/*
 * Passes each ApiResult<String> from a shared flow to handleResult with a LaunchAndCollectSuccess2
 * handler built around payPasswordFragment, taking the result from the replay cache first so that
 * a replayed result is handled once.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LaunchAndCollectCollector2(
    private val sharedFlow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val payPasswordFragment: PayPasswordFragment,
) : FlowCollector<Any?> {
    /**
     * Every emitted value must be an ApiResult; a null or any other value makes the cast throw
     * before any handler runs.
     */
    override suspend fun emit(value: Any?) {
        // 重放缓存不为空时，只处理缓存中最后一个结果并清空缓存
        if (sharedFlow.replayCache.isNotEmpty()) {
            (sharedFlow.replayCache.last() as ApiResult<String>).handleResult(success = LaunchAndCollectSuccess2(payPasswordFragment))
            // For example, a cache of [r1, r2] handles only r2 and is then emptied, so later
            // emissions use the value itself.
            sharedFlow.resetReplayCache()
        } else {
            (value as ApiResult<String>).handleResult(success = LaunchAndCollectSuccess2(payPasswordFragment))
        }
    }
}
