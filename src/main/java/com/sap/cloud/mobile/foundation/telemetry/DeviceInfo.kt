/*
 * Holds the platform name and version plus the device model and model version as a serializable
 * value. Equality and hashing compare all four strings in declaration order. toString renders the
 * same fields as JSON through the shared json instance.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

/**
 * Some basic information about the device where the application is running.
 */
@Serializable
public class DeviceInfo(
    /**
     * Platform operating system name.
     */
    private val platform: String = "",

    /**
     * Operating system version of the platform.
     */
    private val platformVersion: String = "",

    /**
     * Device model.
     */
    private val deviceModel: String = "",

    /**
     * Device model version.
     */
    private val deviceModelVersion: String = "",
) {
    /**
     * Compares only the four strings, so two instances built from equal values are interchangeable
     * as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfo) return false
        if (platform != other.platform) return false
        if (platformVersion != other.platformVersion) return false
        if (deviceModel != other.deviceModel) return false
        if (deviceModelVersion != other.deviceModelVersion) return false
        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next field's hash. Swapping
     * values between fields therefore usually gives a different hash, while equal objects still
     * share one.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + platformVersion.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + deviceModelVersion.hashCode()
        return result
    }

    /**
     * Uses the generated serializer with the shared json settings instead of the default identity
     * text.
     */
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
