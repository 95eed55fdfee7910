// Stand-in for AMap's AMapLocationListener (com.amap.api.location).
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation)
}
