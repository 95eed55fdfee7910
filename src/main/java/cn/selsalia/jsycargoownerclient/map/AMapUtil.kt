package cn.selsalia.jsycargoownerclient.map

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/**
 * 地图坐标转换
 */
object AMapUtil {

    /** A search point as a map point. */
    fun convertToLatLng(point: LatLonPoint): LatLng = LatLng(point.latitude, point.longitude)
}
