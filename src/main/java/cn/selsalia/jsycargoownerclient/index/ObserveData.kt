/*
 * Helpers that collect a shared result flow under a lifecycle with one of three collectors.
 * collectEnterOrder restarts collection through repeatOnLifecycle, and the other two gate the flow
 * on the host fragment's view lifecycle.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

//这个文件内的内容用于辅助OneKeyDeliverGoodsFragment，起到订阅数据的作用

suspend fun LifecycleOwner.collectEnterOrder(
    minActiveState: Lifecycle.State,    //状态下限
    flow: MutableSharedFlow<Any?>,    //用于对接的共享流对象
    fragment: OneKeyDeliverGoodsFragment,    //宿主Fragment的实例对象
) {
    // Collection is cancelled when the state drops below minActiveState and restarts with a new
    // collector when it rises again, so replayed items would come back on each restart without the
    // collectors' cache reset.
    repeatOnLifecycle(minActiveState) {    //生命周期处于minActiveState及以上时收集
        // Here, this is the block's scope, which is cancelled on each stop.
        flow.collect(EnterOrderCollector<Any?>(flow, this, fragment))
    }
}

suspend fun CoroutineScope.collectData4(
    flow: MutableSharedFlow<Any?>,    //用于对接的共享流对象
    hostFragment: Fragment,    //提供viewLifecycleOwner生命周期的Fragment
    minActiveState: Lifecycle.State,    //状态下限
    fragment: OneKeyDeliverGoodsFragment,    //宿主Fragment的实例对象
) {
    // viewLifecycleOwner throws when there is no view, so call this only while the fragment's view
    // exists.
    flow.flowWithLifecycle(hostFragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(DataCollector4<Any?>(flow, this, fragment))
}

suspend fun CoroutineScope.collectData5(
    flow: MutableSharedFlow<Any?>,    //用于对接的共享流对象
    hostFragment: Fragment,    //提供viewLifecycleOwner生命周期的Fragment
    minActiveState: Lifecycle.State,    //状态下限
    fragment: OneKeyDeliverGoodsFragment,    //宿主Fragment的实例对象
) {
    flow.flowWithLifecycle(hostFragment.viewLifecycleOwner.lifecycle, minActiveState)
        .collect(DataCollector5<Any?>(flow, this, fragment))
}
