// Stand-in for AMap's AMapLocation (com.amap.api.location): a location with its address parts; an
// errorCode of 0 means a fix. Parcelable, so that it can be stored.
package com.amap.api.location

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds coordinates, address parts and error state; writeToParcel and the private Parcel
 * constructor must keep the same field order, which CREATOR relies on to rebuild it.
 */
class AMapLocation() : Parcelable {
    var latitude = 0.0
    var longitude = 0.0
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var adCode: String? = null
    var address: String? = null
    var errorCode = 0
    var errorInfo: String? = "success"

    private constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        province = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        adCode = parcel.readString()
        address = parcel.readString()
        errorCode = parcel.readInt()
        errorInfo = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(district)
        dest.writeString(adCode)
        dest.writeString(address)
        dest.writeInt(errorCode)
        dest.writeString(errorInfo)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AMapLocation> {
            override fun createFromParcel(parcel: Parcel) = AMapLocation(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AMapLocation>(size)
        }
    }
}
