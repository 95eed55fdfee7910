/*
 * Handles three pay-password modes, chosen from two server answers and one local switch: setting
 * the first password, changing it with the old one, and setting a new one with an SMS code. On
 * start it asks SettingsViewModel whether a password exists and whether it is frozen, and the
 * answers arrive on flows collected while the view is active. confirm validates the inputs for the
 * current mode and makes one of three SettingsViewModel calls. SMS codes go through the captcha
 * dialog and LoginViewModel.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.FragmentPayPasswordBinding
import cn.selsalia.jsycargoownerclient.login.LoginViewModel
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PayPasswordBody
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 支付密码: sets the first pay password, changes it with the old one, or (when frozen, or after
 * "忘记原支付密码") sets a new one with an SMS code.
 */
class PayPasswordFragment : BaseFragment<FragmentPayPasswordBinding>() {

    private val mSettingsViewModel: SettingsViewModel by viewModels()
    private val mLoginViewModel: LoginViewModel by viewModels()

    /**
     * Taken from the old-password input on each confirm.
     */
    var mOldPayPassword = ""
    /**
     * Both start false, so until the server answers, confirm treats the user as having no
     * password.
     */
    var isExistPayPassword = false
    var isPayPasswordFrozen = false

    /** true after "忘记原支付密码": the new password goes with an SMS code. */
    private var isBySmsCode = false

    override fun initView() {
        binding.run {
            ImmersionBar.setTitleBar(this@PayPasswordFragment, titleView)
            titleView.setTitleBackListener { back() }
            tvChangeMethod.setOnClickListener {
                // Only turns SMS mode on; nothing here sets it back to false.
                isBySmsCode = true
                updateChangeModeView()
            }
            btnSet.setOnClickListener { confirm() }
            // The code goes to the bound phone after the captcha is solved
            tvSendMessage.setOnClickListener {
                BlockPuzzleDialog().apply { setOnResultsListener { DisableAndSendLambda(this@PayPasswordFragment, it)() } }
                    .show(childFragmentManager)
            }
        }
        // This fragment itself, not viewLifecycleOwner; it goes to the collectors below as both
        // owner and target.
        val owner = this
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected from STARTED, the same state flowWithLifecycle uses by default below.
            SetPayPasswordCollectLambda(mSettingsViewModel.setPayPasswordResult, owner, Lifecycle.State.STARTED, owner)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            UpdatePayPasswordCollectLambda(mSettingsViewModel.updatePayPasswordResult, owner, Lifecycle.State.STARTED, owner)(this)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mSettingsViewModel.payPasswordIsNull.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { it.handleResult(success = SetExistPasswordLambda(owner)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mSettingsViewModel.payPasswordIsLocked.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { it.handleResult(success = SetFrozenLambda(owner)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mLoginViewModel.smsCodeFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                it.handleResult({ msg -> showShortToast(msg); ResetSendButtonLambda(owner)() }) {
                    countDownCoroutines(scope = viewLifecycleOwner.lifecycleScope, onTick = UpdateSendButtonLambda(owner), onFinish = ResetSendButtonLambda(owner))
                }
            }
        }
        // The answers arrive on payPasswordIsNull and payPasswordIsLocked, collected above.
        mSettingsViewModel.checkPayPasswordIsNull()
        mSettingsViewModel.checkPayPasswordIsLock()
    }

    fun getSmsCode(captcha: String) {
        // Uses the same request scene as the account-cancellation screen.
        mLoginViewModel.getSmsCode(SmsCodeRequestBody(captcha, MobileLambda(), scene = 4))
    }

    /** Shows the inputs of the current mode: set, change by the old password, or by SMS code. */
    fun updateChangeModeView() {
        // SMS mode needs an existing password plus either the switch or the frozen flag; e.g.
        // exists and frozen gives SMS mode even with the switch off, while no password gives setup
        // mode whatever the others are.
        val bySmsCode = isExistPayPassword && (isBySmsCode || isPayPasswordFrozen)
        val byOldPassword = isExistPayPassword && !bySmsCode
        binding.run {
            titleView.setTitleName(
                if (!isExistPayPassword) "设置支付密码" else if (bySmsCode) "找回支付密码" else "修改支付密码"
            )
            tvCountdown.visibility = if (isExistPayPassword && isPayPasswordFrozen) View.VISIBLE else View.GONE
            etOriginPwd.visibility = if (byOldPassword) View.VISIBLE else View.GONE
            tvChangeMethod.visibility = if (byOldPassword) View.VISIBLE else View.GONE
            etSmsCode.visibility = if (bySmsCode) View.VISIBLE else View.GONE
            tvSendMessage.visibility = if (bySmsCode) View.VISIBLE else View.GONE
        }
    }

    private fun confirm() {
        val newPassword = binding.etNewPassword.text.toString()
        mOldPayPassword = binding.etOriginPwd.text.toString()
        // Derived the same way as in updateChangeModeView, so the checks match the inputs shown.
        val bySmsCode = isExistPayPassword && (isBySmsCode || isPayPasswordFrozen)
        val code = binding.etSmsCode.text.toString()
        when {
            // Checks run in order and stop at the first failure: old password in change mode, code
            // in SMS mode, then six characters and a matching repeat for the new password.
            isExistPayPassword && !bySmsCode && mOldPayPassword.length != 6 -> showShortToast("请输入6位原支付密码")
            bySmsCode && code.isEmpty() -> showShortToast("请输入验证码")
            newPassword.length != 6 -> showShortToast("请输入6位数字支付密码")
            newPassword != binding.etConfirmPassword.text.toString() -> showShortToast("两次输入的支付密码不一致")
            !isExistPayPassword -> mSettingsViewModel.setPayPassword(newPassword)
            // In SMS mode the old password goes as empty text; in change mode the code does.
            bySmsCode -> mSettingsViewModel.updatePayPasswordBySmsCode(PayPasswordBody(newPassword, "", code))
            else -> mSettingsViewModel.updatePayPassword(PayPasswordBody(newPassword, mOldPayPassword, ""))
        }
    }

    /** Opened straight from another screen (key_jump_setting_path 3), back closes the activity. */
    fun back() {
        if (requireActivity().intent.getIntExtra("key_jump_setting_path", 0) == 3) {
            requireActivity().finish()
        } else {
            findNavController().navigateUp()
        }
    }
}
