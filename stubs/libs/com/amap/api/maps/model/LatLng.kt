// Stand-in for AMap's LatLng and LatLngBounds (com.amap.api.maps.model): a point, and the smallest
// box holding some points.
package com.amap.api.maps.model

import kotlin.math.max
import kotlin.math.min

/**
 * Values stay as given; AMap's LatLng clamps latitude and wraps longitude into range.
 */
data class LatLng(val latitude: Double, val longitude: Double)

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    class Builder {
        private var bounds: LatLngBounds? = null

        fun include(point: LatLng) = apply {
            val b = bounds
            bounds = if (b == null) LatLngBounds(point, point) else LatLngBounds(
                LatLng(min(b.southwest.latitude, point.latitude), min(b.southwest.longitude, point.longitude)),
                LatLng(max(b.northeast.latitude, point.latitude), max(b.northeast.longitude, point.longitude))
            )
        }

        fun build() = bounds ?: throw IllegalStateException("no included points")
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
