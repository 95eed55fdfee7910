// Stand-in for SecVerify's VerifyException (com.mob.secverify.common.exception): a failure with its code.
package com.mob.secverify.common.exception

class VerifyException(val code: Int, message: String) : Exception(message)
