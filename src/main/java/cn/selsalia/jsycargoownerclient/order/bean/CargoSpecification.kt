/*
 * Pairs a cargo piece count with length, width and height, each defaulting to zero.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class CargoSpecification(
    var cargoNumber: Int =0,//货物件数
    var high: Int=0,//高度
    var id:Int?=null,
    var length: Int=0,//长度
    var wide: Int=0//宽度

): Serializable
