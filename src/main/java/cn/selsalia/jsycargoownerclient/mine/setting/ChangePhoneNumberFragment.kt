/*
 * Lets the user change the account's phone number using an SMS code sent to the current stored
 * number. Tapping the get-code text opens a slider puzzle dialog, and its result starts a
 * countdown that locks that text and requests the SMS through the login view model. The complete
 * button turns on only once the code field holds four characters, and a tap checks the new number
 * before the settings view model submits it. Results come back on that view model's shared flow,
 * collected while the view is started; a true success shows a toast and logs the user out.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.util.Log
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.selsalia.baselibrary.base.BaseFragment
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.databinding.FragmentChangePhoneNumberBinding
import cn.selsalia.jsycargoownerclient.login.LoginViewModel
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PhoneNumberBody
import cn.selsalia.jsycargoownerclient.utils.UserAccountUtil
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 修改手机号
 */
class ChangePhoneNumberFragment : BaseFragment<FragmentChangePhoneNumberBinding>() {
    private var isShowed = false
    /**
     * Holds the job from the latest countdown; each new puzzle result overwrites it.
     */
    private var mCountdownJob: Job? = null
    private val mViewModel by viewModels<LoginViewModel>()
    private val mSettingsViewModel by viewModels<SettingsViewModel>()
    private var mNewPhoneNumber = ""
    private var mConfirmPhoneNumber = ""
    private var mSmsCode = ""
    /**
     * Read once from MMKV on first use; falls back to an empty string when no user info or mobile
     * is stored. Used for the label and the SMS request.
     */
    private val mPhoneNumber by lazy<String> {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)?.mobile ?: ""
    }

    override fun initView() {
        ImmersionBar.setTitleBar(this, binding.titleViewChangePhone)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.titleViewChangePhone.setTitleBackListener {
            findNavController().navigateUp()
        }
        binding.tvCurrentPhoneNumber.text = "当前手机号为$mPhoneNumber"

        // The code is never requested directly; the puzzle must pass first.
        binding.tvGetCode.setOnClickListener {
            showAuthDialog()
        }

        // 输入监听
        binding.etSmsCode.doAfterTextChanged {
            mSmsCode = it.toString()
            setButtonEnabled()
        }
        // Unlike the code field, this does not touch the button state; the number is validated
        // only on tap.
        binding.etNewPhoneNumber.doAfterTextChanged {
            mNewPhoneNumber = it.toString()
        }

        binding.btnComplete.setOnClickListener {
            // A malformed number only shows a toast and sends no request.
            if (RegexUtils.isMobileExact(mNewPhoneNumber)) {
                mSettingsViewModel.updatePhoneNumber(PhoneNumberBody(mSmsCode, mNewPhoneNumber))
            } else {
                showShortToast("请输入正确的手机号")
            }
        }

        launchAndCollect()
    }

    private fun launchAndCollect() {
        val updatePhoneNumberResult = mSettingsViewModel.updatePhoneNumberResult
        viewLifecycleOwner.lifecycleScope.launch {
            updatePhoneNumberResult.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A non-empty replay cache means a stored result would be delivered again when
                    // collection restarts on returning to STARTED. The last cached value is
                    // handled and the cache cleared so one success is not acted on twice.
                    if (updatePhoneNumberResult.replayCache.isNotEmpty()) {
                        updatePhoneNumberResult.replayCache.last().handleResult(success = { result ->
                            if (result) {
                                showShortToast("手机号修改成功，请重新登录")
                                UserAccountUtil.logoutOrOffline()
                            }
                        })
                        updatePhoneNumberResult.resetReplayCache()
                    } else {
                        it.handleResult(success = { result ->
                            if (result) {
                                showShortToast("手机号修改成功，请重新登录")
                                UserAccountUtil.logoutOrOffline()
                            }
                        })
                    }
                }
        }
    }

    private fun setButtonEnabled() {
        // Checks length only, not digits: "123" and "12345" leave the button disabled, "1234"
        // enables it.
        binding.btnComplete.isEnabled = mSmsCode.length == 4
    }

    private fun showAuthDialog() {
        val dialog = BlockPuzzleDialog()
        dialog.setOnResultsListener {  // 校验结果回调，开始倒计时并获取验证码
            Log.i(TAG, "check result: $it")
            // While the countdown runs, the get-code text is disabled and grey and shows the
            // remaining count. onFinish restores the enabled primary-colour label.
            mCountdownJob = countDownCoroutines(
                scope = viewLifecycleOwner.lifecycleScope,
                onTick = {
                    binding.tvGetCode.text = "重新获取($it)"
                },
                onStart = {
                    binding.tvGetCode.isEnabled = false
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                    getSmsCode(it)
                },
                onFinish = {
                    binding.tvGetCode.isEnabled = true
                    binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                    binding.tvGetCode.text = "获取验证码"
                }
            )
        }
        dialog.show(childFragmentManager)
    }

    private fun getSmsCode(captchaVerification: String = "") {
        // The code goes to the current stored number, not the new one typed by the user.
        mViewModel.getSmsCode(SmsCodeRequestBody(captchaVerification,mPhoneNumber, scene = 2))
    }
}
