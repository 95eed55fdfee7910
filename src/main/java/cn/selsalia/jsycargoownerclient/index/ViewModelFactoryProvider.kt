/*
 * Picks a view-model factory: the produced owner's default factory when it offers one, otherwise
 * the given fragment's default factory.
 */
package cn.selsalia.jsycargoownerclient.index

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer is called again on each invoke.
        return ownerProducer().let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
    }
}
