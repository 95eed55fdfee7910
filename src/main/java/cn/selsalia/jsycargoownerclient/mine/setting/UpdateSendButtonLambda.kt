/*
 * Shows the given count followed by a resend suffix on the send-code view; for example, 60 gives
 * 60后重发.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

class UpdateSendButtonLambda(
    private val fragment: PayPasswordFragment
) : (Int) -> Unit {
    override operator fun invoke(it: Int) {
        val withSuffix = "${"$it"}后重发"
        fragment.binding.tvSendMessage.text = withSuffix
    }
}
