package com.sap.cloud.mobile.foundation.clientresources

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Represents a single resource bundle in the client resource configurations.
 *
 * @property bundleName The name-only part of the resource bundle file, before the suffix/extension part
 * @property bundleVersion The version of the resource bundle
 * @property bundleExtension The content file extension of the resource bundle
 * @property isDefault Indicates whether this resource bundle is the default one
 *
 */
@Serializable class ClientResourceBundle(
    @SerialName("BundleName") val bundleName: String,
    @SerialName("BundleVersion") val bundleVersion: String,
    @SerialName("BundleExtension") private val bundleExtension: String,
    @SerialName("IsDefault") private val isDefault: Boolean = true
) {

    /**
     * Serializes all four fields with the default Json, so the output can be passed back to
     * fromJson.
     */
    override fun toString(): String {
        return Json.encodeToString(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientResourceBundle) return false
        if (this.bundleName != other.bundleName) return false
        if (this.bundleVersion != other.bundleVersion) return false
        if (this.bundleExtension != other.bundleExtension) return false
        if (this.isDefault != other.isDefault) return false
        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal bundles always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = bundleName.hashCode()
        result = 31 * result + bundleVersion.hashCode()
        result = 31 * result + bundleExtension.hashCode()
        result = 31 * result + (if (isDefault) 1 else 0)
        return result
    }

    companion object {

        fun fromJson(jsonString: String): ClientResourceBundle {
            return Json { ignoreUnknownKeys = true }.decodeFromString(jsonString)
        }

        /**
         * A missing "ResourceBundles" key gives an empty list; a root that is not a JSON object
         * throws IllegalArgumentException.
         */
        fun listFromJson(jsonString: String): List<ClientResourceBundle?> {
            val jsonObject = Json { ignoreUnknownKeys = true }.parseToJsonElement(jsonString).jsonObject
            val bundlesList = mutableListOf<ClientResourceBundle?>()
            val bundles = jsonObject["ResourceBundles"]?.jsonArray
            // Each array element is re-serialized and decoded on its own, keeping array order.
            bundles?.forEach { bundle ->
                bundlesList.add(fromJson(bundle.toString()))
            }
            return bundlesList.toList()
        }
    }
}
