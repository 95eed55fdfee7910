/*
 * Holds one park entry, as listed in ParkResponse records; every field defaults to null, so
 * missing values stay null.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

data class ParkInfo(
        val parkId: String? = null,
        val address: String? = null,
        val fullAddress: String? = null,
        val name: String? = null,
        val distance: Double? = null,
        val logo: String? = null,
        val parkStatusEnum: String? = null,
        val phone: String? = null
)
