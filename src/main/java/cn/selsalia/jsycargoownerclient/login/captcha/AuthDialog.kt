/*
 * Shows a dialog that cannot be cancelled and runs a phone authentication flow each time it is
 * shown, reporting the outcome through the optional authSuccess and authFailed callbacks. show()
 * sizes the window and then calls startAuth. startAuth builds an event listener, initialises
 * GVUtil with build-config credentials, builds the entity and config, and then opens the auth
 * flow. Each handled outcome cancels the dialog first and then invokes the matching callback.
 */
package cn.selsalia.jsycargoownerclient.login.captcha

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.LifecycleObserver
import cn.selsalia.jsycargoownerclient.BuildConfig
import cn.selsalia.jsycargoownerclient.databinding.DialogAuthPhoneBinding

class AuthDialog(
    context: Context,
    private val authSuccess: (() -> Unit)?,
    private val authFailed:(()->Unit)?
) : AppDialog(context), LifecycleObserver {
    private val binding = DialogAuthPhoneBinding.inflate(LayoutInflater.from(context))
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so it closes through the
        // cancel() calls in startAuth.
        setCancelable(false)
        setContentView(binding.root)
    }
    override fun show() {
        super.show()
        // This runs after super.show() so the size applies to the displayed window. Reassigning
        // attributes pushes the changed values back: the width is 320dp converted to pixels, and
        // the height wraps the content.
        window?.attributes = (window?.attributes)?.apply {
            width = ScreenUtil.dp2px(320f)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // A new auth flow starts on every show() call.
        startAuth()
    }
    private fun startAuth() {
        val tokenAuth = JSYGTAuth(object : TokenResultListener {
            override fun onEvent(p0: Int, p1: String?) {
                // The button-click and channel event codes count as failure, and the login event
                // code counts as success. Any other code is ignored and leaves the dialog open.
                when (p0) {
                    AuthUIControlClickCallback.BUTTON_CLICK_EVENT_CODE -> {
                        cancel()
                        authFailed?.invoke()
                    }
                    AuthClientCallback.AUTH_CLIENT_LOGIN_EVENT_CODE -> {
                        cancel()
                        authSuccess?.invoke()
                    }
                    AuthClientCallback.AUTH_CLIENT_LOGIN_CHANNEL_EVENT_CODE -> {
                        cancel()
                        authFailed?.invoke()
                    }
                }
            }

            // The token callbacks do nothing, so in this code the outcome arrives through onEvent
            // or the second openAuth lambda.
            override fun onTokenSuccess(p0: String?) {}
            override fun onTokenFailed(p0: String?) {}
        })
        // GVUtil is initialised with the application context on every startAuth call, before
        // gvEntity and the config are built.
        GVUtil.init(
            context.applicationContext,
            BuildConfig.JSY_GV_APP_ID,
            BuildConfig.JSY_GV_APP_SECRET
        )
        val gvEntity = GVEntity(
            GVEntity.SCENE_PHONE,
            "",
            "",
            "4000",
            SystemUtils.getDeviceId(context),
            null
        )
        val configBuilder = JSYGTAuth.ConfigBuilder(gvEntity, tokenAuth).apply {
        }
        tokenAuth.createAuthBuilder(configBuilder)
        // Only the second of the three lambdas acts: it cancels the dialog and reports failure, in
        // the same way as the failure event codes.
        tokenAuth.openAuth({
        }, {
            cancel()
            authFailed?.invoke()
        }, {
        })
    }
}
