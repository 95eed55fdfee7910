/*
 * Int callback that ignores its argument, for callers needing some handler.
 */
package cn.selsalia.jsycargoownerclient.order

private object NoOpIntHandler : (Int) -> Unit {
    override fun invoke(value: Int) {
    }
}
