package cn.selsalia.jsycargoownerclient.mine.address

import java.io.Serializable

/**
 * The place picked on the map, returned under "key_address_info".
 */
data class MapAddressInfo(
    val address: String? = null,
    val province: String? = null,
    val city: String? = null,
    val area: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val towncode: String? = null
) : Serializable
