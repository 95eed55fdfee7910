/*
 * Passes each ApiResult from the shared flow to handleNullableResult with only the empty-line
 * observer as failure handler, so no success callback is given. A non-empty replay cache takes
 * priority over the incoming value and is cleared afterwards.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleNullableResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

//处理共享流中的结果数据
@Suppress("UNCHECKED_CAST")    //取消“未检查转换“检查
class DataCollector5<T> internal constructor(
    private val flow: MutableSharedFlow<Any?>,    //用于对接的共享流对象
    private val scope: CoroutineScope,
    private val fragment: OneKeyDeliverGoodsFragment,
) : FlowCollector<Any?> {
    /**
     * When the replay cache holds items, value is ignored for that call. After the reset, later
     * emissions take the else branch until new items are cached.
     */
    override suspend fun emit(value: Any?) {
        //回放缓存非空时只处理其中最后一条数据，当前值不再处理
        if (flow.replayCache.isNotEmpty())
            (flow.replayCache.last() as ApiResult<Nothing>).handleNullableResult(
                onFailure = OneKeyDeliverGoodsFragmentEmptyLineObserver(fragment)
            ).also { flow.resetReplayCache() }    //清空MutableSharedFlow的replayCache以接纳下次数据
        else
            (value as ApiResult<Nothing>).handleNullableResult(    //直接对该响应参数进行处理
                onFailure = OneKeyDeliverGoodsFragmentEmptyLineObserver(fragment)
            )
    }
}
