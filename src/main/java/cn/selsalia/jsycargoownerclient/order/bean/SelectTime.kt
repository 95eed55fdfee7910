/*
 * Serializable time slot: start and end strings, optional label, unselected by default.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class SelectTime(
        var startTime: String,
        var endTime: String,
        var timeName:String?=null,
        var isSelect: Boolean=false
) : Serializable{

}
