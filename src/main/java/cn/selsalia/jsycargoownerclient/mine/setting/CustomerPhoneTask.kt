/*
 * A suspend task over a CoroutineScope whose invocation runs an empty block.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import kotlinx.coroutines.CoroutineScope

class CustomerPhoneTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(scope) {
        
    }
}
