// Stand-in for AMap's map controller (com.amap.api.maps): keeps the map type, the markers, the
// lines and the camera it is given; its view is redrawn when they change.
package com.amap.api.maps

import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

class AMap internal constructor(private val changed: () -> Unit = {}) {

    var mapType = MAP_TYPE_NORMAL
    val markers = ArrayList<MarkerOptions>()
    val polylines = ArrayList<PolylineOptions>()
    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
        changed()
    }

    fun addPolyline(options: PolylineOptions) {
        polylines.add(options)
        changed()
    }

    /** Takes every marker and line off the map. */
    fun clear() {
        markers.clear()
        polylines.clear()
        changed()
    }

    fun animateCamera(update: CameraUpdate) {
        camera = update
        changed()
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}
