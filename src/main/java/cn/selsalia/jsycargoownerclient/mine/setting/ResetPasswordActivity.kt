/*
 * Lets a logged-in user set a new password with an SMS code, using the mobile number from the
 * stored user profile. Three text watchers copy the new password, confirmation and code into
 * fields, and each edit re-checks whether the reset button may be enabled. Asking for a code first
 * passes a block-puzzle dialog, which starts a countdown on the code button and requests an SMS
 * from LoginViewModel. A reset goes through SettingsViewModel, and its observed result closes the
 * loading view and, on success, finishes with RESULT_OK.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.bean.UserInfo
import cn.selsalia.jsycargoownerclient.databinding.ActivityResetPasswordBinding
import cn.selsalia.jsycargoownerclient.login.LoginViewModel
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.mine.setting.bean.PasswordBody
import com.blankj.utilcode.util.RegexUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {

    /**
     * Holds the job returned by countDownCoroutines for the latest code request; each successful
     * puzzle overwrites it.
     */
    private var mCountdownJob: Job? = null

    private var mNewPassword: String = ""

    private var mConfirmPassword: String = ""

    /**
     * Read once, on first access, from the profile parcelled in MMKV under "key_user_info". If no
     * profile or mobile is stored, it is an empty string, which keeps the reset button disabled.
     */
    private val mPhoneNumber by lazy {
        MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)?.mobile
            ?: ""
    }

    private var mSmsCode: String = ""

    private val mLoginViewModel by viewModels<LoginViewModel>()
    private val mSettingsViewModel by viewModels<SettingsViewModel>()

    private var isCodeSendSuccess = false

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvPhoneNumber.text = mPhoneNumber
        launchAndCollect()
        setViewListener()
    }

    private fun setViewListener() {
        with(binding) {
            titleView.setTitleBackListener { finish() }

            etNewPwd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mNewPassword = s.toString()
                    checkButtonEnable()
                }

            })

            etConfirmPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    mConfirmPassword = s.toString()
                    checkButtonEnable()
                }

            })

            /**
             * 验证码输入框
             */
            etVerifyCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mSmsCode = s.toString()
                    checkButtonEnable()
                }
            })

            /**
             * 验证码获取
             */
            tvGetCode.setOnClickListener {
                // A code is requested only when the stored number matches the exact-mobile
                // pattern, so a malformed number never reaches getSmsCode.
                if (RegexUtils.isMobileExact(mPhoneNumber)) showAuthDialog()
                else showShortToast("请输入正确的手机号")
            }

            /**
             * 重置密码按钮
             */
            btnReset.setOnClickListener {
                // The enabled state only guarantees that every field is non-empty. For example,
                // "abc123" and "abc124" with code "1234" enable the button, but a click shows a
                // toast and sends nothing.
                if (mNewPassword != mConfirmPassword) {
                    showShortToast("请确认密码是否一致")
                    return@setOnClickListener
                }

                resetPassword()
            }
        }
    }

    /**
     * The showLoading call is paired with the hideLoading call in the updatePasswordResult
     * observer. The body carries only the new password and the typed code, not the phone number.
     */
    private fun resetPassword() {
        showLoading()
        mSettingsViewModel.updatePasswordByCode(PasswordBody(mNewPassword, mSmsCode))
    }

    /**
     * Called after each edit of any of the three inputs; the phone term cannot change after first
     * access.
     */
    private fun checkButtonEnable() {
        binding.btnReset.isEnabled =
            mNewPassword.isNotEmpty() && mConfirmPassword.isNotEmpty() && mPhoneNumber.isNotEmpty() && mSmsCode.isNotEmpty()
    }

    private fun launchAndCollect() {
        val codeResultFlow = mLoginViewModel.smsCodeFlow
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                codeResultFlow.collect {
                    // repeatOnLifecycle restarts this collection each time the activity returns to
                    // STARTED, where the shared flow could replay an old result. The newest cached
                    // value is handled and the cache is cleared, so a restart does not show the
                    // same toast again.
                    if (codeResultFlow.replayCache.isNotEmpty()) {
                        codeResultFlow.replayCache.last().handleResult({
                            isCodeSendSuccess = false
                            showShortToast(it)
                        }) {
                            isCodeSendSuccess = true
                        }
                        codeResultFlow.resetReplayCache()
                    } else {
                        it.handleResult(onFailure = {
                            isCodeSendSuccess = false
                            showShortToast(it)
                        }) {
                            isCodeSendSuccess = true
                        }
                    }
                }
            }
        }

        // The hideLoading call runs before handleResult, so the loading view closes whatever the
        // outcome; only a success lambda is supplied here.
        mSettingsViewModel.updatePasswordResult.observe(this) {
            hideLoading()
            it.handleResult {
                showShortToast("修改密码成功")
                // Returns the launching intent with true under "key_update_pwd_result", so the
                // caller can tell that the password changed.
                setResult(RESULT_OK, intent.putExtra("key_update_pwd_result", true))
                finish()
            }
        }
    }

    private fun showAuthDialog() {
        BlockPuzzleDialog().apply {
            setOnResultsListener {
                // The puzzle listener receives the captcha verification value. Inside onStart it
                // is sent with the stored mobile and scene 4, so the SMS request and the disabling
                // of the button both begin with the countdown. onFinish restores the text, colour
                // and clickability.
                mCountdownJob = countDownCoroutines(
                    scope = this@ResetPasswordActivity.lifecycleScope,
                    onTick = { binding.tvGetCode.text = "重新获取($it)" },
                    onStart = {
                        isCodeSendSuccess = false
                        binding.tvGetCode.isEnabled = false
                        binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                        mLoginViewModel.getSmsCode(
                            SmsCodeRequestBody(
                                captchaVerification = it,
                                mobile = mPhoneNumber,
                                scene = 4
                            )
                        )
                    },
                    onFinish = {
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                        binding.tvGetCode.text = "获取验证码"
                    }
                )
            }
        }.show(supportFragmentManager)
    }
}
