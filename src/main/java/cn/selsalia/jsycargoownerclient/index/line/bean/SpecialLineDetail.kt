/*
 * Holds one special freight line's details as an immutable value: carrier, route points, optional
 * per-piece, volume and weight prices, and status codes. Radiating lines reuse this type, so
 * details can nest.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import java.io.Serializable

/**
 * Java serialization needs CarrierInfo, LineAreaInfo and nested radiation entries to be
 * Serializable too, or writing throws NotSerializableException.
 */
data class SpecialLineDetail(
    val carrier: CarrierInfo,           //承运商
    val address : String,
    val carrierName : String,           //承运商名称
    val carrierId: String,              //承运商id
    val contractId: String,             //合同id
    val deliver: LineAreaInfo? = null,  //发货地
    val lineId: String,                 ///专线id
    val lineType: Int,                  //线路类型
    val piecesPrice: Double? = null,    //按件价格
    val radiationList: List<SpecialLineDetail>? = null,   //辐射线路
    val receive: LineAreaInfo? = null,  //收货地
    val reviewState: Int,               //审核状态
    val shelfState: Int,                //专线状态
    val signingState: Int,              //履约状态
    val transfer: LineAreaInfo? = null, //中转地
    val transitTime: Double? = null,       //运输时间
    val viewsCount: Int,                //浏览量
    val volumePrice: Double? = null,       //按体积
    val weightPrice: Double? = null        //按重量
) : Serializable
