/*
 * Describes one picture by id, type and url; url defaults to an empty string, never null.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class Picture(var id: Int? = null, var type: Int? = null, var url: String = "") : Serializable
