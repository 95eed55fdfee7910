/*
 * Drives the last account-cancellation step: the code button opens the slider captcha, whose
 * result requests an SMS code for the phone number, and confirm sends that number with the typed
 * code to cancel. The SMS result comes from LoginViewModel's shared flow, collected only while the
 * view lifecycle is active, and the cancellation result from a SettingsViewModel LiveData; success
 * signs the user out.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.databinding.FragmentConfirmLogoutBinding
import cn.selsalia.jsycargoownerclient.login.LoginViewModel
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch

/**
 * 注销账号, the last step: an SMS code sent to the bound phone confirms the cancellation, then the
 * app signs out.
 */
class ConfirmLogoutFragment : BaseFragment<FragmentConfirmLogoutBinding>() {

    private val mSettingsViewModel: SettingsViewModel by viewModels()
    private val mLoginViewModel: LoginViewModel by viewModels()
    /**
     * Read once on first use and reused for the label, the SMS request and the cancellation.
     */
    private val mPhoneNumber by lazy { MobileLambda() }

    override fun initView() {
        binding.run {
            ImmersionBar.setTitleBar(this@ConfirmLogoutFragment, titleView)
            titleView.setTitleBackListener { findNavController().navigateUp() }
            tvPhoneNumber.text = "当前手机号为$mPhoneNumber"
            tvGetCode.setOnClickListener {
                BlockPuzzleDialog().apply {
                    setOnResultsListener {
                        // Disabled as soon as the captcha passes, so no second code can be asked
                        // for while one is pending; the result collector enables it again.
                        tvGetCode.isEnabled = false
                        mLoginViewModel.getSmsCode(SmsCodeRequestBody(it, mPhoneNumber, scene = 4))
                    }
                }.show(childFragmentManager)
            }
            btnConfirm.setOnClickListener {
                val code = etSmsCode.text.toString()
                if (code.isEmpty()) showShortToast("请输入验证码") else mSettingsViewModel.logout(mPhoneNumber, code)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mLoginViewModel.smsCodeFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                // A failed request enables the button at once; a successful one keeps it disabled
                // until the countdown ends.
                it.handleResult({ msg -> showShortToast(msg); binding.tvGetCode.isEnabled = true }) {
                    countDownCoroutines(scope = viewLifecycleOwner.lifecycleScope,
                        onTick = { s -> binding.tvGetCode.text = "重新获取($s)" },
                        onFinish = { binding.tvGetCode.isEnabled = true; binding.tvGetCode.text = "获取验证码" })
                }
            }
        }
        mSettingsViewModel.logoutResult.observe(viewLifecycleOwner) {
            it.handleResult {
                showShortToast("账号已注销")
                UserAccountUtil.logoutOrOffline()
            }
        }
    }
}
