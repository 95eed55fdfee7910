/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and falling
 * back to the activity's default extras.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 优先使用传入的 CreationExtras，否则使用 Activity 默认的
 */
public class ActivityExtrasProducer(public val extrasProducer: (() -> CreationExtras)? =
        null, public val activity: ComponentActivity) : Function0<CreationExtras> {
  public override fun invoke(): CreationExtras {
    val producer: (() -> CreationExtras)? = extrasProducer
    if (producer != null) {
      // The producer's result is treated as nullable, so a producer that returns null still falls
      // through to the activity defaults instead of yielding null.
      val extras: CreationExtras? = producer.invoke()
      if (extras != null) {
        return extras
      }
    }
    return activity.getDefaultViewModelCreationExtras()
  }
}
