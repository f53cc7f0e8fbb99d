package com.sap.cloud.mobile.foundation.settings

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * A class used to represent shared device settings.
 *
 * @property allowUploadPendingChangesFromPreviousUser To check if incomplete operations from the previous user should be allowed
 * to synchronize to the back end.
 * @property encryptionKey To indicate a String encryption key property associated with the shared settings
 */
@Serializable
public class SharedDeviceSettings(
    private val allowUploadPendingChangesFromPreviousUser: Boolean = false,
    public val encryptionKey: String? = null
) {
    public companion object {

        /**
         * Instantiate [SharedDeviceSettings] object from JSON string format.
         * @param jsonString A JSON string format representing a [SharedDeviceSettings] object.
         * @return The [SharedDeviceSettings] object.
         */
        public fun createFromJsonString(jsonString: String) : SharedDeviceSettings { // instantiate a SharedDeviceSettings object
            val json = Json {
                isLenient = true
                ignoreUnknownKeys = true
            }
            // Throws a SerializationException on malformed JSON or wrong value types. Keys left
            // out take the constructor defaults, so "{}" gives false and null.
            return json.decodeFromString(jsonString)
        }
    }

    /**
     * Returns true if the specified object is an instance of [SharedDeviceSettings] with the same property values.
     *
     * @param other The object to test for equivalence
     * @return True if the specified object is an instance of [SharedDeviceSettings] with the same property values and false otherwise
     */
    public override fun equals(other: Any?): Boolean {
        // If the object to compare is the same instance, return true
        if (this === other) return true

        // Check if the other object is of the same class type
        if (other !is SharedDeviceSettings) return false

        // Compare each property
        return encryptionKey == other.encryptionKey &&
            allowUploadPendingChangesFromPreviousUser == other.allowUploadPendingChangesFromPreviousUser
    }

    /**
     * Produces a hash code for this [SharedDeviceSettings] object from its
     * [allowUploadPendingChangesFromPreviousUser] and [encryptionKey] values.
     *
     * @return The produced hash code.
     */
    public override fun hashCode(): Int {
        // Uses the same two properties as equals, so equal objects hash alike. Example: true with
        // a null key gives 31 * 1 + 0 = 31, and false with a null key gives 0.
        var result = if (allowUploadPendingChangesFromPreviousUser) 1 else 0
        result = 31 * result + (encryptionKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the JSON string representing this [SharedDeviceSettings] object.
     *
     * @return JSON string representing this [SharedDeviceSettings] object.
     */
    public override fun toString(): String {
        // Encodes with the default Json instance, which leaves out properties still at their
        // defaults. SharedDeviceSettings() becomes {}, and createFromJsonString reads that back as
        // an equal object.
        return Json.encodeToString(this)
    }
}
