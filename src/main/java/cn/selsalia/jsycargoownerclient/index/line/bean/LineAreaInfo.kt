/*
 * Serializable area record that pairs a code and names with contact and coverage lists.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if every ContactItem and CoverArea element is also
 * serializable.
 */
data class LineAreaInfo(
    val areaCode: String,
    val areaName: String,
    val contactItems: List<ContactItem>,
    val coverAreas: List<CoverArea>,
    val description: String,
    val lineAreaName: String
):Serializable
