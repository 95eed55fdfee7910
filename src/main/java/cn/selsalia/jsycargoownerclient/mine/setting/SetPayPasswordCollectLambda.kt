/*
 * Collects the set-password result flow while the fragment's view lifecycle is at least
 * minActiveState, passing each value to SetPayPasswordResultCollector.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class SetPayPasswordCollectLambda(
    private val flow: MutableSharedFlow<*>,
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val owner: PayPasswordFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Below that state collection is cancelled; on return it restarts and the shared flow
        // replays its cache.
        val flow1 = flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, minActiveState)
        val collector = SetPayPasswordResultCollector(flow, scope, owner)
        flow1.collect(collector)
    }
}
