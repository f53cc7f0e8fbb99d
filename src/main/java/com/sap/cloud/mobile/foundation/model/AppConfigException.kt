/*
 * Defines a sealed set of exceptions: three singletons carry empty messages, while the data
 * classes build their message from the property name and its value.
 */
package com.sap.cloud.mobile.foundation.model

sealed class AppConfigException(message: String): Exception(message) {
    object InvalidPublicKey: AppConfigException("")
    object SignatureVerificationFail: AppConfigException("")
    object FormatNotSupported: AppConfigException("")


    data class PropertyMissing(private val property: String): AppConfigException(property)
    /**
     * For property "port" and value -1, the message is "port: -1".
     */
    data class InvalidPropertyValue(private val property: String, private val value: Any): AppConfigException("$property: $value")
}
