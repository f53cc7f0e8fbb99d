@file:JvmName("ExceptionMapper")

package com.sap.cloud.mobile.foundation.common

import android.content.Context

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode
import com.sap.cloud.mobile.foundation.mobileservices.ServiceResult

import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import com.al.digipartsprd2.R

/*
Converts an exception to a Service Result Failure
*/
fun <T> Exception.toErrorResult(context: Context? = null): ServiceResult.Failure<T> {
    // The localized text is used only when a context is given; without one the English fallback
    // applies.
    val message = this.message ?: context?.getString(R.string.unknown_error) ?: "Unknown error"
    // SocketTimeoutException is an InterruptedIOException, so both map to TIME_OUT; SDKExceptions
    // pass on their own code, or UNKNOWN when they have none.
    return when (this) {
        is UnknownHostException -> ServiceResult.Failure(message, ServiceErrorCode.GENERAL_NO_NETWORK)
        is SocketTimeoutException -> ServiceResult.Failure(message, ServiceErrorCode.TIME_OUT)
        is InterruptedIOException -> ServiceResult.Failure(message, ServiceErrorCode.TIME_OUT)
        is SDKExceptions -> ServiceResult.Failure(message, this.errorCode ?: ServiceErrorCode.UNKNOWN)
        else -> ServiceResult.Failure(message)
    }
}
