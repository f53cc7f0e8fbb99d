package com.sap.cloud.mobile.foundation.settings.policies

import com.sap.cloud.mobile.foundation.common.json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * An implementation of a password policy for Android. Each policy item in this object is mapped to the backend
 * passcode policy item by its serial name.
 */
@Serializable data class PasscodePolicy(
    /**
     * Is policy enabled
     */
    @SerialName("passwordPolicyEnabled") private val enabled: Boolean = true,

    /**
     * Application passcode policy - Application Lock Timeout Policy for passcode.
     */
    @SerialName("passwordPolicyLockTimeout") private val lockTimeout: Int = 5 * 60,

    /**
     * Application passcode policy - Minimum length of passcode
     */
    @SerialName("passwordPolicyMinLength") private val minLength: Int = 8,

    /**
     * Application passcode policy - Lower case character in passcode
     */
    @SerialName("passwordPolicyLowerRequired") private val lowerRequired: Boolean = false,

    /**
     * Application passcode policy - Upper case character in passcode
     */
    @SerialName("passwordPolicyUpperRequired") private val upperRequired: Boolean = false,

    /**
     * Application passcode policy - Digit character in passcode
     */
    @SerialName("passwordPolicyDigitRequired") private val digitRequired: Boolean = false,

    /**
     * Application passcode policy - Special character in passcode
     */
    @SerialName("passwordPolicySpecialRequired") private val specialRequired: Boolean = false,

    /**
     * Application passcode policy - Requirement of Biometric Recognition
     */
    @SerialName("passwordPolicyFingerprintEnabled") private val fingerprintEnabled: Boolean = false,

    /**
     * Application passcode policy - Minimum number of unique characters in passcode
     */
    @SerialName("passwordPolicyMinUniqueChars") private val minUniqueChars: Int = 0,

    /**
     * Application passcode retry failure limit
     */
    @SerialName("passwordPolicyRetryLimit") private val retryLimit: Int = 10,

    /**
     * Application passcode accepts either digit only or alphanumeric
     */
    @SerialName("passwordPolicyIsDigitsOnly") private val digitsOnly: Boolean = false,

    /**
     * Application to localize digits to latin
     */
    @SerialName("passwordPolicyLocalizingDigitsToLatin") private val localizingDigitsToLatin: Boolean = false,

    /**
     * Application passcode policy - Duration when the passcode expires.
     * in days
     */
    @SerialName("passwordPolicyExpiresInNDays") private val expiresInNDays: Int = 0,

    /**
     * Application password policy - Default password allowed.
     */
    @SerialName("passwordPolicyDefaultPasswordAllowed") private val defaultPasswordAllowed: Boolean = false
) :BasePolicy() {

    /**
     * Overrides the data-class toString so the text is JSON keyed by the serial names (for example
     * "passwordPolicyMinLength") rather than by the Kotlin property names.
     */
    override fun toString(): String {
        // Which properties appear depends on how the shared json instance is configured,
        // so properties still at their defaults may be left out.
        return json.encodeToString(PasscodePolicy.serializer(), this)
    }

    /**
     * Serializes this policy, including the properties that still hold their default values.
     */
    fun toStringWithDefaultValues(): String {
        // A new Json is built from the library defaults on every call, not from json, so
        // its output can differ in more than the added defaults.
        val encodeDefaultValueJson = Json { encodeDefaults = true }
        // With encodeDefaults on, an unset lockTimeout is written as 300 (5 * 60) and retryLimit
        // as 10.
        return encodeDefaultValueJson.encodeToString(PasscodePolicy.serializer(), this)
    }
}
