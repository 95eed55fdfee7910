/*
 * Stand-in for the phone-number verification service's SDK that login/captcha/AuthDialog.kt uses
 * (JSYGTAuth, GVUtil, GVEntity, TokenResultListener, AuthClientCallback, AuthUIControlClickCallback,
 * AppDialog, ScreenUtil, SystemUtils). The service verifies the SIM's number with the carrier, which
 * can't be had here: this stand-in reports the verification as unavailable, through the same event
 * the real one sends when the carrier channel fails, so the dialog closes and calls authFailed.
 * Only the members AuthDialog calls.
 */
package cn.selsalia.jsycargoownerclient.login.captcha

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.provider.Settings

open class AppDialog(context: Context) : Dialog(context)

object ScreenUtil {
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

object SystemUtils {
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}

interface TokenResultListener {
    fun onEvent(code: Int, msg: String?)
    fun onTokenSuccess(token: String?)
    fun onTokenFailed(msg: String?)
}

object AuthUIControlClickCallback {
    const val BUTTON_CLICK_EVENT_CODE = 1
}

object AuthClientCallback {
    const val AUTH_CLIENT_LOGIN_EVENT_CODE = 2
    const val AUTH_CLIENT_LOGIN_CHANNEL_EVENT_CODE = 3
}

object GVUtil {
    fun init(context: Context, appId: String, appSecret: String) {}
}

class GVEntity(scene: String, phone: String, code: String, timeout: String, deviceId: String, extra: String?) {
    companion object {
        const val SCENE_PHONE = "phone"
    }
}

class JSYGTAuth(private val listener: TokenResultListener) {
    class ConfigBuilder(entity: GVEntity, auth: JSYGTAuth)

    fun createAuthBuilder(builder: ConfigBuilder) {}

    /** Opens the verification: here it fails at once, as with no carrier channel. */
    fun openAuth(onOpened: () -> Unit, onFailed: () -> Unit, onClosed: () -> Unit) {
        listener.onEvent(AuthClientCallback.AUTH_CLIENT_LOGIN_CHANNEL_EVENT_CODE, "本机号码认证不可用")
    }
}
