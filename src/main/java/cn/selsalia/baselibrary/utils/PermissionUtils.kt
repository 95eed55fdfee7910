package cn.selsalia.baselibrary.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

val permission_locations: List<String> =
    listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** Asks for permissions from an activity context; onGranted runs once all are granted. */
fun checkPermissions(context: Context, permissions: List<String>, onGranted: () -> Unit) {
    XXPermissions.with(context as Activity).permission(permissions).request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) onGranted()
        }
    })
}

/** Asks for the location permissions; onDenied learns whether the user chose not to be asked again. */
fun requestLocationPerm(context: Context, onGranted: () -> Unit, onDenied: (Boolean) -> Unit) {
    XXPermissions.with(context as Activity).permission(permission_locations).request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
            if (allGranted) onGranted()
        }

        override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
            onDenied(doNotAskAgain)
        }
    })
}
