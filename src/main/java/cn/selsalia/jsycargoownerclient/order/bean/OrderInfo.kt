/*
 * Holds one order's data as a serializable value, and supplies lookup tables that turn integer
 * codes into Chinese display labels, plus a default expected time window. Every constructor
 * parameter has a default, so an instance can be built from partial data. Map.get returns null for
 * a code that is not in a table, so callers must handle that case.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * Only isSelect and invoiceBody are var, so only they can change after construction. Java
 * serialization succeeds only when every non-null nested object is also Serializable.
 */
data class OrderInfo(
    val address: Address? = null,
    val appreciationService: AppreciationService? = null,
    val cargo: Cargo? = null,
    val cargoSpecifications: List<CargoSpecification>? = null,
    val carrier: Carrier? = null,
    val consignor: Consignor? = null,
    val id: String? = null,
    val newNode: NewNode? = null,
    val operator: Operator? = null,
    val orderNumber: String? = null,
    val picture: List<Picture>? = null,
    val price: Price? = null,
    val pickUpCode: String? = null,
    val qrCodeImageUrl: String? = null,
    val status: Status? = null,
    val time: Time? = null,
    val transport: Transport? = null,
    val type: Int? = null,
    var isSelect: Boolean = false,
    var invoiceBody: String? = null
) : Serializable

// 货物类型
val cargoNumberTypeMap = mapOf(
    1 to "件",
    2 to "托",
    3 to "个",
    4 to "桶",
    5 to "捆",
    6 to "箱",
    7 to "裸"
)

// 货物包装类型
val cargoPackingMap = mapOf(
    0 to "无",
    1 to "纸箱",
    2 to "铁桶",
    3 to "纤袋",
    4 to "泡沫箱",
    5 to "托盘",
    6 to "木箱",
    7 to "铁箱",
    8 to "膜"
)

// 货物支付类型
val paymentMethodMap = mapOf(
    1 to "寄付现结",
    2 to "到付",
    3 to "寄付月结"
)

// 货物付款方式
val paymentTypeMap = mapOf(
    1 to "微信支付",
    2 to "转账",
    3 to "个人钱包",
    4 to "企业账户"
)

// 货物支付状态
val paymentStatusMap = mapOf(
    1 to "未支付",
    2 to "支付中",
    3 to "已支付",
    4 to "支付失败",
    5 to "已退款"
)

// 自定义运输流程
val orderProgressMap = mapOf(
    201 to "您的订单开始处理",
    301 to "等待自送至发货点",
    302 to "等待发货站点分配司机上门取货",
    303 to "等待取货司机接单",
    304 to "等待取货司机上门取货",

    401 to "等待发货站点接收货物",
    402 to "发货站点已接收货物",
    403 to "干线运输中",

    501 to "等待分配送货司机",
    502 to "等待送货司机接单",

    601 to "等待送货司机上门",
    701 to "等待收货人上门取货",
    801 to "收货人已签收",
    901 to "收货人已拒收"
)

/**
 * Times are kept as zero-padded 24-hour strings, so comparing them as text keeps time order.
 */
val EXPECT_START_TIME = "05:00"
val EXPECT_END_TIME = "21:00"
