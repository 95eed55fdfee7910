// Stand-in for AMap's MarkerOptions and BitmapDescriptorFactory (com.amap.api.maps.model): a marker's
// place and its icon, an image resource.
package com.amap.api.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set

    fun position(latLng: LatLng?) = apply { position = latLng }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
}

class BitmapDescriptor(val resourceId: Int)

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
