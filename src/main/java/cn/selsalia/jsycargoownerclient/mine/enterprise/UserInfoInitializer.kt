/*
 * Reads the stored UserInfo parcelable from the default MMKV instance under key_user_info; the
 * result is nullable.
 */
package cn.selsalia.jsycargoownerclient.mine.enterprise

import cn.selsalia.jsycargoownerclient.bean.UserInfo

import com.tencent.mmkv.MMKV

internal object UserInfoInitializer : () -> UserInfo? {
    override fun invoke(): UserInfo? {
        return MMKV.defaultMMKV().decodeParcelable("key_user_info", UserInfo::class.java)
    }
}
