/*
 * Turns each emitted ApiResult into a nullable RecommendLineListInfo through handleNullableResult
 * and passes it to a new RecommendLinesObserver. When replayed results exist, only the newest one
 * is used in place of the incoming value.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.index.line.bean.RecommendLineListInfo
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class FragmentNullableCollectorTwo constructor(
    private val flow: MutableSharedFlow<*>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        //如果有缓存，则只处理最后一个元素;否则处理收到的元素
        if (!flow.replayCache.isEmpty()) {
            (flow.replayCache.last() as ApiResult<Any?>).handleNullableResult {
                RecommendLinesObserver(indexFragment)(it as RecommendLineListInfo?)
            }
            // Clearing the cache after handling means a subscriber that starts later does not
            // receive these results again.
            flow.resetReplayCache()
        } else {
            (value as ApiResult<Any?>).handleNullableResult { RecommendLinesObserver(indexFragment)(it as RecommendLineListInfo?) }
        }

    }


}
