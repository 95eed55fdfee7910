/*
 * Same as ActivityStoreProducer: returns the activity's ViewModelStore whenever invoked, for use
 * as a store producer lambda.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 提供 Activity 的 ViewModelStore
 */
public class ActivityStoreProducer2(public val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
