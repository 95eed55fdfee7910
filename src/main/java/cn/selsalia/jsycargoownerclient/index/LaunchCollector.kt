/*
 * Used by LaunchRepeatBlock, this collector unwraps each ApiResult through handleResult and passes
 * the payload, as a UserInfo, to a new UserInfoObserver. When replayed results exist, only the
 * newest one is used.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.baselibrary.net.ApiResult
import cn.selsalia.baselibrary.net.handleResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 收集响应结果并交给首页处理
 */
class LaunchCollector constructor(
    private val flow: MutableSharedFlow<*>,
    private val scope: CoroutineScope,
    private val indexFragment: IndexFragment,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        //如果有缓存，则只处理最后一个元素;否则处理收到的元素
        if (!flow.replayCache.isEmpty()) {
            (flow.replayCache.last() as ApiResult<Any?>).handleResult {
                // The cast to UserInfo is non-null, so a null payload throws here.
                UserInfoObserver(indexFragment)(it as UserInfo)
            }
            flow.resetReplayCache()
        } else {
            (value as ApiResult<Any?>).handleResult { UserInfoObserver(indexFragment)(it as UserInfo) }
        }

    }


}
