/*
 * Serializable holder for a cargo's name, count, weight, volume, packing, pictures, video and a
 * list of CargoSpecification size entries; every field except count and its unit may be null.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class CargoSpecsData(
  var cargoName: String? = null,
  var cargoNumber: Int = 0,
  var cargoNumberType: Int = 1,//货物数量单位
  var cargoWeightUnit: Int? = null, //重量单位
  var cargoWeightShowText: String? = null, //重量单位汉字
  var cargoWeight: Double? = null, //原始数字重量
  var cargoWeightKg: Double? = null, //公斤重量
  var volume: Double? = null,
  var picture: List<Picture>? = null,
  var video: Picture? = null,
  var cargoSpecifications: List<CargoSpecification>? = null,
  var cargoPacking: String? = null
) : Serializable {

}
