// Stand-in for AMap's geofence client (com.amap.api.fence), which needs AMap's native location
// service: keeps round fences, and on adding one reports it created, then tells whether the current
// location (the one AMapLocationClient reports) is in or out of the circle, as a broadcast with the
// extras "event" and "customId" to the action given to createPendingIntent.
package com.amap.api.fence

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.DPoint
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GeoFenceClient(context: Context) {

    private val context = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private var activateAction = GEOFENCE_IN
    private var action: String? = null
    private var listener: GeoFenceListener? = null
    val allGeoFence = ArrayList<GeoFence>()

    fun setActivateAction(action: Int) {
        activateAction = action
    }

    fun createPendingIntent(action: String) {
        this.action = action
    }

    fun setGeoFenceListener(listener: GeoFenceListener) {
        this.listener = listener
    }

    fun addGeoFence(center: DPoint, radius: Float, customId: String) {
        val fence = GeoFence(customId, center, radius)
        allGeoFence.add(fence)
        handler.post {
            listener?.onGeoFenceCreateFinished(listOf(fence), 0, "")
            val here = AMapLocationClient.currentLocation()
            val inside = distance(here.latitude, here.longitude, center.latitude, center.longitude) <= radius
            val event = if (inside) GEOFENCE_IN else GEOFENCE_OUT
            val action = action
            if (action != null && activateAction and event != 0 && fence in allGeoFence) {
                context.sendBroadcast(
                    Intent(action).setPackage(context.packageName)
                        .putExtra("event", event).putExtra("customId", customId)
                )
            }
        }
    }

    fun removeGeoFence() {
        allGeoFence.clear()
    }

    companion object {
        const val GEOFENCE_IN = 1
        const val GEOFENCE_OUT = 2
        const val GEOFENCE_STAYED = 4

        /** Metres between two points on the earth's surface (haversine). */
        private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
            return 2 * 6371000.0 * asin(sqrt(a))
        }
    }
}

/** A round fence. */
class GeoFence(val customId: String, val center: DPoint, val radius: Float)

fun interface GeoFenceListener {
    fun onGeoFenceCreateFinished(geoFenceList: List<GeoFence>, errorCode: Int, errorInfo: String)
}
