/*
 * Collects the shared flow with a LaunchCollector that receives the calling scope. Because a
 * shared flow never completes, invoke suspends until that scope is cancelled.
 */
package cn.selsalia.jsycargoownerclient.index

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 在 repeatOnLifecycle 中执行的收集代码块
 */
class LaunchRepeatBlock constructor(
    private val flow: MutableSharedFlow<*>,
    private val  indexFragment: IndexFragment
)  {
    suspend fun CoroutineScope.invoke() {
        val collector = LaunchCollector(flow,this,indexFragment)
        flow.collect(collector)
    }
}
