/*
 * Holds one carrier line's route names, prices, status codes and service flags as an immutable
 * data class.
 */
package cn.selsalia.jsycargoownerclient.index.query.bean

/**
 * Every field except the four service flags defaults to null, which keeps absent values apart from
 * zero; since all parameters have defaults, a no-argument constructor also exists.
 */
data class CarrierLineInfo (
    /*辐射范围*/
    val coverList : List<String>?=null,
    /* 发货省市区*/
    val deliverName : String?=null,
    val failReason : String?=null,
    val lineId : String?=null,
    /* 线路接单类型*/
    val lineType : Int?=null,
    val needEarnestMoney : Int?=null,
    /* 件均价*/
    val piecesPrice : Double?=null,
    val radiationList : List<String>?=null,
    /* 收货省市区信息*/
    val receiveName : String?=null,
    val residueEarnestMoney : Double?=null,
    val reviewStatus : Int?=null,
    /*上架状态*/
    val shelfStatus : Int?=null,
    /* 签约状态*/
    val signingState : Int?=null,
    val transferName : String?=null,
    val transitTime : Int?=null,
    /* 方数价*/
    val volumePrice : Double?=null,
    /* 公斤价*/
    val weightPrice : Double?=null,
    val getGoodsServe : Boolean=false,
    val loadingGoodsServe : Boolean=false,
    /* 送货服务*/
    val sendGoodsServe : Boolean=false,
    /* 卸货服务*/
    val unloadGoodsServe : Boolean=false
)
