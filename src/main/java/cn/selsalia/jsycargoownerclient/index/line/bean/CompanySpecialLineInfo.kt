/*
 * Holds one company's special freight line as a Serializable record. The trailing var fields can
 * be changed after construction; they hold the chosen pickup and delivery addresses, expected
 * pickup time and methods.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import cn.selsalia.jsycargoownerclient.index.query.bean.Label
import java.io.Serializable

/**
 * Omitted arguments take defaults: false service flags, commentCount 0, null labels and
 * totalPrice, and deliveryMethod and pickingMethod 1, meaning self-send and self-pickup.
 */
data class CompanySpecialLineInfo(
    val address: String?,
    val carrierName: String?,
    /* Indicates the carrier un id（企业id）*/
    val carrierId: String?,
    val deliverName: String?,
    val distance: Double?,
    val getGoodsServe: Boolean = false,
    val loadingGoodsServe: Boolean = false,
    val sendGoodsServe: Boolean = false,
    val unloadGoodsServe: Boolean = false,
    val piecesPrice: Double?,
    val receiveName: String?,
    val signingState: Int?,
    val transferName: String?,
    val transitTime: Double?,
    val labels: List<Label>?=null,
    val lineId: String?,
    val commentCount: Float = 0.toFloat(),
    val lineType: Int,

    //自提网点
    val oneselfDeliveryList: List<String>?,
    //配送网点
    val sendDeliveryList: List<String>?,

    val totalPrice:Double? = null,
    //货物自提网点
    var sendGoodSelfAddress: String? = null,
    //货物配送网点
    var getGoodSelfAddress: String? = null,
    var expectGetGoodTime: String? = null,
    //是否展示配送时间及配送费用
    var isShowSendAddress: Boolean = false,
    //送货方式（1.自送；2.送到指定网点；3，送到门）
    var deliveryMethod: Int = 1,
    //取货方式（1.自取；2.送货上门）
    var pickingMethod: Int = 1

) : Serializable
