/*
 * Returns the view-model store of whatever ownerProducer yields; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
