package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Represents no authentication.
 *
 * @property type "none".
 * @property requireOtp Whether OTP is required or not.
 */
@Serializable
class NoneAuth(val type: String = "none") : ModelBase() {
    /**
     * Declared in the body rather than the constructor, so callers set it after construction. It
     * starts as false.
     */
    var requireOtp: Boolean = false

    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }

    /**
     * From json.
     *
     * @param str String representation of JSON
     * @return [NoneAuth] model
     */
    companion object {
        @Suppress("unused")
        fun fromJson(str: String): NoneAuth {
            return json.decodeFromString(str)
        }
    }
}
