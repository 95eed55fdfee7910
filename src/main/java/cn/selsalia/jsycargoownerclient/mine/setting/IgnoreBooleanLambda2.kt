/*
 * Same no-op Boolean callback: whatever value arrives is ignored with no side effects.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

object IgnoreBooleanLambda2 : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
    }
}
