/*
 * Stores the received user info on the fragment and persists that same value in default MMKV under
 * key_user_info.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.bean.UserInfo
import com.tencent.mmkv.MMKV

internal class UserInfoObserver(private val fragment: IndexFragment) : (UserInfo) -> Unit {
    override fun invoke(t: UserInfo) {
        fragment.mUserInfo = t
        MMKV.defaultMMKV().encode("key_user_info", fragment.mUserInfo)
    }
}
