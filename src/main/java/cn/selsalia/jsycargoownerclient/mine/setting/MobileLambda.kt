/*
 * Returns the mobile from the UserInfo stored under key_user_info in default MMKV, or an empty
 * string if the record or its mobile is null.
 */
package cn.selsalia.jsycargoownerclient.mine.setting

import cn.selsalia.jsycargoownerclient.bean.UserInfo
import com.tencent.mmkv.MMKV

object MobileLambda : () -> String {
    override operator fun invoke(): String {
        return MMKV.defaultMMKV()
                .decodeParcelable("key_user_info", UserInfo::class.java)?.mobile ?: ""
    }
}
