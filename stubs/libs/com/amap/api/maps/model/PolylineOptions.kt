// Stand-in for AMap's PolylineOptions (com.amap.api.maps.model): a line's points, width and colour.
package com.amap.api.maps.model

import android.graphics.Color

class PolylineOptions {
    val points = ArrayList<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set

    fun add(vararg points: LatLng) = apply { this.points.addAll(points) }
    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}
