/*
 * Serializable date option holding a label, real date, and selection flag.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class SelectDate(
        var dateName: String,
        var realDate: String,
        var isSelect: Boolean=false
) : Serializable {


}
