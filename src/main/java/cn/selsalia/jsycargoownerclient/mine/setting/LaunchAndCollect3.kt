/*
 * Collects the receiver shared flow into LaunchAndCollectCollector3, handing it
 * payPasswordFragment, while the fragment's view lifecycle is at least minActiveState.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The same flow is passed as the receiver and into the collector, so the collector can read and
 * clear its replay cache.
 */
internal suspend fun MutableSharedFlow<Any?>.launchAndCollect3(
    scope: CoroutineScope,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    payPasswordFragment: PayPasswordFragment,
) = flowWithLifecycle(
    fragment.viewLifecycleOwner.lifecycle,
    minActiveState
).collect(
    LaunchAndCollectCollector3(
        this,
        scope,
        payPasswordFragment
    )
)
