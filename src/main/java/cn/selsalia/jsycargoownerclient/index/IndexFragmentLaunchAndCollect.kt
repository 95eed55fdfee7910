/*
 * Collects a shared flow only while the fragment's view lifecycle is at least the given state, and
 * hands each value to a LaunchCollector.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

private suspend fun IndexFragment.collectWithLifecycle(scope: CoroutineScope,
                                                       flow: MutableSharedFlow<out Any?>,
                                                       fragment: Fragment,
                                                       minActiveState: Lifecycle.State) {
    // This uses the view lifecycle, so collection stops with the view; viewLifecycleOwner throws
    // if no view exists.
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    flow.flowWithLifecycle(lifecycle, minActiveState).collect(LaunchCollector(flow, scope, this))
}
