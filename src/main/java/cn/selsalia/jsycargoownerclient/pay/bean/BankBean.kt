package cn.selsalia.jsycargoownerclient.pay.bean

import java.io.Serializable

/**
 * A bank the user can pick for a card.
 */
data class BankBean(
    val id: Int,
    val bankName: String
) : Serializable
