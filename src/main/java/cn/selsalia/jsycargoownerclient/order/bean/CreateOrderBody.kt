/*
 * Mutable order-creation payload whose fields all start null except paymentMethod, so a caller can
 * fill it in step by step.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * Java serialization throws if any set nested object is not itself Serializable.
 */
data class CreateOrderBody(
    var address: Address? = null,
    var appreciationService: AppreciationService? = null,
    var cargo: Cargo? = null,
    var cargoSpecifications: MutableList<CargoSpecification>? = null,
    var carrier: Carrier? = null,
    var customerDocNo: String? = null,
    var id: String? = null,
    var orderingMethod: Int? = null,
    var ordersPictures: MutableList<Picture>? = null,
    var serviceRemarks: String? = null,
    var transport: Transport? = null,
    var paymentMethod: Int = 1
) : Serializable
