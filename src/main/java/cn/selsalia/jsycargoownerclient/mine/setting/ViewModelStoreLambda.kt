/*
 * Resolves the ViewModelStore lazily: each call invokes the owner producer and returns that
 * owner's store.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
