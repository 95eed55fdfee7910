/*
 * Reads the last saved AMapLocation from the default MMKV store, or returns null if none is
 * stored.
 */
package cn.selsalia.jsycargoownerclient.index

import com.amap.api.location.AMapLocation
import com.tencent.mmkv.MMKV

//这个函数的作用就是从MMKV本地持久化存储文件中读出上一次保存的定位信息
class LocationLoader : () -> AMapLocation? {
    /**
     * The key must match the one used to encode the location.
     */
    override fun invoke(): AMapLocation? =
        MMKV.defaultMMKV()    //获取默认MMKV实例用以读取
            .decodeParcelable(
                "key_location_info",    //键名
                AMapLocation::class.java    //指定泛型类型
            )    //不存在返回null
}
