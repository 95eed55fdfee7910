// Stand-in for AMap's CameraUpdateFactory (com.amap.api.maps): a camera move that shows the given
// bounds with a padding in pixels.
package com.amap.api.maps

import com.amap.api.maps.model.LatLngBounds

class CameraUpdate(val bounds: LatLngBounds, val padding: Int)

object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(bounds, padding)
}
