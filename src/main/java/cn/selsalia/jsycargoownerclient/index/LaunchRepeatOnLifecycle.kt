/*
 * Runs LaunchRepeatBlock under repeatOnLifecycle, so the flow is collected each time the owner
 * reaches state and cancelled when it falls below. invokeSuspend returns once the owner is
 * destroyed.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 包含repeatOnLifecycle的代码块
 */
class LaunchRepeatOnLifecycle constructor(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: MutableSharedFlow<*>,
    private val indexFragment: IndexFragment
)  {

    suspend fun invokeSuspend() {
        owner.repeatOnLifecycle(state) {
            // run makes the block the dispatch receiver, while the lambda's CoroutineScope
            // provides the extension receiver that invoke needs.
            LaunchRepeatBlock(flow, indexFragment).run {
                invoke()
            }
        }
    }

}
