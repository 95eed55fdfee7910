package cn.selsalia.jsycargoownerclient.mine.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user's region: the area's code and its full name.
 */
@Parcelize
data class Address(val areaCode: String? = null, val areaName: String? = null) : Parcelable
