package cn.selsalia.jsycargoownerclient.index.query.bean

/**
 * @Description 附近承运商信息
 */
data class CarrierInfo (
    val address:String? = null,
    val carrierId:String? = null,
    val carrierName:String? = null,
    val commentCount:Int? = null,
    val deliverLineAreaName:String? = null,
    val distance:Double? = null,
    val labels:List<Label>? = null,
    val lat:Double? = null,
    val logo:String? = null,
    val lon:Double? = null,
    val receiveLineAreaName:String? = null,
    val visitDateTime:String? = null
)
