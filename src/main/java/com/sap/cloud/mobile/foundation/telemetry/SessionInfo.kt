/*
 * A serializable holder for a session id, empty by default, whose toString returns its JSON form.
 */
package com.sap.cloud.mobile.foundation.telemetry

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable

@Serializable
data class SessionInfo(val sessionId: String = "")
{
    override fun toString(): String {
        return json.encodeToString(SessionInfo.serializer(), this)
    }
}
