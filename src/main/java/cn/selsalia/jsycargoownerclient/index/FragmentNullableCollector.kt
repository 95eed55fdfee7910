/*
 * Turns each emitted ApiResult into a nullable AppVersionInfo through handleNullableResult and
 * passes it to a new AppUpdateObserver for the index fragment. It prefers the newest replayed
 * result over the incoming value.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.version.AppVersionInfo
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class FragmentNullableCollector constructor(
    private val flow: MutableSharedFlow<*>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        //如果有缓存，则只处理最后一个元素;否则处理收到的元素
        if (!flow.replayCache.isEmpty()) {
            (flow.replayCache.last() as ApiResult<Any?>).handleNullableResult {
                AppUpdateObserver(indexFragment)(it as AppVersionInfo?)
            }
            flow.resetReplayCache()
        } else {
            (value as ApiResult<Any?>).handleNullableResult { AppUpdateObserver(indexFragment)(it as AppVersionInfo?) }
        }

    }


}
