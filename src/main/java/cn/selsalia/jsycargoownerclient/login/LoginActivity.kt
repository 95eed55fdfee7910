/*
 * Runs the login screen in two modes, SMS code or password, over the same phone field. initView
 * wires the controls and starts collecting three flows. A puzzle captcha guards both the code
 * request and the password login, handing its verification string onward. A successful login
 * stores the token, then asks CenterViewModel for user info, and that flow's result opens the home
 * page and closes this screen; isFirstLogin carries the first-login flag across those two steps.
 */
package cn.selsalia.jsycargoownerclient.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.ClickSpan
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.getCompatColor
import cn.selsalia.baselibrary.utils.launchAndCollectIn
import cn.selsalia.baselibrary.utils.setGone
import cn.selsalia.baselibrary.utils.setVisible
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.databinding.ActivityLoginBinding
import cn.selsalia.jsycargoownerclient.login.bean.LoginBody
import cn.selsalia.jsycargoownerclient.login.bean.PwdLoginBody
import cn.selsalia.jsycargoownerclient.login.bean.SmsCodeRequestBody
import cn.selsalia.jsycargoownerclient.login.captcha.BlockPuzzleDialog
import cn.selsalia.jsycargoownerclient.mine.CenterViewModel
import cn.selsalia.jsycargoownerclient.net.H5Api
import com.blankj.utilcode.util.RegexUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Job

