/*
 * Defines the order status codes, spaced by tens from 0 to 90, and maps each code to a display
 * label and a color resource.
 */
package cn.selsalia.jsycargoownerclient.order

import cn.selsalia.jsycargoownerclient.R

//支付前订单状态 0-已取消；10-待支付；20-待揽收；30-揽收中；
const val ORDER_CANCEL = 0
const val ORDER_WAIT_PAY = 10
const val ORDER_WAIT_RECEIVE = 20
const val ORDER_RECEIVING = 30
//支付后订单状态
const val ORDER_TRANSPORTING = 40
const val ORDER_WAIT_DELIVER = 50
const val ORDER_DELIVERING = 60
const val ORDER_WAIT_SIGN = 70
const val ORDER_ALREADY_SIGN = 80
const val ORDER_REJECT = 90

/**
 * ORDER_WAIT_DELIVER and ORDER_DELIVERING show the same label. A code not listed here returns null
 * from get.
 */
val orderStateMap = mapOf(
    Pair(ORDER_WAIT_PAY, "待支付"),
    Pair(ORDER_WAIT_RECEIVE, "待揽收"),
    Pair(ORDER_RECEIVING, "揽收中"),
    Pair(ORDER_TRANSPORTING, "在途中"),
    Pair(ORDER_WAIT_DELIVER, "派送中"),
    Pair(ORDER_DELIVERING, "派送中"),
    Pair(ORDER_WAIT_SIGN, "待自提"),
    Pair(ORDER_ALREADY_SIGN, "已签收"),
    Pair(ORDER_REJECT, "已拒收"),
    Pair(ORDER_CANCEL, "已取消"),
)

/**
 * Keys match orderStateMap one for one, so every status that has a label also has a color.
 */
val orderStateColorMap = mapOf(
    Pair(ORDER_WAIT_PAY, R.color.ui_examine_reject),
    Pair(ORDER_WAIT_RECEIVE, R.color.ui_1677FF),
    Pair(ORDER_RECEIVING, R.color.colorPrimary),

    Pair(ORDER_TRANSPORTING, R.color.colorPrimary),
    Pair(ORDER_WAIT_DELIVER, R.color.colorPrimary),
    Pair(ORDER_DELIVERING, R.color.colorPrimary),
    Pair(ORDER_WAIT_SIGN, R.color.ui_FF8361),
    Pair(ORDER_ALREADY_SIGN, R.color.ui_examine_success),
    Pair(ORDER_REJECT, R.color.ui_examine_reject),
    Pair(ORDER_CANCEL, R.color.ui_examine_reject),
)
