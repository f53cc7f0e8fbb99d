package com.sap.cloud.mobile.foundation.common

import com.sap.cloud.mobile.foundation.mobileservices.ServiceErrorCode

/**
 * Represents an error that SDK services could encounter at runtime
 *
 * @param message the detail message if any
 * @param errorCode the service error code that is mapped to this exception
 */
sealed class SDKExceptions(
    override val message: String?,
    val errorCode: ServiceErrorCode?
): Exception(message) {
    /**
     * These theme exceptions carry neither message nor error code, so toErrorResult falls back to
     * a generic message with no code.
     */
    class ThemeIsNotAvailableException protected constructor(): SDKExceptions(null, null)
    class ThemeDownloadEmptyResponseBodyException protected constructor(): SDKExceptions(null, null)
    class ThemeDownloadUnzipFailedException protected constructor(): SDKExceptions(null, null)
    class UserSessionInvalidException(msg: String): SDKExceptions(msg, ServiceErrorCode.USER_SESSION_INVALID)
    /**
     * Each object is one shared instance, so every throw reuses the same exception and the stack
     * trace captured when it was first created.
     */
    object EmptyUsageUploadException: SDKExceptions("No usage data to be uploaded.", ServiceErrorCode.USAGE_SERVICE_UPLOAD_EMPTY)
    object EmptyLogUploadException: SDKExceptions("Empty log", ServiceErrorCode.LOGGING_SERVICE_UPLOAD_EMPTY_LOG)
    object AttestationTokenMissingException: SDKExceptions("Attestation token is missing", ServiceErrorCode.ATTESTATION_SERVICE_TOKEN_MISSING)
    object AttestationTokenInvalidException: SDKExceptions("Attestation token is expired or invalid", ServiceErrorCode.ATTESTATION_SERVICE_TOKEN_INVALID)
    class ThemeNotModifiedException(msg: String): SDKExceptions(msg, ServiceErrorCode.THEME_DOWNLOAD_SERVICE_THEME_NOT_MODIFIED)
}
