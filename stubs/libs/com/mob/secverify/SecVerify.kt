// Stand-in for MobTech SecVerify (com.mob.secverify), an operator one-key sign-in service: the one-key
// path is unavailable here, so pre-verification and verification both fail, on the main thread, and
// the app falls back to its phone login.
package com.mob.secverify

import android.os.Handler
import android.os.Looper
import com.mob.secverify.common.exception.VerifyException

object SecVerify {

    private const val UNAVAILABLE = -1
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun setTimeOut(timeOut: Int) {
    }

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
    }

    @JvmStatic
    fun preVerify(callback: OperationCallback<Void?>) {
        handler.post { callback.onFailure(unavailable()) }
    }

    @JvmStatic
    fun verify(callback: VerifyCallback) {
        handler.post { callback.onFailure(unavailable()) }
    }

    @JvmStatic
    fun finishOAuthPage() {
    }

    /** Takes the authorisation page's callbacks; that page never opens here. */
    @JvmStatic
    fun OtherOAuthPageCallBack(callback: OAuthPageCallback) {
    }

    private fun unavailable() = VerifyException(UNAVAILABLE, "one-key login is unavailable")

    fun interface OAuthPageCallback {
        fun initCallback(events: OAuthPageEvents)
    }

    fun interface PageEvent {
        fun handle()
    }

    /** The authorisation page's events. */
    class OAuthPageEvents {
        fun pageOpenCallback(event: PageEvent) {}
        fun loginBtnClickedCallback(event: PageEvent) {}
        fun agreementPageClosedCallback(event: PageEvent) {}
        fun agreementPageOpenedCallback(event: PageEvent) {}
        fun cusAgreement1ClickedCallback(event: PageEvent) {}
        fun cusAgreement2ClickedCallback(event: PageEvent) {}
        fun pageCloseCallback(event: PageEvent) {}
        fun checkboxStatusChangedCallback(event: PageEvent) {}
    }
}
