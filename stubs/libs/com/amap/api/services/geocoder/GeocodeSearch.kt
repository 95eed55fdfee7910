// Stand-in for AMap search's reverse geocoding (com.amap.api.services.geocoder), an online service:
// answers, on the main thread, with the address of the place nearest to the point in the map search
// stand-ins' place table (see Inputtips).
package com.amap.api.services.geocoder

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.help.Places

class RegeocodeQuery(val point: LatLonPoint, val radius: Float, val latLonType: String)

class RegeocodeAddress(
    val formatAddress: String?, val province: String?, val city: String?, val district: String?, val towncode: String?
)

class RegeocodeResult(val regeocodeQuery: RegeocodeQuery, val regeocodeAddress: RegeocodeAddress?)

class GeocodeResult

class GeocodeSearch(context: Context?) {

    interface OnGeocodeSearchListener {
        fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int)
        fun onGeocodeSearched(result: GeocodeResult?, rCode: Int)
    }

    private var listener: OnGeocodeSearchListener? = null

    fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener) {
        this.listener = listener
    }

    fun getFromLocationAsyn(query: RegeocodeQuery) {
        val p = query.point
        val place = Places.all().minByOrNull { (it.lat - p.latitude) * (it.lat - p.latitude) + (it.lon - p.longitude) * (it.lon - p.longitude) }
        val address = place?.let { RegeocodeAddress(it.province + it.city.takeIf { c -> c != it.province }.orEmpty() + it.district + it.address, it.province, it.city, it.district, it.towncode) }
        Handler(Looper.getMainLooper()).post { listener?.onRegeocodeSearched(RegeocodeResult(query, address), 1000) }
    }

    companion object {
        const val AMAP = "autonavi"
    }
}
