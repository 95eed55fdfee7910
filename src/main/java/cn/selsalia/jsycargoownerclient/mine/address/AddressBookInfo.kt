/*
 * Holds one saved address as the view model delivers it. It travels between screens as a
 * Serializable intent extra, and latitude and longitude default to 0.0.
 */
package cn.selsalia.jsycargoownerclient.mine.address

import java.io.Serializable

data class AddressBookInfo(
    var address: String? = null,
    var area: String? = null,
    var city: String? = null,
    val id: String? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var mobile: String? = null,
    var name: String? = null,
    var province: String? = null,
    var zoningCode: String? = null
) : Serializable
