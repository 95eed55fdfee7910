/*
 * Holds one special line entry, with its carrier, route point names, distance, transit time, four
 * service flags, piece, volume and weight prices, labels and review count, as a Serializable data
 * class.
 */
package cn.selsalia.jsycargoownerclient.index.line.bean

import cn.selsalia.jsycargoownerclient.index.query.bean.Label
import java.io.Serializable

/**
 * Only lineType must be given; every other field defaults to null or false, so partial entries can
 * be built, and serializing one works only if its labels list and each Label are serializable.
 */
data class SpecialLineInfo(
    /*
    * 地址
    * */
    val address: String? = null,
    /*
    * 承运商名字
    * */
    val carrierName: String? = null,
    /*
    * 承运商ID
    * */
    val carrierId: String? = null,
    /*
    * 交货名字
    * */
    val deliverName: String? = null,
    /*
    * 距离
    * */
    val distance: Double? = null,
    val getGoodsServe: Boolean = false,
    val loadingGoodsServe: Boolean = false,
    val sendGoodsServe: Boolean = false,
    val unloadGoodsServe: Boolean = false,
    /*
    * 件价
    * */
    val piecesPrice: Double? = null,
    /*
    * 收货名字
    * */
    val receiveName: String? = null,
    /*
    * 签收状态
    * */
    val signingState: Int? = null,
    /*
    * 中转名字
    * */
    val transferName: String? = null,
    /*
    * 中转时效
    * */
    val transitTime: Double? = null,
    /*
    * 标签
    * */
    val labels: List<Label>? = null,
    val lineId: String? = null,
    /*
    * LOGO
    * */
    val logo: String? = null,
    /*
    * 评价条数
    * */
    val commentCount: Int? = null,
    /*
    * 线路类型
    * */
    val lineType: Int,
    val id: Int? = null,
    /**
     * 方价
     */
    val volumePrice: Double? = null,
    /**
     * 吨价
     */
    val weightPrice: Double? = null
) : Serializable
