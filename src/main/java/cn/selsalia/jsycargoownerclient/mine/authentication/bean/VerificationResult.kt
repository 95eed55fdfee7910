/*
 * Holds four required pass/fail flags for birth, date, number and sex checks, serializable as one
 * object.
 */
package cn.selsalia.jsycargoownerclient.mine.authentication.bean

import java.io.Serializable

data class VerificationResult(
    val valid_birth: Boolean,
    val valid_date: Boolean,
    val valid_number: Boolean,
    val valid_sex: Boolean
):Serializable
