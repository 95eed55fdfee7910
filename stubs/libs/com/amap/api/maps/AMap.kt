// Stand-in for AMap's map controller (com.amap.api.maps): keeps the map type, the markers, the
// lines and the camera it is given.
package com.amap.api.maps

import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions

class AMap internal constructor() {

    var mapType = MAP_TYPE_NORMAL
    val markers = ArrayList<MarkerOptions>()
    val polylines = ArrayList<PolylineOptions>()
    var camera: CameraUpdate? = null
        private set

    fun addMarker(options: MarkerOptions) {
        markers.add(options)
    }

    fun addPolyline(options: PolylineOptions) {
        polylines.add(options)
    }

    fun animateCamera(update: CameraUpdate) {
        camera = update
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}
