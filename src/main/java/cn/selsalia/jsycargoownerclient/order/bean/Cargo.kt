package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * 货物信息
 */
data class Cargo(

    var cargoName: String? = null, // 货物名称
    var cargoNumber: Int? = null, // 货物数量
    var cargoNumberType: Int? = null, // 货物数量类型
    var cargoPacking: String? = null, // 货物包装
    var cargoVolume: Double? = null, // 货物体积
    var cargoWeight: Double? = null, // 货物重量
    var cargoWeightKg: Double? = null, // 货物重量 kg 字段
    var cargoWeightShowText: String? = null, // 货物重量 + 单位
    var cargoWeightUnit: Int? = null // 货物重量单位

): Serializable
