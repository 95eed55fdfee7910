/*
 * Records on the fragment whether the pay password is frozen, then refreshes its mode view.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

class SetFrozenLambda(
    private val fragment: PayPasswordFragment
) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        fragment.isPayPasswordFrozen = it
        fragment.updateChangeModeView()
    }
}
