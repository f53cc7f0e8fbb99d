/*
 * Models an API-key-only authentication setting as JSON: toString encodes the type and OTP flag
 * with the shared json instance, and parse decodes that text back.
 */
package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
class APIKeyOnlyAuth(private val type: String):ModelBase() {
    private var requireOtp: Boolean = false

    /**
     * The no-argument form fills type with "apikeyonly".
     */
    constructor():this("apikeyonly")

    override fun toString():String  {
        return json.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(str:String):APIKeyOnlyAuth  {
            return json.decodeFromString(str)
        }
    }
}
