// Stand-in for SecVerify's VerifyResult (com.mob.secverify.datatype): the tokens of a verification.
package com.mob.secverify.datatype

class VerifyResult(val opToken: String?, val token: String?, val operator: String?)
