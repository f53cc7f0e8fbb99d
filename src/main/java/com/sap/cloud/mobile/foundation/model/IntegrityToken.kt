package com.sap.cloud.mobile.foundation.model

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * An Integrity token.
 *
 * @property token The integrity token.
 * @property expireTime The expire time to keep the token valid.
 * @constructor Create Token structure.
 */
@Serializable
class IntegrityToken(
    val token: String,
    val expireTime: Long,
) {
    /**
     * To check two integrity token is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntegrityToken) return false
        // Both fields must match, so the same token text with a different expiry is a different
        // value.
        if (token != other.token) return false
        if (expireTime != other.expireTime) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal tokens always hash alike. Each step multiplies
     * the running result by 31 before adding the next field's hash.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + expireTime.hashCode()
        return result
    }

    /**
     * To String
     */
    override fun toString(): String = json.encodeToString(serializer(), this)

    /**
     * From json.
     *
     * @param jsonString String representation of JSON
     * @return [IntegrityToken] model
     */
    companion object {
        @Suppress("unused")
        fun fromJson(jsonString: String): IntegrityToken = json.decodeFromString(jsonString)
    }
}
