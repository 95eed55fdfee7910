package cn.selsalia.jsycargoownerclient.mine.authentication

import com.tencent.mmkv.MMKV

/** Real-name status values of the centre (CenterBean.identityStatus). */
const val AuthenticationNot = 0
const val AuthenticationReviewed = 1

/**
 * The session the real-name screen hands to the verification service: the login token (MMKV
 * "KEYTOKEN") and the last real-name status seen.
 */
object SpUtils {
    class SessionInfo(val token: String, var status: Int?)

    private val mSessionInfo by lazy { SessionInfo(MMKV.defaultMMKV().decodeString("KEYTOKEN", "") ?: "", null) }

    fun getUserInfo(): SessionInfo = mSessionInfo
}
