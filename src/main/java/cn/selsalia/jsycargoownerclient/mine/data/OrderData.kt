package cn.selsalia.jsycargoownerclient.mine.data

/**
 * 数据中心订单数据
 */
data class OrderData(val beCollectNumber: Int,
                     val createOrdersNumber: Int? = null,
                     val dispatchNumber: Int,
                     val invoiceAmount: Double? = null,
                     val onTheRoadNumber: Int,
                     val otherNumber: Int,
                     val payAmount: Double? = null,
                     val signForNumber: Int,
                     val totalAmount: Double? = null,
                     val totalNumber: Int,
                     val totalRefundNumber: Int,
                     val transportNumber: Int,
                     val waitSignForNumber: Int)
