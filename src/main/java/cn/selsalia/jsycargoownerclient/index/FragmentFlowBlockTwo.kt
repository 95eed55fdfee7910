/*
 * Collects the shared flow in the same lifecycle-bound way as FragmentFlowBlock, but sends each
 * emission to FragmentNullableCollectorTwo, which handles recommended line lists.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 传入fragment以获取viewLifecycleOwner，按其生命周期收集可为空的响应数据
 */
class FragmentFlowBlockTwo constructor(
    private val flow: MutableSharedFlow<*>,
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val indexFragment: IndexFragment,
)  {

    /**
     * Collection stops when the view lifecycle drops below minActiveState and restarts when it
     * reaches that state again; the receiver scope is passed on to the collector.
     */
    suspend fun CoroutineScope.invoke() {
        flow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            minActiveState
        ).collect(FragmentNullableCollectorTwo(flow,this,indexFragment))
    }
}
