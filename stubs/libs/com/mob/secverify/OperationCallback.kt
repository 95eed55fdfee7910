// Stand-in for SecVerify's OperationCallback (com.mob.secverify): the outcome of an operation.
package com.mob.secverify

import com.mob.secverify.common.exception.VerifyException

abstract class OperationCallback<T> {
    abstract fun onComplete(data: T)
    abstract fun onFailure(e: VerifyException?)
}
