/*
 * Holds an optional pickup driver name and mobile, serializable so instances can be passed whole.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class PickUpTransport(val driverUserMobile: String? = null, val driverUserName: String? = null) : Serializable
