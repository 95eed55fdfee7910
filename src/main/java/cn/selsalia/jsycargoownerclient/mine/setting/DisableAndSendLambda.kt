/*
 * Disables the send-code view first, then asks the fragment for an SMS code using the captured
 * string.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

class DisableAndSendLambda(
    private val fragment: PayPasswordFragment,
    private val result: String
) : () -> Unit {
    override operator fun invoke() {
        fragment.binding.tvSendMessage.isEnabled = false
        fragment.getSmsCode(result)
    }
}
