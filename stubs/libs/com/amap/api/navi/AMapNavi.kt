// Stand-in for AMap's navigation engine (com.amap.api.navi), native and online: computes a drive
// route from the start through the waypoints to the end as straight segments, keeps it among the
// paths by its route id, and reports the result to the listeners on the main thread.
package com.amap.api.navi

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviStep
import com.amap.api.navi.model.NaviLatLng

class AMapNavi private constructor(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private val listeners = ArrayList<AMapNaviListener>()
    private var nextRouteId = 1
    val naviPaths = HashMap<Int, AMapNaviPath>()

    fun addAMapNaviListener(listener: AMapNaviListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeAMapNaviListener(listener: AMapNaviListener) {
        listeners.remove(listener)
    }

    fun calculateDriveRoute(
        from: List<NaviLatLng>, to: List<NaviLatLng>, wayPoints: List<NaviLatLng>?, strategy: Int
    ): Boolean {
        if (from.isEmpty() || to.isEmpty()) {
            val result = AMapCalcRouteResult(IntArray(0), 3)
            handler.post { listeners.toList().forEach { it.onCalculateRouteFailure(result) } }
            return false
        }
        val points = listOf(from[0]) + wayPoints.orEmpty() + to[0]
        val routeId = nextRouteId++
        naviPaths.clear()
        naviPaths[routeId] = AMapNaviPath(points.zipWithNext { a, b -> AMapNaviStep(listOf(a, b)) })
        val result = AMapCalcRouteResult(intArrayOf(routeId), 0)
        handler.post { listeners.toList().forEach { it.onCalculateRouteSuccess(result) } }
        return true
    }

    companion object {
        private var instance: AMapNavi? = null

        /** One engine per application. */
        @JvmStatic
        fun getInstance(context: Context): AMapNavi {
            val app = context.applicationContext
            return instance?.takeIf { it.context === app } ?: AMapNavi(app).also { instance = it }
        }
    }
}
