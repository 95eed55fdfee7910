// Stand-in for AMap's location client (com.amap.api.location), a device service with native parts
// that calls AMap's servers: reports, on the main thread, the location the system properties give
// (amap.latitude, amap.longitude, amap.province, amap.city, amap.district, amap.adcode,
// amap.address; by default a place in Jinan), once, or every interval until stopped.
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class AMapLocationClient(context: Context?) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: AMapLocationListener? = null
    private var option = AMapLocationClientOption()
    private val report = object : Runnable {
        override fun run() {
            listener?.onLocationChanged(currentLocation())
            if (!option.isOnceLocation && !option.isOnceLocationLatest) handler.postDelayed(this, option.interval)
        }
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun startLocation() {
        handler.removeCallbacks(report)
        handler.post(report)
    }

    fun stopLocation() {
        handler.removeCallbacks(report)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }

    companion object {
        @JvmStatic
        fun updatePrivacyShow(context: Context?, isContains: Boolean, isShow: Boolean) {
        }

        @JvmStatic
        fun updatePrivacyAgree(context: Context?, isAgree: Boolean) {
        }

        /** The location the settings give. */
        internal fun currentLocation() = AMapLocation().apply {
            latitude = System.getProperty("amap.latitude", "36.661200").toDouble()
            longitude = System.getProperty("amap.longitude", "117.017200").toDouble()
            province = System.getProperty("amap.province", "山东省")
            city = System.getProperty("amap.city", "济南市")
            district = System.getProperty("amap.district", "历下区")
            adCode = System.getProperty("amap.adcode", "370102")
            address = System.getProperty("amap.address", "山东省济南市历下区泉城路1号")
        }
    }
}
