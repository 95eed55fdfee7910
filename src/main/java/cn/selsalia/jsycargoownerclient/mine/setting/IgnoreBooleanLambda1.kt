/*
 * A no-op Boolean callback: every value passed to it is discarded.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

object IgnoreBooleanLambda1 : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
    }
}
