/*
 * Records on the fragment whether a pay password exists, then refreshes its mode view.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

class SetExistPasswordLambda(
    private val fragment: PayPasswordFragment
) : (Boolean) -> Unit {
    override operator fun invoke(it: Boolean) {
        fragment.isExistPayPassword = it
        fragment.updateChangeModeView()
    }
}
