// Stand-in for SecVerify's VerifyCallback (com.mob.secverify): the outcome of a one-key verification.
package com.mob.secverify

import com.mob.secverify.common.exception.VerifyException
import com.mob.secverify.datatype.VerifyResult

abstract class VerifyCallback {
    abstract fun onOtherLogin()
    abstract fun onUserCanceled()
    abstract fun onComplete(verifyResult: VerifyResult?)
    abstract fun onFailure(e: VerifyException)
}
