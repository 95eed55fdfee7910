/*
 * Holds one non-null integer payStatus; unlike the other beans here, it has no default.
 */
package cn.selsalia.jsycargoownerclient.pay.bean

data class PayResult(val payStatus: Int)
