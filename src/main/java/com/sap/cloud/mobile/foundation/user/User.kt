package com.sap.cloud.mobile.foundation.user

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * User model, serializable to and from JSON.
 */
@Serializable
data class User(
    /** The identifier of the user. */
    val id: String,

    /** The user name of the user. */
    val userName: String,

    /** The user's roles, denoted by role name. */
    val roles: List<String> = emptyList(),

    val name: UserName? = null,

    val emails: List<Email> = emptyList()
) {
    @Serializable
    data class UserName(
        val familyName: String? = null,
        val givenName: String? = null
    ) {
        override fun toString(): String {
            return Json.encodeToString(this)
        }
    }

    @Serializable
    data class Email(
        val value: String? = ""
    ) {
        override fun toString(): String {
            return Json.encodeToString(this)
        }
    }

    /** Convert user to json string. */
    override fun toString(): String {
        // The default Json skips properties equal to their defaults, such as empty roles or a null
        // name.
        return Json.encodeToString(this)
    }

    companion object {
        /**
         * Create a user with json string.
         */
        fun createUserFromJsonString(jsonString: String): User {
            // Extra keys are ignored instead of throwing; a missing id or userName still throws,
            // and absent fields take their defaults.
            return Json { ignoreUnknownKeys = true }.decodeFromString<User>(jsonString)
        }
    }
}
