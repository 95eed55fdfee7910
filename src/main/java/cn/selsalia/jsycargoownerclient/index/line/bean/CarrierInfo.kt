/*
 * Carrier details, Java-serializable, where only the id and name are required and every other
 * field defaults to null when absent.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

data class CarrierInfo(

    //承运人id
    val carrierId: String,
    //承运者名字
    val carrierName: String,
    val commentCount: Int? = null,
    val doorHeadPhoto: List<String>? = null,
    //承运者logo
    val logo: String? = null,
    //短信出量
    val smsVolumeCount: Int? = null,
    //单量
    val transactionCount: Int? = null,
    //浏览量
    val viewsCount: Int? = null
) : Serializable
