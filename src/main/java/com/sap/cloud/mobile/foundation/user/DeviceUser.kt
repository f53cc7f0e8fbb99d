package com.sap.cloud.mobile.foundation.user

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.Serializable
import java.security.MessageDigest
import java.util.Base64

/**
 * Representation of a User. It includes both the [user] information for use with connections
 * and ancillary information for getting the user started with the app.
 *
 * @property user User connection user record.
 * @property current A boolean that indicates a user is current.
 * @property onBoarded A boolean that indicates a user is onboarded.
 * @property creationTime The time when the user was created.
 * @property updateTime The time when the user last updated.
 * @property familyName The user's family name.
 * @property givenName The user's given name.
 */
@Serializable
public data class DeviceUser(
    val user: User,
    val current: Boolean = false,
    val onBoarded: Boolean = false,
    val creationTime: Long = System.currentTimeMillis(),
    val updateTime: Long = System.currentTimeMillis()
) {
    val familyName: String? = user.name?.familyName
    val givenName: String? = user.name?.givenName

    /**
     * Convenience accessor on the email address of the subject.
     *
     * @returns The first email in the [user] object
     */
    val email: String
        get() = if (user.emails.isNotEmpty()) {
            // A null first value yields "", so this is never null.
            user.emails[0].value ?: ""
        } else {
            ""
        }

    /**
     * Accessor on the id of the subject.
     *
     * @returns The user id in the [user] object
     */
    val userId: String
        get() = user.id

    /**
     * Accessor on displayName.
     *
     * @returns The name of the user.
     */
    val displayName: String?
        get() = when (user.name) {
            null -> user.userName
            else -> user.name.familyName + ", " + user.name.givenName
        }

    /**
     * Every character outside ASCII letters and digits becomes '_', so distinct ids can share a
     * name: "a.b" and "a-b" both give "sdb_a_b". An empty id gives "sdb_".
     */
    fun buildSdbName(): String {
        val builder = StringBuilder()
        builder.append("sdb_")
        this.user.id.forEach {
            builder.append(
                if (it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9') {
                    it
                } else {
                    '_'
                }
            )
        }
        return builder.toString()
    }

    /**
     * Deterministic per id: the SHA-256 digest of the id plus a fixed suffix, Base64-encoded, with
     * '+', '/' and '=' replaced by '_'. A 32-byte digest always gives 44 characters.
     */
    val hashedId: String
        get() = MessageDigest.getInstance("SHA-256").digest((this.user.id + "_s^d#b*").toByteArray())
            .let { Base64.getEncoder().encodeToString(it) }
            .replace(Regex("[^\\w]"), "_")

    /**
     * Renders the JSON form instead of the data-class default.
     */
    override fun toString(): String {
        return json.encodeToString(serializer(), this)
    }
}