/**
 * 登录：手机号+短信验证码，或手机号+密码（先过滑块验证）
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private lateinit var mViewModel: LoginViewModel
    private lateinit var mCenterViewModel: CenterViewModel
    /**
     * Held so that a new countdown can cancel a running one before replacing it.
     */
    private var mCountdownJob: Job? = null
    private var isPwdLogin = false
    /**
     * Set in the login collector and read later by the user-info collector, which opens the home
     * page.
     */
    private var isFirstLogin = false

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel = getViewModel(LoginViewModel::class.java)
        mCenterViewModel = getViewModel(CenterViewModel::class.java)
        with(binding) {
            etLoginPhoneNumber.hint = "请输入手机号"
            etVerifyCode.hint = "请输入验证码"
            etLoginPwd.hint = "请输入密码"
            tvGetCode.text = "获取验证码"
            tvLoginAgreement.text = initAgreement("我已阅读并同意《用户服务协议》《用户隐私政策》")
            tvLoginAgreement.movementMethod = LinkMovementMethod.getInstance()
            // The checkbox state is the view's isSelected flag, which login reads before sending
            // anything.
            ivAgreementSelect.setImageResource(R.drawable.ic_checked_box_selector)
            ivAgreementSelect.setOnClickListener { it.isSelected = !it.isSelected }
            ivPwdVisible.setOnClickListener {
                it.isSelected = !it.isSelected
                etLoginPwd.transformationMethod =
                    if (it.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            }
            tvSwitchLoginType.setOnClickListener { switchLoginType(!isPwdLogin) }
            // The phone is validated before the captcha opens; only a passed captcha starts the
            // countdown and the code request.
            tvGetCode.setOnClickListener { if (checkPhoneNumber()) showAuthDialog { getSmsCode(it) } }
            btnLogin.setOnClickListener { login() }
        }
        // Starts in code mode, so the password field and its eye icon are hidden at first.
        switchLoginType(false)
        launchAndCollect()
    }

    /** The two names open their documents, as the agreement dialog's links do. */
    private fun initAgreement(title: String): SpannableStringBuilder {
        val message = SpannableStringBuilder(title)
        listOf(
            Triple("《用户服务协议》", "用户协议", H5Api.USER_AGREEMENT),
            Triple("《用户隐私政策》", "隐私政策", H5Api.PRIVACY_AGREEMENT)
        ).forEach { (name, webTitle, url) ->
            val start = title.indexOf(name)
            // Each span covers its bracketed name, e.g. start 7 and end 15 for the first one,
            // whose eight characters follow seven leading ones; the title must contain both names,
            // since a start of -1 makes setSpan throw.
            message.setSpan(
                ClickSpan(getCompatColor(R.color.colorPrimary), false) { enterCommonWebActivity(webTitle, url) },
                start, start + name.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return message
    }

    private fun enterCommonWebActivity(msg: String, data: String) {
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("title_name", msg)
        intent.putExtra("load_data", data)
        startActivity(intent)
    }

    private fun switchLoginType(pwdLogin: Boolean) {
        isPwdLogin = pwdLogin
        with(binding) {
            // The label names the other mode, the one a tap switches to; text typed into the
            // hidden fields is kept.
            tvSwitchLoginType.text = if (pwdLogin) "验证码登录" else "密码登录"
            if (pwdLogin) {
                etVerifyCode.setGone()
                tvGetCode.setGone()
                etLoginPwd.setVisible()
                ivPwdVisible.setVisible()
            } else {
                etVerifyCode.setVisible()
                tvGetCode.setVisible()
                etLoginPwd.setGone()
                ivPwdVisible.setGone()
            }
        }
    }

    /**
     * Read fresh on each access, so every check and request uses the field's current trimmed text.
     */
    private val mPhoneNumber get() = binding.etLoginPhoneNumber.text.toString().trim()

    /**
     * Returns false after showing a toast, first for an empty field, then for a number that
     * RegexUtils.isMobileExact rejects.
     */
    private fun checkPhoneNumber(): Boolean {
        if (mPhoneNumber.isEmpty()) {
            showShortToast("请输入手机号")
            return false
        }
        if (!RegexUtils.isMobileExact(mPhoneNumber)) {
            showShortToast("请输入正确的手机号")
            return false
        }
        return true
    }

    private fun showAuthDialog(onResult: (String) -> Unit) {
        // Each call shows a new dialog; the string it hands back goes to onResult, which either
        // requests a code or sends the password login.
        BlockPuzzleDialog().apply { setOnResultsListener(onResult) }.show(supportFragmentManager)
    }

    private fun getSmsCode(captchaVerification: String) {
        // The countdown starts once the captcha is passed; the button stays disabled until it ends.
        mCountdownJob?.cancel()
        // onStart sends the code request, so the request and the disabled button begin together;
        // the phone number is read at that moment.
        mCountdownJob = countDownCoroutines(
            scope = lifecycleScope,
            onTick = { binding.tvGetCode.text = "重新获取($it)" },
            onStart = {
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.setTextColor(getCompatColor(R.color.ui_999999))
                mViewModel.getSmsCode(SmsCodeRequestBody(captchaVerification, mPhoneNumber, scene = 1))
            },
            onFinish = {
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(getCompatColor(R.color.colorPrimary))
                binding.tvGetCode.text = "获取验证码"
            }
        )
    }

    private fun login() {
        if (!checkPhoneNumber()) return
        // The code is trimmed but the password is not, so spaces in a password are sent as typed.
        val code = binding.etVerifyCode.text.toString().trim()
        val password = binding.etLoginPwd.text.toString()
        // Checks run in this order: phone, then the field for the current mode, then the
        // agreement. In password mode the login waits for the captcha, while code login is sent at
        // once because its captcha was passed when the code was requested.
        when {
            !isPwdLogin && code.isEmpty() -> showShortToast("请输入验证码")
            isPwdLogin && password.isEmpty() -> showShortToast("请输入密码")
            !binding.ivAgreementSelect.isSelected -> showShortToast("请阅读并同意用户服务协议和隐私政策")
            isPwdLogin -> showAuthDialog { mViewModel.pwdLogin(PwdLoginBody(mPhoneNumber, password, it)) }
            else -> mViewModel.login(LoginBody(code, mPhoneNumber))
        }
    }

    private fun launchAndCollect() {
        mViewModel.smsCodeFlow.launchAndCollectIn(this) {
            it.handleResult { showShortToast("验证码已发送") }
            // Clearing the replay cache keeps an old result from being delivered again to a later
            // collector.
            mViewModel.smsCodeFlow.resetReplayCache()
        }
        mViewModel.loginFlow.launchAndCollectIn(this) {
            it.handleResult { result ->
                // The token is what the requests send and what UserAccountUtil checks.
                MMKV.defaultMMKV().encode("KEYTOKEN", result.accessToken)
                isFirstLogin = result.firstLogin
                // Runs only after the token is stored above, so the user-info request can carry
                // it.
                mCenterViewModel.getUserInfo()
            }
            mViewModel.loginFlow.resetReplayCache()
        }
        mCenterViewModel.userInfo.launchAndCollectIn(this) {
            it.handleResult { userInfo -> MMKV.defaultMMKV().encode("key_user_info", userInfo) }
            // Everything from here runs for any result: user info is saved only on success, yet
            // the home page opens either way.
            mCenterViewModel.userInfo.resetReplayCache()
            // The home page is opened anew, so its tabs load as the logged-in user.
            val intent = Intent(this, HomePageActivity::class.java)
            intent.putExtra("key_is_first_login", isFirstLogin)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // finish removes the login screen, so pressing back on the home page does not return
            // here.
            finish()
        }
    }
}
