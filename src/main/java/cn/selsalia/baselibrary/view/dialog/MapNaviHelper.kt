package cn.selsalia.baselibrary.view.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import cn.selsalia.baselibrary.base.BaseApplication
import cn.selsalia.baselibrary.utils.showShortToast

/**
 * Lets the user pick a map app and hands it the destination to navigate to.
 */
object MapNaviHelper {

    fun showMapNaviDialog(manager: FragmentManager, lat: Double?, lon: Double?, address: String) {
        val name = Uri.encode(address)
        // Without a point (a station known by its address alone) each app looks the address up.
        val apps = if (lat == null || lon == null) linkedMapOf(
            "高德地图" to "amapuri://poi?keywords=$name&dev=0",
            "百度地图" to "baidumap://map/geocoder?address=$name",
            "腾讯地图" to "qqmap://map/search?keyword=$name"
        ) else linkedMapOf(
            "高德地图" to "amapuri://route/plan/?dlat=$lat&dlon=$lon&dname=$name&dev=0&t=0",
            "百度地图" to "baidumap://map/direction?destination=latlng:$lat,$lon|name:$name&coord_type=gcj02&mode=driving",
            "腾讯地图" to "qqmap://map/routeplan?type=drive&tocoord=$lat,$lon&to=$name"
        )
        SelectDialog(apps.keys.toList()) { app ->
            val context = BaseApplication.application
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(apps[app])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
            else showShortToast("未安装$app")
        }.show(manager)
    }
}
