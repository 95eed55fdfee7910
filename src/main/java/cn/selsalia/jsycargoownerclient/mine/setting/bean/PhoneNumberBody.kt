/*
 * Data holder pairing a code with a new mobile number, both required non-null strings.
 */
package cn.selsalia.jsycargoownerclient.mine.setting.bean

data class PhoneNumberBody(val code: String, val newMobile: String)
