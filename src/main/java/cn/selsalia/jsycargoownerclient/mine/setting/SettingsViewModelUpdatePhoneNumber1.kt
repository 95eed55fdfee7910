/*
 * Suspending extension on CoroutineScope with an empty body, so a call returns at once.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.settingsViewModelUpdatePhoneNumber1() {
}
