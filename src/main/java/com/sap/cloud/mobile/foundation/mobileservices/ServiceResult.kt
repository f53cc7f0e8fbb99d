package com.sap.cloud.mobile.foundation.mobileservices

/**
 * ServiceResult used in send method for request/response exchange with any service.
 *
 * Each service shall use its sub-class of ServiceResult to receive type-strong reply message.
 */
sealed class ServiceResult<T> {
    /**
     * Indicate the success of request.
     *
     * @param data Result returned by service for info from request.
     */
    data class Success<T>(val data: T) : ServiceResult<T>() {
        /**
         * Uses the upper-case SUCCESS label instead of the generated data class text.
         */
        override fun toString(): String {
            return "SUCCESS(data=$data)"
        }
    }

    /**
     * Indicate the failure of request.
     *
     * @param message Error message returned by the service
     * @param code Pre-define error code types or type-specific error code
     */
    data class Failure<T>(val message: String, val code: ServiceErrorCode = ServiceErrorCode.UNKNOWN) :
        ServiceResult<T>() {
        /**
         * Prints the message and the code, which is UNKNOWN when none was given.
         */
        override fun toString(): String {
            return "FAILURE(message=$message, code=$code)"
        }
    }
}
