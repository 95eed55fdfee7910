/*
 * Collects ApiResult items from the shared flow and gives each to handleNullableResult with
 * EnterOrderCallback as the only success handler, so a true payload opens the order page. The last
 * replayed item is handled in place of the incoming value, and then the cache is cleared.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

//处理共享流中的结果，结果为true时进入订单页面
@Suppress("UNCHECKED_CAST")    //取消“未检查转换“检查
class EnterOrderCollector<T> internal constructor(
    private val flow: MutableSharedFlow<Any?>,    //用于对接的共享流对象
    private val scope: CoroutineScope,
    private val fragment: OneKeyDeliverGoodsFragment,
) : FlowCollector<Any?> {
    /**
     * Resetting the cache after handling stops the same cached result from opening the order page
     * again on a later emission or re-collection.
     */
    override suspend fun emit(value: Any?) {
        //回放缓存非空时只处理其中最后一条数据，当前值不再处理
        if (flow.replayCache.isNotEmpty())
            (flow.replayCache.last() as ApiResult<Nothing>).handleNullableResult(
                success = EnterOrderCallback(fragment)
            ).also { flow.resetReplayCache() }    //清空MutableSharedFlow的replayCache以接纳下次数据
        else
            (value as ApiResult<Nothing>).handleNullableResult(    //直接对该响应参数进行处理
                success = EnterOrderCallback(fragment)
            )
    }
}
