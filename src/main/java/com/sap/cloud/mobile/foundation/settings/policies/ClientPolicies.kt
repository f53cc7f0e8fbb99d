package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Represents all the client policies
 *
 * Each [ClientPolicies] can contain the following sections. Each Section can be set individually or unset
 *
 *
 * - Passcode policy - [PasscodePolicy]
 *
 * - Logging settings - [LogPolicy]
 *
 * - Usage tracking settings - [UsagePolicy]
 *
 * - Feature Restriction settings - [FeatureRestrictionPolicy]
 *
 * - Block wiping setting - [BlockWipingPolicy]
 *
 * - Network setting - [NetworkPolicy]
 *
 * - Telemetry upload key - [String]
 *
 * - Security setting - [SecurityPolicy]
 *
 * - Attestation setting - [AttestationPolicy]
 *
 * @property passcodePolicy         [PasscodePolicy], the client passcode policy
 * @property logPolicy              [LogPolicy], the client logging settings
 * @property usagePolicy            [UsagePolicy], the client usage tracking settings
 * @property featureRestrictionPolicy [FeatureRestrictionPolicy], the client feature restriction settings
 * @property blockWipingPolicy      [BlockWipingPolicy], the client block wiping settings
 * @property networkPolicy          [NetworkPolicy], the client network settings
 * @property telemetryUploadKey     [String], The key required to upload telemetry data
 * @property securityPolicy         [SecurityPolicy], the client security settings
 * @property attestationPolicy      [AttestationPolicy], the client attestation settings
 */
@Serializable
class ClientPolicies(
    @SerialName("passwordPolicy")
    val passcodePolicy: PasscodePolicy? = null,
    @SerialName("logSettings")
    val logPolicy: LogPolicy? = null,
    val usagePolicy: UsagePolicy? = null,
    @SerialName("featureVectorPolicies")
    val featureRestrictionPolicy: FeatureRestrictionPolicy? = null,
    @SerialName("blockWipingPolicy")
    val blockWipingPolicy: BlockWipingPolicy? = null,
    val networkPolicy: NetworkPolicy? = null,
    val telemetryUploadKey: String? = null,
    val securityPolicy: SecurityPolicy? = null,
    @SerialName("attestationSettings")
    val attestationPolicy: AttestationPolicy? = null,
) : BasePolicy() {
    /**
     * Keys are the serial names, not the property names: a section arrives under "passwordPolicy",
     * "logSettings", "featureVectorPolicies" or "attestationSettings". Any section absent from the
     * JSON stays null.
     */
    companion object {
        fun fromJson(jsonString: String): ClientPolicies =
            json.decodeFromString<ClientPolicies>(jsonString)
    }

    /**
     * The output follows the shared JSON configuration, so it matches what fromJson reads.
     */
    override fun toString(): String =json.encodeToString(serializer(), this)

    /**
     * Encodes this policy as JSON, including the properties that hold their default values.
     */
    fun toStringWithDefaultValues(): String {
        // A new Json instance is built on every call. It takes none of the shared configuration's
        // settings, only encodeDefaults.
        val encodeDefaultValueJson = Json {
            encodeDefaults = true
        }
        // With encodeDefaults on, unset sections are still written, as explicit nulls.
        return encodeDefaultValueJson.encodeToString(serializer(), this)
    }

    /**
     * Compares all nine sections. A section added to the class must be added here and in hashCode,
     * or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientPolicies) return false

        if (passcodePolicy != other.passcodePolicy) return false
        if (logPolicy != other.logPolicy) return false
        if (usagePolicy != other.usagePolicy) return false
        if (featureRestrictionPolicy != other.featureRestrictionPolicy) return false
        if (blockWipingPolicy != other.blockWipingPolicy) return false
        if (networkPolicy != other.networkPolicy) return false
        if (telemetryUploadKey != other.telemetryUploadKey) return false
        if (securityPolicy != other.securityPolicy) return false
        if (attestationPolicy != other.attestationPolicy) return false

        return true
    }

    /**
     * Fields are combined in the same order as equals, and a null section adds 0. A policy with
     * every section unset hashes to 0.
     */
    override fun hashCode(): Int {
        var result = passcodePolicy?.hashCode() ?: 0
        result = 31 * result + (logPolicy?.hashCode() ?: 0)
        result = 31 * result + (usagePolicy?.hashCode() ?: 0)
        result = 31 * result + (featureRestrictionPolicy?.hashCode() ?: 0)
        result = 31 * result + (blockWipingPolicy?.hashCode() ?: 0)
        result = 31 * result + (networkPolicy?.hashCode() ?: 0)
        result = 31 * result + (telemetryUploadKey?.hashCode() ?: 0)
        result = 31 * result + (securityPolicy?.hashCode() ?: 0)
        result = 31 * result + (attestationPolicy?.hashCode() ?: 0)
        return result
    }
}
