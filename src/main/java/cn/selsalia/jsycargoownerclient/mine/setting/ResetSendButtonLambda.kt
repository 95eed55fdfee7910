/*
 * Re-enables the send-code view and restores its original label, undoing the countdown text set
 * elsewhere.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

class ResetSendButtonLambda(
    private val fragment: PayPasswordFragment
) : () -> Unit {
    override operator fun invoke() {
        fragment.binding.tvSendMessage.isEnabled = true
        fragment.binding.tvSendMessage.text = "获取验证码"
    }
}
