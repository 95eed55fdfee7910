/*
 * Collects the shared flow only while the fragment's view lifecycle is at least minActiveState,
 * and hands each emission to a FragmentNullableCollector bound to the calling scope.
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
class FragmentFlowBlock constructor(
    private val flow: MutableSharedFlow<*>,
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val indexFragment: IndexFragment,
)  {

    /**
     * The fragment must have a view when this runs, because viewLifecycleOwner is read here.
     */
    suspend fun CoroutineScope.invoke() {
        flow.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            minActiveState
        ).collect(FragmentNullableCollector(flow,this,indexFragment))
    }
}
