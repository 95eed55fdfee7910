// Stand-in for AMap search's input tips (com.amap.api.services.help.Inputtips), an online service:
// finds, on the main thread, the places whose name or address holds the keyword in the place table
// that the setting amap.places gives ("name|street|province|city|district|towncode|lat|lon", one
// place per ";"; by default the place the location settings give, see AMapLocationClient).
package com.amap.api.services.help

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.amap.api.services.core.LatLonPoint

class InputtipsQuery(val keyword: String, val city: String?)

class Inputtips(context: Context?, private val query: InputtipsQuery) {

    interface InputtipsListener {
        fun onGetInputtips(tips: List<Tip>, rCode: Int)
    }

    private var listener: InputtipsListener? = null

    fun setInputtipsListener(listener: InputtipsListener) {
        this.listener = listener
    }

    fun requestInputtipsAsyn() {
        val tips = Places.all().filter { query.keyword.isNotBlank() && (query.keyword in it.name || query.keyword in it.address) }
            .map { Tip(it.name, it.address, LatLonPoint(it.lat, it.lon), it.towncode.take(6)) }
        Handler(Looper.getMainLooper()).post { listener?.onGetInputtips(tips, 1000) }
    }
}

/** The place table of the map search stand-ins. */
internal class Place(
    val name: String, val address: String, val province: String, val city: String, val district: String,
    val towncode: String, val lat: Double, val lon: Double
)

internal object Places {
    fun all(): List<Place> = System.getProperty("amap.places", default()).split(';').filter { it.isNotBlank() }.map {
        val f = it.split('|')
        Place(f[0], f[1], f[2], f[3], f[4], f[5], f[6].toDouble(), f[7].toDouble())
    }

    private fun default() = listOf(
        System.getProperty("amap.address", "山东省济南市历下区泉城路1号"), street(),
        System.getProperty("amap.province", "山东省"), System.getProperty("amap.city", "济南市"),
        System.getProperty("amap.district", "历下区"), System.getProperty("amap.adcode", "370102") + "001",
        System.getProperty("amap.latitude", "36.661200"), System.getProperty("amap.longitude", "117.017200")
    ).joinToString("|")

    /** A place's address as a found place gives it: the street part, without province, city and district. */
    private fun street() = listOf("amap.province" to "山东省", "amap.city" to "济南市", "amap.district" to "历下区")
        .fold(System.getProperty("amap.address", "山东省济南市历下区泉城路1号")) { address, (key, default) -> address.removePrefix(System.getProperty(key, default)) }
}
