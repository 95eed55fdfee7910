/*
 * Immutable code-and-name pair that supports Java serialization, so enclosing serializable beans
 * can hold it.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

data class CoverArea(
    val areaCode: String,
    val areaName: String
):Serializable
