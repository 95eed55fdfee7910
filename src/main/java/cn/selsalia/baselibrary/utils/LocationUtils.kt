package cn.selsalia.baselibrary.utils

import android.content.Context
import android.location.LocationManager

/** Whether the GPS provider is on. */
fun checkGpsIsOpen(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
