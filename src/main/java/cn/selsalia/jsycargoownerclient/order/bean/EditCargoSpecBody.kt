/*
 * Cargo, specification and picture data for an edit, held in read-only lists, unlike
 * CreateOrderBody's mutable ones.
 */
package cn.selsalia.jsycargoownerclient.order.bean

data class EditCargoSpecBody(
    var cargo: Cargo? = null,
    var cargoSpecifications: List<CargoSpecification>? = null,
    val ordersPictures: List<Picture>? = null
)
