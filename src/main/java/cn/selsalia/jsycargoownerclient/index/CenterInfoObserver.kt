/*
 * Keeps the latest center info on the fragment and also persists it in default MMKV under
 * key_center_info, so both hold the same value.
 */
package cn.selsalia.jsycargoownerclient.index

import cn.selsalia.jsycargoownerclient.mine.bean.CenterBean
import com.tencent.mmkv.MMKV

internal class CenterInfoObserver(private val fragment: IndexFragment) : (CenterBean) -> Unit {
    override fun invoke(t: CenterBean) {
        fragment.mCenterInfo = t
        MMKV.defaultMMKV().encode("key_center_info", t)
    }
}
