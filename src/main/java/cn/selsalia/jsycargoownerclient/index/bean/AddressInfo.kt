package cn.selsalia.jsycargoownerclient.index.bean

import java.io.Serializable

/**
 * A province, city or district picked in SelectAddressDialog (level 1, 2, 3); province, city and area
 * carry the names of the levels above it when a caller fills them in.
 */
data class AddressInfo(
    var areaCode: Int,
    val level: Int,
    var name: String,
    val parentCode: Int,
    val shortName: String?,
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var isSelected: Boolean = false
) : Serializable
