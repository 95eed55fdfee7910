/*
 * Suspends for as long as lifecycleOwner lives. Each time the lifecycle reaches state, it collects
 * upload results into a fresh VideoResultCollector, and it cancels that collection when the
 * lifecycle drops below state.
 */
package cn.selsalia.jsycargoownerclient.order

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.jsycargoownerclient.bean.UploadResponse
import kotlinx.coroutines.flow.MutableSharedFlow

suspend fun collectVideoResult(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    flow: MutableSharedFlow<List<UploadResponse>>,
    activity: GoodSpecsActivity,
) {
    lifecycleOwner.repeatOnLifecycle(state) {

        // Add a new collector in the CoroutineScope of repeatOn.
        flow.collect(VideoResultCollector(flow, this, activity))
    }
}
