/*
 * Wraps the activity's default ViewModel factory as a no-argument function, so it can be passed
 * wherever a factory producer lambda is expected.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModel 工厂
 */
public class ActivityFactoryProducer(public val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
