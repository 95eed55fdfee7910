/*
 * Passes each ApiResult<String> from a shared flow to handleResult with two handlers, a
 * LaunchAndCollectSuccess4 holding payPasswordFragment as onFailure and a LaunchAndCollectError4
 * as success. The result is taken from the replay cache first, so a replayed result is handled
 * once.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class LaunchAndCollectCollector4(
    private val sharedFlow: MutableSharedFlow<Any?>,
    private val scope: CoroutineScope,
    private val payPasswordFragment: PayPasswordFragment,
) : FlowCollector<Any?> {
    /**
     * A fresh pair of handlers is constructed for each handled result; a null value or a value
     * that is not an ApiResult makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        // 重放缓存不为空时，只处理缓存中最后一个结果并清空缓存
        if (sharedFlow.replayCache.isNotEmpty()) {
            (sharedFlow.replayCache.last() as ApiResult<String>).handleResult(
                onFailure = LaunchAndCollectSuccess4(
                    payPasswordFragment
                ), success = LaunchAndCollectError4()
            )
            // For example, a cache of [r1, r2] routes only r2 to the handlers; the emptied cache
            // then lets later emissions use the value itself.
            sharedFlow.resetReplayCache()
        } else {
            (value as ApiResult<String>).handleResult(
                onFailure = LaunchAndCollectSuccess4(
                    payPasswordFragment
                ), success = LaunchAndCollectError4()
            )
        }
    }
}
