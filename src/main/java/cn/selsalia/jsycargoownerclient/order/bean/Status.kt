/*
 * Serializable holder for an order's status fields: settlement, invoicing, ordering, payment,
 * progress and revised-cargo states.
 */
package cn.selsalia.jsycargoownerclient.order.bean

import java.io.Serializable

/**
 * Every numeric code and the abnormal flag default to null, so a partly filled instance is valid;
 * only the two revised-cargo booleans are non-null, defaulting to true and false.
 */
data class Status(
    /**
     * 非正常订单标识
     */
    val abnormalWatermark: Boolean? = null,
    /**
     * 结算状态
     */
    val settlementStatus: Int? = null,
    /**
     * 承运商开票状态
     */
    val carrierInvoicingStatus: Int? = null,
    /**
     * 委托方开票状态
     */
    val consignorInvoicingStatus: Int? = null,
    /**
     * 下单方式
     */
    val orderingMethod: Int? = null,
    /**
     * 支付方式
     */
    val paymentMethod: Int? = null,
    /**
     * 支付状态
     */
    val paymentStatus: Int? = null,
    /**
     * 支付类型
     */
    val paymentType: Int? = null,
    /**
     * 状态
     */
    val progress: Int? = null,
    /**
     * 状态
     */
    val status: Int? = null,
    /**
     * 临运支付状态
     */
    val reviseCargoPaymentStatus: Int? = null,
    /**
     * 临运单状态
     */
    val reviseCargoStatus: Boolean = true,
    /**
     * 是否包含临运单
     */
    val whetherReviseCargo: Boolean = false
) : Serializable
