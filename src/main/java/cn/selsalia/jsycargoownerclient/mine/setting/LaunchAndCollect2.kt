/*
 * Collects the receiver shared flow into LaunchAndCollectCollector2, which also gets
 * payPasswordFragment, while the fragment's view lifecycle is at least minActiveState.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Collection stops when the view lifecycle drops below minActiveState and restarts as a new
 * subscriber when it returns, so the collector may see replayed values.
 */
internal suspend fun MutableSharedFlow<Any?>.launchAndCollect2(
    scope: CoroutineScope,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    payPasswordFragment: PayPasswordFragment,
) = flowWithLifecycle(
    fragment.viewLifecycleOwner.lifecycle,
    minActiveState
).collect(
    LaunchAndCollectCollector2(
        this,
        scope,
        payPasswordFragment
    )
)
