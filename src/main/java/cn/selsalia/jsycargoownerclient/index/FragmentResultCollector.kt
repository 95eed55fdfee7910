/*
 * Unwraps each emitted ApiResult through handleResult and passes the payload, as a CenterBean, to
 * a new CenterInfoObserver for the index fragment. When replayed results exist, only the newest
 * one is used.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class FragmentResultCollector constructor(
    private val flow: MutableSharedFlow<*>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        //如果有缓存，则只处理最后一个元素;否则处理收到的元素
        if (!flow.replayCache.isEmpty()) {
            (flow.replayCache.last() as ApiResult<Any?>).handleResult {
                // The payload is cast to a non-null CenterBean, so a null payload at this point
                // throws.
                CenterInfoObserver(indexFragment)(it as CenterBean)
            }
            // Clearing the cache keeps a subscriber that starts later from handling the same
            // result again.
            flow.resetReplayCache()
        } else {
            (value as ApiResult<Any?>).handleResult { CenterInfoObserver(indexFragment)(it as CenterBean) }
        }

    }


}
