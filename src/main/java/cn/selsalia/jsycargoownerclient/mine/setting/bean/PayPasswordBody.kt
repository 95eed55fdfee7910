/*
 * Data holder carrying newPayPassword, payPassword and code, all three required non-null strings.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.bean

data class PayPasswordBody(val newPayPassword: String, val payPassword: String, val code: String)
