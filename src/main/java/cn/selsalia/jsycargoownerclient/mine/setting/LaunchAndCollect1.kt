/*
 * Collects the receiver shared flow into LaunchAndCollectCollector1 only while the fragment's view
 * lifecycle is at least minActiveState.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspends until cancelled, because a shared flow never completes; reading viewLifecycleOwner
 * requires the fragment's view to exist.
 */
internal suspend fun MutableSharedFlow<Any?>.launchAndCollect1(
    scope: CoroutineScope,
    fragment: Fragment,
    minActiveState: Lifecycle.State,
) = flowWithLifecycle(
    fragment.viewLifecycleOwner.lifecycle,
    minActiveState
).collect(LaunchAndCollectCollector1(this, scope))
