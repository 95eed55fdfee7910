package cn.selsalia.jsycargoownerclient.utils

import android.content.Intent
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.jsycargoownerclient.login.LoginActivity
import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.tencent.mmkv.MMKV

/**
 * The logged-in account as the app keeps it in MMKV: the token ("KEYTOKEN") and the center info
 * ("key_center_info"); names and numbers masked for display.
 */
object UserAccountUtil {

    fun isLogin(): Boolean = !MMKV.defaultMMKV().decodeString("KEYTOKEN", "").isNullOrEmpty()

    /** Signs out here: drops the token and the stored user and center info, then opens the login page alone. */
    fun logoutOrOffline() {
        MMKV.defaultMMKV().run { listOf("KEYTOKEN", "key_user_info", "key_center_info").forEach { encode(it, null as String?) } }
        val app = BaseApplication.application
        app.startActivity(Intent(app, LoginActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /** The user's own "退出登录". */
    fun manualLogoutOrOffline() = logoutOrOffline()

    fun getCenter(): CenterBean? = MMKV.defaultMMKV().decodeParcelable("key_center_info", CenterBean::class.java)

    // 张三 -> 张*, 欧阳娜娜 -> 欧**娜
    fun desensitizedName(name: String): String = when {
        name.length < 2 -> name
        name.length == 2 -> name.take(1) + "*"
        else -> name.take(1) + "*".repeat(name.length - 2) + name.takeLast(1)
    }

    // 13812345678 -> 138****5678
    fun desensitizedPhone(phone: String): String =
        if (phone.length < 11) phone else phone.take(3) + "****" + phone.takeLast(4)

    fun desensitizedIdNumber(idNumber: String): String =
        if (idNumber.length < 8) idNumber else idNumber.take(4) + "*".repeat(idNumber.length - 8) + idNumber.takeLast(4)
}
