/*
 * Defines a sealed set of SDK exceptions, each pairing its message with a fixed ServiceErrorCode.
 */
package com.sap.cloud.mobile.foundation.app.security

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

sealed class SDKExceptions(
    override val message: String,
    private val errorCode: ServiceErrorCode
) : Exception(message) {
    /**
     * Always carries INTEGRITY_SERVICE_TOKEN_ERROR as its error code.
     */
    class IntegrityTokenErrorException(msg: String) : SDKExceptions(msg, ServiceErrorCode.INTEGRITY_SERVICE_TOKEN_ERROR)
}
