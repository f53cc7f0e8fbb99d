package com.sap.cloud.mobile.foundation.model

/**
 * Throws the [AppConfigException] for a missing or invalid configuration property.
 */
object PropertyErrors {
    fun propertyMissing(property: String): Nothing = throw AppConfigException.PropertyMissing(property)

    fun invalidPropertyValue(property: String, value: Any): Nothing =
        throw AppConfigException.InvalidPropertyValue(property, value)
}
