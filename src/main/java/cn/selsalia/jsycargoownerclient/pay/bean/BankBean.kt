package cn.selsalia.jsycargoownerclient.pay.bean

import java.io.Serializable

/**
 * A bank the user can choose.
 */
data class BankBean(val id: Int, val bankName: String) : Serializable
