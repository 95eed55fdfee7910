/*
 * Collects the receiver shared flow into LaunchAndCollectCollector4, together with
 * payPasswordFragment, only while the fragment's view lifecycle is at least minActiveState.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspends until the collecting coroutine is cancelled; each lifecycle restart resubscribes and
 * can replay cached results.
 */
internal suspend fun MutableSharedFlow<Any?>.launchAndCollect4(
    scope: CoroutineScope,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    payPasswordFragment: PayPasswordFragment,
) = flowWithLifecycle(
    fragment.viewLifecycleOwner.lifecycle,
    minActiveState
).collect(
    LaunchAndCollectCollector4(
        this,
        scope,
        payPasswordFragment
    )
)
