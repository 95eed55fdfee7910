/*
 * Latitude and longitude pair stored as doubles, serializable, compared by value.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

data class GepPoint(
    val lat: Double,
    val lon: Double
):Serializable
