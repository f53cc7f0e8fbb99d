/*
 * Bundles a report string, app and device info and a list of sessions, all with defaults, into one
 * serializable value whose toString gives its JSON.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

@Serializable
data class TelemetryReport(
    val report: String = "",
    val appInfo: AppInfo = AppInfo(),
    val deviceInfo: DeviceInfo = DeviceInfo(),
    val sessions: List<Session> = listOf()
) {
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }

}
