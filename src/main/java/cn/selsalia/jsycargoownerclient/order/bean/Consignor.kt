/*
 * Serializable record of who placed an order (creator id, mobile and name), plus tenant, customer
 * document number and order remarks; its fields cannot be reassigned.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

data class Consignor(
  val creator: String? = null,
  val creatorMobile: String? = null,
  val creatorName: String? = null,
  val customerDocNo: String? = null,//客户单据编号自定义
  val serviceRemarks: String? = null,//下单备注
  val tenantId: String? = null,
  val tenantName: String? = null
): Serializable{

}
