/*
 * Splash screen that sends the user to the home page, or first asks for consent to the service
 * agreements. The MMKV flag "key_is_agreement" picks the path. If it is set, a 2-unit countdown
 * runs, map and push are initialised, and the home page opens. If it is not set, a dialog asks for
 * consent: agreeing stores the flag and follows the same path, and refusing exits the app. A
 * separate SecVerify one-key login chain goes preVerify, then registers page callbacks, then
 * verify, then a server login; any failure falls back to the phone-number LoginActivity.
 */
package cn.selsalia.jsycargoownerclient.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.selsalia.baselibrary.base.BaseActivity
import cn.selsalia.baselibrary.net.handleResult
import cn.selsalia.baselibrary.utils.ClickSpan
import cn.selsalia.baselibrary.utils.countDownCoroutines
import cn.selsalia.baselibrary.utils.showShortToast
import cn.selsalia.baselibrary.view.dialog.CommonDialog
import cn.selsalia.baselibrary.webview.CommonWebViewActivity
import cn.selsalia.jsycargoownerclient.HomePageActivity
import cn.selsalia.jsycargoownerclient.R
import cn.selsalia.jsycargoownerclient.base.CargoApplication
import cn.selsalia.jsycargoownerclient.databinding.ActivitySplashBinding
import cn.selsalia.jsycargoownerclient.login.bean.OneKeyLoginBody
import cn.selsalia.jsycargoownerclient.net.H5Api
import cn.selsalia.jsycargoownerclient.net.RemoteDataSource
import com.blankj.utilcode.util.AppUtils
import com.mob.secverify.OperationCallback
import com.mob.secverify.SecVerify
import com.mob.secverify.VerifyCallback
import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SplashScreenActivity : BaseActivity<ActivitySplashBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        // A missing key decodes as false, so a first launch shows the consent dialog.
        val isAgreement = MMKV.defaultMMKV().decodeBool("key_is_agreement")
        if (isAgreement) {
            //直接进入首页
            countDownCoroutines(2,lifecycleScope,onFinish = {
                CargoApplication.initAMap()
                CargoApplication.initJPush()
                startActivity(Intent(this,HomePageActivity::class.java))
                finish()
            })
        }else{
            //弹出服务协议及隐私保护弹窗，同意后进入首页
            val agreementTitle = initAgreement("为了更好的保障您的合法权益，请您阅读并同意以下协议%s%s%s")
            // Not cancelable, so the dialog can only be left through one of its two buttons.
            CommonDialog.Builder()
                .setTitle("服务协议及隐私保护")
                .setContent(agreementTitle)
                .setCancelable(false)
                .showNegativeButton(true)
                .setNegativeButtonText("不同意")
                .setNegativeTextColor(R.color.ui_323233)
                .setNegativeCallback {
                    AppUtils.exitApp()
                }
                .setPositiveButtonText("同意")
                .setPositiveCallback {
                    // The flag is written before navigation, so later launches skip the dialog.
                    // Map and push are initialised only after consent, here or on the direct path.
                    MMKV.defaultMMKV().encode("key_is_agreement",true)
                    CargoApplication.initAMap()
                    CargoApplication.initJPush()
                    startActivity(Intent(this,HomePageActivity::class.java))
                    finish()
                }
                .setContentGravity(Gravity.START)
                .showOnActivity(this)
        }

    }


    /**
     * Fills the three %s slots with the agreement titles, then makes each title a coloured,
     * clickable span that opens its page. If a title were absent from the result, indexOf would
     * return -1 and setSpan would throw.
     */
    private fun initAgreement(agreementTitle: String): SpannableStringBuilder {
        val title =
            String.format(
                agreementTitle, "《星河达用户服务协议》", "《星河达用户隐私政策》", "《交易规则》"
            )
        val message = SpannableStringBuilder(title)

        // 设置用户服务协议点击事件
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        // The span covers the title's first occurrence, from startIndex to startIndex plus the
        // title's length, brackets included.
        val startIndex = title.indexOf("《星河达用户服务协议》")
        message.setSpan(
            ClickSpan(color, false) {
                enterCommonWebActivity("用户协议", H5Api.USER_AGREEMENT)
            },
            startIndex,
            startIndex + "《星河达用户服务协议》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 设置隐私政策协议点击事件
        val startIndex2 = title.indexOf("《星河达用户隐私政策》")
        message.setSpan(
            ClickSpan(color, false) {
                enterCommonWebActivity("隐私政策", H5Api.PRIVACY_AGREEMENT)
            },
            startIndex2,
            startIndex2 + "《星河达用户隐私政策》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // 设置交易规则协议点击事件
        val startIndex3 = title.indexOf("《交易规则》")
        message.setSpan(
            ClickSpan(color, false) { enterCommonWebActivity("交易规则", H5Api.TRADE_RULES) },
            startIndex3,
            startIndex3 + "《交易规则》".length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        return message
    }

    /**
     * Finishes the splash so that pressing back from LoginActivity does not return here.
     */
    fun jumpToPhoneLogin() {
        startActivity(Intent(this@SplashScreenActivity, LoginActivity::class.java))
        finish()
    }


    private fun checkAccessOneKeyLogin() {
        // Waits at most 5000 ms for the SDK. preVerify checks whether one-key login can work on
        // this device; on failure the user gets the phone login.
        SecVerify.setTimeOut(5000)
        SecVerify.setDebugMode(true)
        SecVerify.preVerify(object : OperationCallback<Void?>() {
            override fun onComplete(data: Void?) {
                // Page callbacks are registered before verify() opens the authorisation page, so
                // the open callback is in place when the page appears.
                addOtherCallback()
                startVerify()
            }

            override fun onFailure(e: VerifyException?) {
                val code = e?.code
                val desc = e?.message
                val rawMsg = e?.cause?.message
                jumpToPhoneLogin()
            }
        })
    }

    private fun startVerify() {
        SecVerify.verify(object : VerifyCallback() {
            // Choosing another login method, or cancelling, is only logged. No navigation happens
            // here.
            override fun onOtherLogin() {
                Log.e("lihua", "onOtherLogin");
            }

            override fun onUserCanceled() {
                Log.e("lihua","onUserCanceled");
            }

            override fun onComplete(verifyResult: VerifyResult?) {
                val opToken = verifyResult?.opToken
                val token = verifyResult?.token
                val operator = verifyResult?.operator
                // All three values are needed for the login request. If any is null or empty, the
                // phone login is used instead.
                if (token.isNullOrEmpty() || opToken.isNullOrEmpty() || operator.isNullOrEmpty()) {
                    jumpToPhoneLogin()
                    return
                }
                // The request runs in its own coroutine scope rather than lifecycleScope. A
                // SupervisorJob keeps one failed child from cancelling the scope.
                CoroutineScope(SupervisorJob()).launch {
                    RemoteDataSource.oneKeyLogin(OneKeyLoginBody(token, opToken, operator)).collect {
                        // The first lambda handles failure: it sends the user to phone login and
                        // shows the message. The second receives the login data.
                        it.handleResult({
                            jumpToPhoneLogin()
                            showShortToast(it)
                        }) {
                            // A successful one-key login also sets the agreement flag, so later
                            // launches go straight to the home page. The access token is stored
                            // under "KEYTOKEN".
                            MMKV.defaultMMKV().encode("key_is_agreement", true)
                            CargoApplication.initAMap()
                            CargoApplication.initJPush()
                            MMKV.defaultMMKV().encode("KEYTOKEN", it.accessToken)
                            val intent = Intent(this@SplashScreenActivity, HomePageActivity::class.java)
                            // Tells the home page whether this is the account's first login.
                            intent.putExtra("key_is_first_login",it.firstLogin)
                            startActivity(intent)
                            // Closes the SDK authorisation page after the home page starts. The
                            // splash itself was already finished when that page opened.
                            SecVerify.finishOAuthPage()

                        }
                    }
                }

            }

            override fun onFailure(e: VerifyException) {
                Log.e("lihua", e.toString())
                val desc = e.message
                desc?.let { showShortToast(it) }
                jumpToPhoneLogin()
            }
        })
    }

    /**
     * 注册授权页事件回调
     */
    private fun addOtherCallback() {
        val baseActivity = this
        SecVerify.OtherOAuthPageCallBack { callback ->
            callback.pageOpenCallback {
                Log.e("点击", "授权页面打开回调")
                // Finishes the splash as soon as the authorisation page is shown, so back
                // navigation from it cannot land here.
                baseActivity.finish()
            }
            // The remaining page events are only logged.
            callback.loginBtnClickedCallback { Log.e("点击", "点击登录按钮回调") }
            callback.agreementPageClosedCallback { Log.e("点击", "隐私协议页面关闭回调") }
            callback.agreementPageOpenedCallback { Log.e("点击", "点击自定义隐私协议1回调") }
            callback.cusAgreement1ClickedCallback { Log.e("点击", "点击自定义隐私协议1回调") }
            callback.cusAgreement2ClickedCallback { Log.e("点击", "点击自定义隐私协议2回调") }
            callback.pageCloseCallback { Log.e("点击", "授权页面关闭回调") }
            callback.checkboxStatusChangedCallback { Log.e("点击", "复选框状态修改回调") }
        }
    }

    /**
     * Opens the shared web view. The "title_name" extra sets the page title, and the "load_data"
     * extra carries the H5Api address to load.
     */
    private fun enterCommonWebActivity(msg: String, data: String) {
        val privacyIntent = Intent(this, CommonWebViewActivity::class.java)
        privacyIntent.putExtra("title_name", msg)
        privacyIntent.putExtra("load_data", data)
        startActivity(privacyIntent)
    }

    override val isInitImmersionBar: Boolean get() {
        return true
    }
}
