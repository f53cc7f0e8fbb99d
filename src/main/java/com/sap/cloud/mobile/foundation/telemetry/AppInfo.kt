/*
 * Holds an application's name and version as a serializable value. Equality, hashing and the
 * string form all derive from those two fields, and toString emits JSON through the shared json
 * instance.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * Some basic information about the application.
 */
@Serializable
public class AppInfo(
    /**
     * Application name.
     */
    private val application: String = "",

    /**
     * Application version.
     */
    private val appVersion: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfo) return false
        if (application != other.application) return false
        if (appVersion != other.appVersion) return false
        return true
    }

    /**
     * Folds both fields with the multiplier 31, so equal objects share a hash code.
     */
    override fun hashCode(): Int {
        var result = application.hashCode()
        result = 31 * result + appVersion.hashCode()
        return result
    }

    /**
     * Encodes through the generated serializer and the shared json configuration, so the text is
     * JSON.
     */
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
