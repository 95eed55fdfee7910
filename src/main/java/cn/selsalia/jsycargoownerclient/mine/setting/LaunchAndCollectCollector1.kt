/*
 * Passes each ApiResult<String> from a shared flow to handleResult with a LaunchAndCollectSuccess1
 * handler, taking the result from the replay cache first so that a replayed result is handled
 * once.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LaunchAndCollectCollector1(
    private val sharedFlow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope
) : FlowCollector<Any?> {
    /**
     * A null value or a value that is not an ApiResult makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        // 重放缓存不为空时，只处理缓存中最后一个结果并清空缓存
        if (sharedFlow.replayCache.isNotEmpty()) {
            (sharedFlow.replayCache.last() as ApiResult<String>).handleResult(success = LaunchAndCollectSuccess1())
            // For example, a cache of [r1, r2] handles only r2; the empty cache then sends later
            // emissions through the else branch.
            sharedFlow.resetReplayCache()
        } else {
            (value as ApiResult<String>).handleResult(success = LaunchAndCollectSuccess1())
        }
    }
}
