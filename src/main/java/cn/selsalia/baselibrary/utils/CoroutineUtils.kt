package cn.selsalia.baselibrary.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Counts total, total - 1, ... 0 a second apart on the main thread: onStart first, onTick for each
 * number, onFinish after 0. Cancel the job to stop it.
 */
fun countDownCoroutines(
    total: Int = 60,
    scope: CoroutineScope,
    onTick: (Int) -> Unit = {},
    onStart: () -> Unit = {},
    onFinish: () -> Unit = {}
): Job = scope.launch(Dispatchers.Main) {
    onStart()
    for (i in total downTo 0) {
        onTick(i)
        if (i > 0) delay(1000)
    }
    onFinish()
}

/** Collects the flow while owner is at least minActiveState. */
fun <T> Flow<T>.launchAndCollectIn(
    owner: LifecycleOwner,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = owner.lifecycleScope.launch {
    owner.repeatOnLifecycle(minActiveState) { collect { action(it) } }
}

/** As launchAndCollectIn, for the fragment's view. */
fun <T> Flow<T>.launchAndCollectInFragment(
    fragment: Fragment,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    action: suspend (T) -> Unit
): Job = launchAndCollectIn(fragment.viewLifecycleOwner, minActiveState, action)
